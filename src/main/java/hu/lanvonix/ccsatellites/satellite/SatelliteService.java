/*
 * Holds the game rules for satellites: launching GPS satellites and laser platforms above a
 * launcher, taking the items that pay for a launch, counting GPS coverage at a point, and firing
 * the laser. Every query and launch fetches the shared SatelliteState from the server and filters
 * it by the world's dimension id, so satellites in other dimensions never count. Launching and
 * taking items are separate calls. fireLaser returns a Lua-ready map describing the outcome
 * whether or not it fired.
 */
package hu.lanvonix.ccsatellites.satellite;

import hu.lanvonix.ccsatellites.registry.ModItems;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_1263;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public final class SatelliteService {
    /**
     * Every satellite is placed at this height, but GPS coverage uses only x and z, so height has
     * no effect on range.
     */
    public static final double ORBIT_Y = 1024.0;
    public static final int GPS_MIN_SATELLITES = 4;
    /**
     * Compared as a squared horizontal distance; 4096 squared is 16,777,216.
     */
    public static final double GPS_RANGE = 4096.0;
    public static final double LASER_POWER = 4.0;

    private static final String ADVANCED_COMPUTER_NAMESPACE = "computercraft";
    private static final String ADVANCED_COMPUTER_PATH = "computer_advanced";

    private SatelliteService() {
    }

    /**
     * Creates and stores the satellite, then plays effects at the launcher; it consumes no items
     * itself.
     */
    public static Satellite launchGpsSatellite(class_3218 world, class_2338 launcherPos, @Nullable String requestedName,
                                               @Nullable class_1657 player) {
        Satellite satellite = createSatellite(world, launcherPos, requestedName, player, false);
        SatelliteState.get(world.method_8503()).add(satellite);
        playLaunchEffects(world, launcherPos);
        return satellite;
    }

    public static Satellite launchLaserPlatform(class_3218 world, class_2338 launcherPos, @Nullable String requestedName,
                                                @Nullable class_1657 player) {
        Satellite satellite = createSatellite(world, launcherPos, requestedName, player, true);
        SatelliteState.get(world.method_8503()).add(satellite);
        playLaunchEffects(world, launcherPos);
        return satellite;
    }

    public static boolean consumeAdvancedComputer(class_1657 player) {
        return consumeFromPlayer(player, SatelliteService::isAdvancedComputer);
    }

    /**
     * Needs a satellite rocket and an advanced computer, each in any inventory next to the
     * launcher. Both are found before either is decremented, so a missing computer leaves the
     * rocket in place.
     */
    public static boolean consumeLauncherGpsItems(class_3218 world, class_2338 launcherPos) {
        InventorySlot rocket = findAdjacentSlot(world, launcherPos, stack -> stack.method_31574(ModItems.SATELLITE_ROCKET), null);
        if (rocket == null) {
            return false;
        }

        InventorySlot computer = findAdjacentSlot(world, launcherPos, SatelliteService::isAdvancedComputer, rocket);
        if (computer == null) {
            return false;
        }

        rocket.decrement();
        computer.decrement();
        return true;
    }

    public static boolean consumeLauncherLaserItems(class_3218 world, class_2338 launcherPos) {
        InventorySlot rocket = findAdjacentSlot(world, launcherPos, stack -> stack.method_31574(ModItems.ORBITAL_LASER_ROCKET), null);
        if (rocket == null) {
            return false;
        }

        rocket.decrement();
        return true;
    }

    public static List<Satellite> gpsSatellites(class_3218 world) {
        return SatelliteState.get(world.method_8503()).gpsInDimension(dimensionId(world));
    }

    public static List<Satellite> laserPlatforms(class_3218 world) {
        return SatelliteState.get(world.method_8503()).lasersInDimension(dimensionId(world));
    }

    /**
     * For example, three satellites in range give false and four give true.
     */
    public static boolean hasGpsLock(class_3218 world, double x, double z) {
        return gpsLockCount(world, x, z) >= GPS_MIN_SATELLITES;
    }

    /**
     * Counts this dimension's GPS satellites within GPS_RANGE horizontally, boundary included.
     * Example: a satellite at x 100.5, z 0.5 and a target at x 4000, z 0.5 give dx -3899.5 and dx
     * squared about 15,206,100. That is under 16,777,216, so the satellite counts.
     */
    public static int gpsLockCount(class_3218 world, double x, double z) {
        int count = 0;
        for (Satellite satellite : gpsSatellites(world)) {
            double dx = satellite.x() - x;
            double dz = satellite.z() - z;
            if ((dx * dx) + (dz * dz) <= GPS_RANGE * GPS_RANGE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Checks run in this order, and the first failure returns its reason before any effect: world
     * border, build limit, GPS lock at x and z, and at least one laser platform anywhere in the
     * dimension. Platform distance is never checked.
     */
    public static Map<String, Object> fireLaser(class_3218 world, double x, double y, double z) {
        // The border and build-limit checks use a block position made from the doubles, while the
        // effects below use the raw coordinates.
        class_2338 pos = class_2338.method_49637(x, y, z);
        if (!world.method_8621().method_11952(pos)) {
            return result(false, "outside_world_border", x, y, z, world);
        }
        if (!world.method_24794(pos)) {
            return result(false, "outside_build_limit", x, y, z, world);
        }
        if (!hasGpsLock(world, x, z)) {
            return result(false, "no_gps_lock", x, y, z, world);
        }
        if (laserPlatforms(world).isEmpty()) {
            return result(false, "no_laser_platform", x, y, z, world);
        }

        spawnLaserBeam(world, x, y, z);
        // Entity creation may yield null; the lightning is then skipped, but the explosion still
        // happens.
        class_1538 lightning = class_1299.field_6112.method_5883(world);
        if (lightning != null) {
            lightning.method_24203(x, y, z);
            world.method_8649(lightning);
        }
        world.method_8437(null, x, y, z, (float) LASER_POWER, class_1937.class_7867.field_40891);
        return result(true, "ok", x, y, z, world);
    }

    /**
     * Keys start at 1 to match Lua arrays, and LinkedHashMap keeps list order. Two satellites give
     * {1=..., 2=...} and an empty list gives an empty map.
     */
    public static Map<Integer, Object> toLuaList(List<Satellite> satellites) {
        Map<Integer, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < satellites.size(); i++) {
            out.put(i + 1, satellites.get(i).toLuaTable());
        }
        return out;
    }

    /**
     * This string is what each satellite stores as its dimension and what every filter compares
     * against.
     */
    public static String dimensionId(class_3218 world) {
        return world.method_27983().method_29177().toString();
    }

    /**
     * Places the satellite over the center of the launcher block at ORBIT_Y and stamps it with
     * world.method_8510() as launchedAt. The owner is the player's name, or launcher when there is
     * no player. Names are not checked for uniqueness.
     */
    private static Satellite createSatellite(class_3218 world, class_2338 launcherPos, @Nullable String requestedName,
                                             @Nullable class_1657 player, boolean laser) {
        String type = laser ? "laser" : "gps";
        String cleanName = sanitizeName(requestedName);
        // Sanitizing runs first, so a null or whitespace-only name falls back to a generated one:
        // type gps and a hash of -1 give gps-1z141z3. A name like !! becomes __ and is kept.
        if (cleanName.isBlank()) {
            cleanName = type + "-" + Integer.toUnsignedString(UUID.randomUUID().hashCode(), 36);
        }

        String owner = player == null ? "launcher" : player.method_5477().getString();
        return new Satellite(
                UUID.randomUUID(),
                cleanName,
                owner,
                dimensionId(world),
                launcherPos.method_10263() + 0.5,
                ORBIT_Y,
                launcherPos.method_10260() + 0.5,
                world.method_8510(),
                laser
        );
    }

    private static String sanitizeName(@Nullable String name) {
        if (name == null) {
            return "";
        }
        // Trims, then turns every character other than letters, digits, underscore, dot and hyphen
        // into an underscore, so My Sat #1 becomes My_Sat__1.
        return name.trim().replaceAll("[^a-zA-Z0-9_.-]", "_");
    }

    private static boolean isAdvancedComputer(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return ADVANCED_COMPUTER_NAMESPACE.equals(id.method_12836())
                && ADVANCED_COMPUTER_PATH.equals(id.method_12832());
    }

    /**
     * Takes one item from the first matching non-empty slot, by index; it returns false and
     * changes nothing if no slot matches.
     */
    private static boolean consumeFromPlayer(class_1657 player, Predicate<class_1799> predicate) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && predicate.test(stack)) {
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the six neighbours in class_2350.values() order and each inventory's slots from 0
     * up, returning the first matching non-empty slot or null. Neighbours without an inventory
     * block entity are skipped.
     */
    private static InventorySlot findAdjacentSlot(class_3218 world, class_2338 launcherPos, Predicate<class_1799> predicate,
                                                  @Nullable InventorySlot excluded) {
        for (class_2350 direction : class_2350.values()) {
            class_2586 blockEntity = world.method_8321(launcherPos.method_10093(direction));
            if (blockEntity instanceof class_1263 inventory) {
                for (int i = 0; i < inventory.method_5439(); i++) {
                    InventorySlot slot = new InventorySlot(inventory, i);
                    if (slot.equals(excluded)) {
                        continue;
                    }
                    class_1799 stack = inventory.method_5438(i);
                    if (!stack.method_7960() && predicate.test(stack)) {
                        return slot;
                    }
                }
            }
        }
        return null;
    }

    private static void playLaunchEffects(class_3218 world, class_2338 launcherPos) {
        world.method_8396(null, launcherPos, class_3417.field_14702, class_3419.field_15245, 1.4f, 0.75f);
        world.method_14199(class_2398.field_11204, launcherPos.method_10263() + 0.5, launcherPos.method_10264() + 1.0, launcherPos.method_10260() + 0.5,
                40, 0.35, 0.8, 0.35, 0.08);
        world.method_14199(class_2398.field_11240, launcherPos.method_10263() + 0.5, launcherPos.method_10264() + 0.5, launcherPos.method_10260() + 0.5,
                24, 0.25, 0.35, 0.25, 0.02);
    }

    private static void spawnLaserBeam(class_3218 world, double x, double y, double z) {
        // The beam starts up to 80 blocks above the target, clamped below the world's top, and
        // steps down by 2. At y 64 with no clamp that gives 41 rows, from 144 down to 64; a target
        // above the top draws none.
        double topY = Math.min(world.method_31600() - 1, y + 80.0);
        for (double py = topY; py >= y; py -= 2.0) {
            world.method_14199(class_2398.field_11207, x + 0.5, py, z + 0.5, 2, 0.04, 0.04, 0.04, 0.01);
            world.method_14199(class_2398.field_29644, x + 0.5, py, z + 0.5, 1, 0.08, 0.08, 0.08, 0.02);
        }
        world.method_8396(null, class_2338.method_49637(x, y, z), class_3417.field_14865, class_3419.field_15245, 1.8f, 1.4f);
    }

    /**
     * Counts are recomputed from the current state, so every result, fired or not, reports how
     * many satellites and platforms the check saw.
     */
    private static Map<String, Object> result(boolean fired, String reason, double x, double y, double z, class_3218 world) {
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        out.put("fired", fired);
        out.put("reason", reason);
        out.put("x", x);
        out.put("y", y);
        out.put("z", z);
        out.put("satellites", gpsLockCount(world, x, z));
        out.put("requiredSatellites", GPS_MIN_SATELLITES);
        out.put("laserPlatforms", laserPlatforms(world).size());
        return out;
    }

    /**
     * Pairs an inventory with one slot index; decrement takes one item, then calls method_5431 on
     * the inventory.
     */
    private record InventorySlot(class_1263 inventory, int slot) {
        void decrement() {
            inventory.method_5438(slot).method_7934(1);
            inventory.method_5431();
        }
    }
}
