/*
 * Keeps the server's one list of satellites as saved data under the name cc_satellites, fetched
 * from one world's state manager. Every dimension shares this list, and each satellite's dimension
 * string tells them apart. Loading rebuilds the list through fromNbt and sorts it by launch time;
 * saving writes it back in list order. Each mutation calls method_80 right after changing the list
 * so the change is saved.
 */
package hu.lanvonix.ccsatellites.satellite;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public final class SatelliteState extends class_18 {
    /**
     * Pairs the empty constructor for a fresh state with fromNbt for loading.
     */
    private static final class_18.class_8645<SatelliteState> TYPE = new class_18.class_8645<>(SatelliteState::new, SatelliteState::fromNbt, null);

    private final List<Satellite> satellites = new ArrayList<>();

    public static SatelliteState get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE, "cc_satellites");
    }

    /**
     * An entry lacking an id gets a random UUID, which differs on each load until the state is
     * saved again.
     */
    private static SatelliteState fromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        SatelliteState state = new SatelliteState();
        // 10 is the compound tag type
        class_2499 list = tag.method_10554("satellites", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 satelliteTag = list.method_10602(i);
            state.satellites.add(new Satellite(
                    satelliteTag.method_25928("id") ? satelliteTag.method_25926("id") : UUID.randomUUID(),
                    satelliteTag.method_10558("name"),
                    satelliteTag.method_10558("owner"),
                    satelliteTag.method_10558("dimension"),
                    satelliteTag.method_10574("x"),
                    satelliteTag.method_10574("y"),
                    satelliteTag.method_10574("z"),
                    satelliteTag.method_10537("launchedAt"),
                    satelliteTag.method_10577("laser")
            ));
        }
        // List.sort is stable, so satellites with equal launch times keep their stored order.
        state.satellites.sort(Comparator.comparingLong(Satellite::launchedAt));
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registryLookup) {
        class_2499 list = new class_2499();
        for (Satellite satellite : satellites) {
            class_2487 satelliteTag = new class_2487();
            satelliteTag.method_25927("id", satellite.id());
            satelliteTag.method_10582("name", satellite.name());
            satelliteTag.method_10582("owner", satellite.owner());
            satelliteTag.method_10582("dimension", satellite.dimension());
            satelliteTag.method_10549("x", satellite.x());
            satelliteTag.method_10549("y", satellite.y());
            satelliteTag.method_10549("z", satellite.z());
            satelliteTag.method_10544("launchedAt", satellite.launchedAt());
            satelliteTag.method_10556("laser", satellite.laser());
            list.add(satelliteTag);
        }
        tag.method_10566("satellites", list);
        return tag;
    }

    /**
     * There is no duplicate check: two satellites may share a name, which matters to removeByName.
     */
    public Satellite add(Satellite satellite) {
        satellites.add(satellite);
        method_80();
        return satellite;
    }

    /**
     * Returns an unmodifiable snapshot; later adds do not show up in it.
     */
    public List<Satellite> all() {
        return List.copyOf(satellites);
    }

    /**
     * Stream.toList returns an unmodifiable list, as do the two filters below.
     */
    public List<Satellite> inDimension(String dimension) {
        return satellites.stream().filter(satellite -> satellite.dimension().equals(dimension)).toList();
    }

    public List<Satellite> gpsInDimension(String dimension) {
        return satellites.stream()
                .filter(satellite -> !satellite.laser())
                .filter(satellite -> satellite.dimension().equals(dimension))
                .toList();
    }

    public List<Satellite> lasersInDimension(String dimension) {
        return satellites.stream()
                .filter(Satellite::laser)
                .filter(satellite -> satellite.dimension().equals(dimension))
                .toList();
    }

    /**
     * Removes only the first match in list order. A null laser matches either kind, true matches
     * only platforms and false only GPS satellites. With a GPS satellite and a laser platform both
     * named alpha, null removes whichever comes first. No match leaves the list unchanged and
     * skips method_80.
     */
    public Optional<Satellite> removeByName(String dimension, String name, @Nullable Boolean laser) {
        for (int i = 0; i < satellites.size(); i++) {
            Satellite satellite = satellites.get(i);
            if (!satellite.dimension().equals(dimension) || !satellite.name().equals(name)) {
                continue;
            }
            if (laser != null && satellite.laser() != laser) {
                continue;
            }
            satellites.remove(i);
            method_80();
            return Optional.of(satellite);
        }
        return Optional.empty();
    }
}
