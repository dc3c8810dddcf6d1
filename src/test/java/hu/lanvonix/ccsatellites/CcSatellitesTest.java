package hu.lanvonix.ccsatellites;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dan200.computercraft.api.client.FabricComputerCraftAPIClient;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.PeripheralLookup;
import dan200.computercraft.api.turtle.TurtleSide;

import hu.lanvonix.ccsatellites.example.Example;
import hu.lanvonix.ccsatellites.registry.ModItems;
import hu.lanvonix.ccsatellites.registry.ModTurtleUpgrades;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each feature of the mod once, through the stand-in loader, computer, turtle and player, then the rules
 * the features rest on. The mod registers once per JVM, as in the game; each test gets a new server.
 */
class CcSatellitesTest {
    static {
        try {
            Loader.start();
        } catch (Exception e) {
            // A failed start turns into a class initialisation error, so no test runs against
            // empty registries.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Example host;

    @BeforeEach
    void newServer() throws Exception {
        // Each test gets a new, empty compound, so no satellites carry over between tests.
        host = new Example(new class_2487());
    }

    /**
     * Stocks exactly one rocket and one computer per name, and each launch takes both, so the
     * chest is empty again before the next name.
     */
    private void gps(String... names) throws LuaException {
        for (String name : names) {
            host.stock(new class_1799(ModItems.SATELLITE_ROCKET));
            host.stock(Example.computers(1));
            host.launcher("launchSatellite", name);
        }
    }

    /**
     * Stocks one laser rocket per platform and no computer, which is all that launchLaserPlatform
     * takes.
     */
    private void laser(String name) throws LuaException {
        host.stock(new class_1799(ModItems.ORBITAL_LASER_ROCKET));
        host.launcher("launchLaserPlatform", name);
    }

    /**
     * Lua tables come back as maps, and list answers are keyed by index from 1.
     */
    private static Map<?, ?> table(Object answer) {
        return (Map<?, ?>) answer;
    }

    // The features

    @Test
    void startRegistersItemsBlocksTabUpgradeAndPeripherals() {
        // For each block, its item must be the block's own item, a registry entry in field_41181
        // must exist under the same id, and further down, each of the six sides must find a
        // peripheral whose type is that id's path.
        List<String> blocks = List.of("satellite_launcher", "satellite_gps_receiver", "orbital_laser_controller");
        for (String path : blocks) {
            assertSame(class_7923.field_41178.method_10223(CcSatellitesMod.id(path)),
                    class_7923.field_41175.method_10223(CcSatellitesMod.id(path)).method_8389());
            assertNotNull(class_7923.field_41181.method_10223(CcSatellitesMod.id(path)));
        }
        // In the tab, the two rockets come before the three blocks.
        assertEquals(List.of("satellite_rocket", "orbital_laser_rocket", "satellite_launcher", "satellite_gps_receiver", "orbital_laser_controller"),
                class_7923.field_44687.method_10223(CcSatellitesMod.id("main")).getEntries().stream()
                        .map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).method_12832()).toList());
        class_2338[] positions = {Example.LAUNCHER, Example.RECEIVER, Example.CONTROLLER};
        for (int i = 0; i < 3; i++) {
            for (class_2350 side : class_2350.values()) {
                assertEquals(blocks.get(i), PeripheralLookup.get().find(host.world, positions[i], side).getType());
            }
        }
        assertEquals("cc_satellites:block/turtle_satellite_receiver_right",
                FabricComputerCraftAPIClient.getModeller(ModTurtleUpgrades.SATELLITE_RECEIVER).getModel(TurtleSide.RIGHT).toString());
    }

    @Test
    void handLaunchUsesRocketAndComputer() throws Exception {
        // Slot 20 is away from the stack in use, so the launch has to find the computer there and
        // empty that slot.
        host.player.method_31548().method_5447(20, Example.computers(1));
        assertTrue(host.use(new class_1799(ModItems.SATELLITE_ROCKET, 2)).matches("success, message.cc_satellites.satellite_launched gps-[0-9a-z]+, left 1"));
        assertTrue(host.player.method_31548().method_5438(20).method_7960());
        Map<?, ?> satellite = table(table(host.launcher("listGpsSatellites")).get(1));
        // The player stands at (100.2, 70, -50.7), and the satellite goes to the centre of that
        // block, x 100.5 and z -50.5, at y 1024.
        assertEquals(List.of("Steve", 100.5, 1024.0, -50.5), List.of(satellite.get("owner"), satellite.get("x"), satellite.get("y"), satellite.get("z")));
    }

    @Test
    void handLaunchOfLaserPlatformNeedsNoComputer() throws Exception {
        // No computer is given and none is asked for; one of the two laser rockets is spent.
        assertTrue(host.use(new class_1799(ModItems.ORBITAL_LASER_ROCKET, 2)).matches("success, message.cc_satellites.laser_launched laser-[0-9a-z]+, left 1"));
        assertEquals(1, table(host.controller("listLaserPlatforms")).size());
    }

    @Test
    void launcherTakesItemsFromTheChest() throws Exception {
        host.stock(new class_1799(ModItems.SATELLITE_ROCKET));
        host.stock(Example.computers(1));
        host.stock(new class_1799(ModItems.ORBITAL_LASER_ROCKET));
        // The space and "!" each become "_", so "my sat!" is stored as "my_sat_".
        assertEquals("my_sat_", table(host.launcher("launchSatellite", "my sat!")).get("name"));
        Map<?, ?> platform = table(host.launcher("launchLaserPlatform", "beam"));
        // A platform launched by the block has the owner "launcher" rather than a player name.
        assertEquals(List.of("beam", "launcher", true), List.of(platform.get("name"), platform.get("owner"), platform.get("laser")));
        for (int slot = 0; slot < 3; slot++) {
            assertTrue(host.chest.method_5438(slot).method_7960());
        }
        // Slot 2 is now empty, so a second platform fails with a message naming what is missing.
        LuaException error = assertThrows(LuaException.class, () -> host.launcher("launchLaserPlatform", "beam"));
        assertEquals("launcher needs one orbital laser rocket in an adjacent inventory", error.getMessage());
    }

    @Test
    void listsAreInLaunchOrderByKind() throws Exception {
        gps("a");
        laser("b");
        gps("c");
        assertEquals(List.of("a", "b", "c"), Example.names(host.launcher("listSatellites")));
        assertEquals(List.of("a", "c"), Example.names(host.launcher("listGpsSatellites")));
        assertEquals(List.of("a", "c"), Example.names(host.receiver("listSatellites")));
        assertEquals(List.of("b"), Example.names(host.launcher("listLaserPlatforms")));
        assertEquals(List.of("b"), Example.names(host.controller("listLaserPlatforms")));
        // The keys are 1 and 2, as in a Lua array; the kind lists filter one launch order, so "b"
        // stays between "a" and "c" in the full list.
        assertEquals(List.of(1, 2), List.copyOf(table(host.launcher("listGpsSatellites")).keySet()));
    }

    @Test
    void gpsCoverageNeedsFourSatellitesInRange() throws Exception {
        gps("a", "b", "c", "d");
        // (1000, -1000) is about 1413.5 across from the satellites at (1.5, 0.5), well inside
        // 4096.
        assertEquals(true, host.launcher("hasGpsLock", 1000.0, 64.0, -1000.0));
        assertEquals(4, host.launcher("getGpsSatelliteCount", 1000.0, 64.0, -1000.0));
    }

    @Test
    void receiverBlockLocatesItself() throws Exception {
        gps("a", "b", "c", "d");
        // With four satellites locked, the receiver at (-1, 64, 0) answers with its own block
        // coordinates as integers and accuracy 1.0.
        assertEquals(Map.of("locked", true, "satellites", 4, "requiredSatellites", 4, "accuracy", 1.0, "x", -1, "y", 64, "z", 0),
                host.receiver("locate"));
        assertEquals(true, host.receiver("hasLock"));
        assertEquals(4, host.receiver("getSatelliteCount"));
    }

    @Test
    void turtleReceiverFollowsTheTurtle() throws Exception {
        gps("a", "b", "c", "d");
        // Each side's answer names that side.
        assertEquals("left", table(host.turtle.call(TurtleSide.LEFT, "locate")).get("side"));
        host.turtle.move(class_2350.field_11036);
        Map<?, ?> located = table(host.turtle.call(TurtleSide.RIGHT, "locate"));
        // After the move, the right side reports y 65, so the position is taken from the turtle at
        // the time of the call.
        assertEquals(List.of("right", 10, 65, 10), List.of(located.get("side"), located.get("x"), located.get("y"), located.get("z")));
        assertEquals(true, host.turtle.call(TurtleSide.RIGHT, "hasLock"));
        assertEquals(4, host.turtle.call(TurtleSide.LEFT, "getSatelliteCount"));
        assertEquals(List.of("a", "b", "c", "d"), Example.names(host.turtle.call(TurtleSide.LEFT, "listSatellites")));
    }

    @Test
    void laserFiresAtTheTarget() throws Exception {
        gps("a", "b", "c", "d");
        laser("z");
        // checkTarget only reports: the lock from four GPS satellites and one platform, with
        // nothing fired.
        assertEquals(Map.of("hasGpsLock", true, "satellites", 4, "requiredSatellites", 4, "laserPlatforms", 1),
                host.controller("checkTarget", 30.0, 70.0, 30.0));
        Map<?, ?> result = table(host.controller("fireAt", 30.0, 70.0, 30.0));
        assertEquals(List.of(true, "ok"), List.of(result.get("fired"), result.get("reason")));
        // The entity stands at the target block, and the explosion is at the exact target
        // coordinates with power 4.0f.
        assertEquals(new class_2338(30, 70, 30), host.world.entities.get(0).method_24515());
        assertEquals(List.of(30.0, 70.0, 30.0, 4.0f), List.of(host.world.explosions.get(0).x, host.world.explosions.get(0).y,
                host.world.explosions.get(0).z, host.world.explosions.get(0).power));
    }

    @Test
    void deorbitRemovesByNameAndKind() throws Exception {
        gps("a");
        laser("a");
        // The name is the same on both kinds: deorbitSatellite removes only the GPS "a", and a
        // second call finds none and answers false.
        assertEquals(true, host.launcher("deorbitSatellite", "a"));
        assertEquals(false, host.launcher("deorbitSatellite", "a"));
        assertEquals(List.of("a"), Example.names(host.launcher("listLaserPlatforms")));
        assertEquals(true, host.launcher("deorbitLaserPlatform", "a"));
        assertEquals(0, table(host.launcher("listSatellites")).size());
    }

    @Test
    void satellitesSurviveARestart() throws Exception {
        class_2487 saved = new class_2487();
        // This replaces the host from @BeforeEach so that the test holds the compound that save
        // writes into.
        host = new Example(saved);
        gps("a");
        laser("b");
        gps("c");
        Object before = host.launcher("listSatellites");
        host.server.save();
        // The restarted list must equal the old one entry by entry, ids and launch times included.
        assertEquals(before, new Example(saved).launcher("listSatellites"));
    }

    // The rules the features rest on

    @Test
    void handLaunchWithoutComputerOrInCreativeUsesNothing() throws Exception {
        // The failed launch reports launch_no_computer and leaves both rockets, and nothing goes
        // into orbit.
        assertEquals("fail, message.cc_satellites.launch_no_computer, left 2", host.use(new class_1799(ModItems.SATELLITE_ROCKET, 2)));
        assertEquals(0, table(host.launcher("listSatellites")).size());
        // In creative, both rocket kinds launch without a computer and neither stack shrinks, so
        // two satellites are listed afterwards.
        host.player.creative = true;
        assertTrue(host.use(new class_1799(ModItems.SATELLITE_ROCKET, 2)).endsWith("left 2"));
        assertTrue(host.use(new class_1799(ModItems.ORBITAL_LASER_ROCKET, 2)).endsWith("left 2"));
        assertEquals(2, table(host.launcher("listSatellites")).size());
    }

    @Test
    void launcherFindsBothItemsBeforeTakingEither() throws Exception {
        host.stock(new class_1799(ModItems.SATELLITE_ROCKET));
        // A rocket without a computer fails and stays in slot 0, so nothing is taken unless both
        // items are found.
        assertThrows(LuaException.class, () -> host.launcher("launchSatellite", "a"));
        assertEquals(1, host.chest.method_5438(0).method_7947());
    }

    @Test
    void namesAreCleanedOrGenerated() throws Exception {
        // " a.b-c_d " is trimmed and keeps ".", "-" and "_"; a name made only of spaces gets a
        // generated gps- name.
        gps(" a.b-c_d ", "   ");
        assertEquals("a.b-c_d", Example.names(host.launcher("listSatellites")).get(0));
        assertTrue(Example.names(host.launcher("listSatellites")).get(1).toString().matches("gps-[0-9a-z]+"));
        // A null name also gets a generated name, which starts with laser- for platforms.
        laser(null);
        assertTrue(Example.names(host.launcher("listLaserPlatforms")).get(0).toString().matches("laser-[0-9a-z]+"));
    }

    @Test
    void lockNeedsFourGpsSatellitesWithin4096() throws Exception {
        gps("a", "b", "c");
        // The platform does not count towards the lock: three GPS satellites plus one laser give
        // satellites 3 and reason no_gps_lock, with accuracy -1.0.
        laser("z");
        assertEquals(Map.of("locked", false, "satellites", 3, "requiredSatellites", 4, "accuracy", -1.0, "reason", "no_gps_lock"),
                host.receiver("locate"));
        assertEquals(false, host.receiver("hasLock"));
        gps("d");
        assertEquals(true, host.receiver("hasLock"));
        // The satellites stand at x 1.5, z 0.5: 4096 away counts, a little more does not.
        assertEquals(4, host.launcher("getGpsSatelliteCount", 1.5 + 4096, 64.0, 0.5));
        assertEquals(0, host.launcher("getGpsSatelliteCount", 1.5, 64.0, 0.5 - 4096.01));
    }

    @Test
    void laserFailsInOrderAndSpawnsNothing() throws Exception {
        host.world.method_8621().method_11969(200);
        // The first two targets fail with nothing in orbit at all, so the target's position is
        // checked before any check on the orbit; the reason follows "laser failed: " in the
        // message.
        assertEquals("laser failed: outside_world_border", assertThrows(LuaException.class,
                () -> host.controller("fireAt", 150.0, 400.0, 0.0)).getMessage());
        assertEquals("laser failed: outside_build_limit", assertThrows(LuaException.class,
                () -> host.controller("fireAt", 0.0, -65.0, 0.0)).getMessage());
        // With a platform in orbit but no GPS satellites, the lock is what fails.
        laser("z");
        assertEquals("laser failed: no_gps_lock", assertThrows(LuaException.class,
                () -> host.controller("fireAt", 0.0, 64.0, 0.0)).getMessage());
        gps("a", "b", "c", "d");
        // Four GPS satellites give a lock, and removing the only platform leaves no_laser_platform
        // as the remaining reason.
        host.launcher("deorbitLaserPlatform", "z");
        assertEquals("laser failed: no_laser_platform", assertThrows(LuaException.class,
                () -> host.controller("fireAt", 0.0, 64.0, 0.0)).getMessage());
        // None of the failed shots spawned an entity or an explosion.
        assertTrue(host.world.entities.isEmpty() && host.world.explosions.isEmpty());
    }

    @Test
    void deorbitTakesTheFirstOfTheKind() throws Exception {
        gps("a");
        laser("a");
        gps("a");
        // Index 2 of the GPS list is the second "a"; once the first GPS "a" is removed it moves to
        // index 1, while the platform "a" between them stays.
        Object second = table(table(host.launcher("listGpsSatellites")).get(2)).get("id");
        host.launcher("deorbitSatellite", "a");
        assertEquals(second, table(table(host.launcher("listGpsSatellites")).get(1)).get("id"));
        assertEquals(List.of("a", "a"), Example.names(host.launcher("listSatellites")));
    }

    @Test
    void dimensionsAreKeptApart() throws Exception {
        gps("a", "b", "c", "d");
        laser("z");
        // This player is in the world from getNether and in creative, so the launch needs no
        // computer.
        class_1657 alex = new class_1657(host.server.getNether(), "Alex") {
        };
        alex.creative = true;
        alex.method_31548().method_5447(0, new class_1799(ModItems.SATELLITE_ROCKET));
        ModItems.SATELLITE_ROCKET.method_7836(host.server.getNether(), alex, class_1268.field_5808);
        assertTrue(alex.messages.get(0).getString().startsWith("message.cc_satellites.satellite_launched"));
        // The nether satellite is missing from the overworld list, and the overworld receiver
        // still counts four.
        assertEquals(List.of("a", "b", "c", "d", "z"), Example.names(host.launcher("listSatellites")));
        assertEquals(4, host.receiver("getSatelliteCount"));
    }

    @Test
    void savedSatellitesComeBackInLaunchOrderWithIds() throws Exception {
        // Writes the saved form by hand: two satellites, the later one first, with no id and no
        // position.
        class_2499 list = new class_2499();
        for (long launchedAt : new long[] {50, 10}) {
            class_2487 satellite = new class_2487();
            satellite.method_10582("name", "t" + launchedAt);
            satellite.method_10582("dimension", "minecraft:overworld");
            satellite.method_10544("launchedAt", launchedAt);
            list.add(satellite);
        }
        class_2487 state = new class_2487();
        state.method_10566("satellites", list);
        class_2487 overworld = new class_2487();
        overworld.method_10566("cc_satellites", state);
        class_2487 saved = new class_2487();
        // The load reads this nesting: world key "overworld", then "cc_satellites", then the
        // "satellites" list.
        saved.method_10566("overworld", overworld);
        Map<?, ?> satellites = table(new Example(saved).launcher("listSatellites"));
        // They load in launchedAt order, 10 before 50, whatever order they were saved in.
        assertEquals(List.of("t10", "t50"), Example.names(satellites));
        // This throws unless the loaded satellite has an id that parses as a UUID, even though
        // none was saved.
        UUID.fromString((String) table(satellites.get(1)).get("id"));
    }
}
