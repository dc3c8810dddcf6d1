/*
 * Builds one small world around the mod and drives its features from main, printing each answer.
 * The constructor reads the server from the compound it is given; launcher, receiver and
 * controller turn a Lua call into Computer.call on one side of the computer, and stock, use and
 * computers prepare the items that launches take. Order matters in main: Loader.start must run
 * before any Example exists, each launch changes what later calls see in orbit, and server.save
 * writes into the same compound that the second Example reads back. CcSatellitesTest reuses the
 * constructor and helpers.
 */
package hu.lanvonix.ccsatellites.example;

import dan200.computercraft.Computer;
import dan200.computercraft.Turtle;
import dan200.computercraft.api.client.FabricComputerCraftAPIClient;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.PeripheralLookup;
import dan200.computercraft.api.turtle.TurtleSide;

import hu.lanvonix.ccsatellites.CcSatellitesMod;
import hu.lanvonix.ccsatellites.registry.ModBlocks;
import hu.lanvonix.ccsatellites.registry.ModItems;
import hu.lanvonix.ccsatellites.registry.ModTurtleUpgrades;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part: the stand-in loader starts the mod from fabric.mod.json, then a server gets
 * a player, a computer with a satellite launcher east of it (a chest beyond), a GPS receiver west
 * and an orbital laser controller north, and a turtle with the satellite receiver on both sides.
 * main walks each feature once and prints what the mod answered, one line a call.
 */
public final class Example {
    /**
     * Id of the upgrade data file that Turtle.upgrade reads; both turtle sides get an upgrade made
     * from it.
     */
    public static final class_2960 UPGRADE = CcSatellitesMod.id("satellite_receiver");
    /**
     * Each of the three positions is one block from the computer at (0, 64, 0), so Computer.call
     * reaches it through the neighbour on one side; the chest at (2, 64, 0) is next to LAUNCHER,
     * which is where launches find their rockets and computers.
     */
    public static final class_2338 LAUNCHER = new class_2338(1, 64, 0);
    public static final class_2338 RECEIVER = new class_2338(-1, 64, 0);
    public static final class_2338 CONTROLLER = new class_2338(0, 64, -1);

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_1657 player;
    public final class_2595 chest = new class_2595(new class_2338(2, 64, 0));
    public final Computer computer;
    public final Turtle turtle;

    /**
     * The server keeps the compound it is given: the same object seeds the world and later
     * receives server.save, so passing a filled compound restores its satellites.
     */
    public Example(class_2487 saved) throws Exception {
        server = new MinecraftServer(saved) {
        };
        world = server.method_30002();
        player = new class_1657(world, "Steve") {
        };
        // A hand launch from here puts the satellite at the centre of this block, x 100.5 and z
        // -50.5, at y 1024, as handLaunchUsesRocketAndComputer checks.
        player.method_24203(100.2, 70, -50.7);
        world.method_8501(LAUNCHER, ModBlocks.SATELLITE_LAUNCHER.method_9564());
        world.method_8501(RECEIVER, ModBlocks.SATELLITE_GPS_RECEIVER.method_9564());
        world.method_8501(CONTROLLER, ModBlocks.ORBITAL_LASER_CONTROLLER.method_9564());
        world.method_8438(chest);
        computer = new Computer(world, new class_2338(0, 64, 0));
        turtle = new Turtle(world, new class_2338(10, 64, 10));
        // Both sides carry the receiver, so locate works from either side and each answer names
        // its side.
        turtle.setUpgrade(TurtleSide.LEFT, Turtle.upgrade(UPGRADE));
        turtle.setUpgrade(TurtleSide.RIGHT, Turtle.upgrade(UPGRADE));
    }

    /**
     * Calls the peripheral found at the neighbour of (0, 64, 0) on side field_11034, which must be
     * LAUNCHER for these calls to reach it; a LuaException from the peripheral comes back
     * unchanged.
     */
    public Object launcher(String method, Object... args) throws LuaException {
        return computer.call(class_2350.field_11034, method, args);
    }

    /**
     * Same routing as launcher, through side field_11039 towards RECEIVER.
     */
    public Object receiver(String method, Object... args) throws LuaException {
        return computer.call(class_2350.field_11039, method, args);
    }

    /**
     * Same routing as launcher, through side field_11043 towards CONTROLLER.
     */
    public Object controller(String method, Object... args) throws LuaException {
        return computer.call(class_2350.field_11043, method, args);
    }

    /** Puts a stack into the first empty slot of the chest. */
    public void stock(class_1799 stack) {
        // Scans from slot 0, so successive calls fill slots 0, 1 and 2 in call order; a stack is
        // never merged into an equal one.
        int slot = 0;
        while (!chest.method_5438(slot).method_7960()) {
            slot++;
        }
        chest.method_5447(slot, stack);
    }

    /**
     * Puts the stack into the selected slot and uses it with hand field_5808. The reply joins the
     * result, the player's last message and the stack's count after use; for example, two rockets
     * with one spent give "success, message.cc_satellites.satellite_launched gps-..., left 1".
     */
    public String use(class_1799 stack) {
        player.method_31548().method_5447(player.method_31548().selectedSlot, stack);
        String result = stack.method_7909().method_7836(world, player, class_1268.field_5808).getResult();
        return result + ", " + player.messages.get(player.messages.size() - 1).getString() + ", left " + stack.method_7947();
    }

    public static class_1799 computers(int count) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("computercraft", "computer_advanced")), count);
    }

    /** The names in a list of satellite tables, in its order. */
    public static List<?> names(Object list) {
        return ((Map<?, ?>) list).values().stream().map(table -> ((Map<?, ?>) table).get("name")).toList();
    }

    /**
     * A LuaException counts as an answer and is printed, so main goes on past calls the mod
     * refuses; any other exception stops main.
     */
    private static void print(String call, Callable<Object> answer) {
        try {
            System.out.println(call + " -> " + answer.call());
        } catch (LuaException e) {
            System.out.println(call + " -> Lua error: " + e.getMessage());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        // This must run before the first Example: it starts the mod, which fills the registries
        // that the constructor and the lookups below read.
        Loader.start();
        class_2487 saved = new class_2487();
        Example host = new Example(saved);

        print("creative tab cc_satellites:main", () -> class_7923.field_44687.method_10223(CcSatellitesMod.id("main")).getEntries().stream()
                .map(stack -> class_7923.field_41178.method_10221(stack.method_7909())).toList());
        for (class_2338 pos : new class_2338[] {LAUNCHER, RECEIVER, CONTROLLER}) {
            // The question is asked from all six sides, so the list shows whether a block answers
            // the same whichever side the computer is on.
            print("peripheral at " + pos + " from each side", () -> Arrays.stream(class_2350.values())
                    .map(side -> PeripheralLookup.get().find(host.world, pos, side).getType()).toList());
        }
        print("turtle models left, right", () -> FabricComputerCraftAPIClient.getModeller(ModTurtleUpgrades.SATELLITE_RECEIVER).getModel(TurtleSide.LEFT)
                + ", " + FabricComputerCraftAPIClient.getModeller(ModTurtleUpgrades.SATELLITE_RECEIVER).getModel(TurtleSide.RIGHT));

        // No computer is in the inventory yet, so this launch fails and both rockets stay.
        print("satellite rocket, no computer", () -> host.use(new class_1799(ModItems.SATELLITE_ROCKET, 2)));
        // The computer need not be in hand: the next launch finds it in slot 9 and uses it up.
        host.player.method_31548().method_5447(9, computers(1));
        print("satellite rocket with a computer", () -> host.use(new class_1799(ModItems.SATELLITE_ROCKET, 2)));
        // A laser rocket launches without any computer, and this platform later counts in
        // controller listLaserPlatforms.
        print("orbital laser rocket", () -> host.use(new class_1799(ModItems.ORBITAL_LASER_ROCKET, 2)));

        // This fails as a Lua error because the chest next to the launcher is still empty.
        print("launchSatellite, chest empty", () -> host.launcher("launchSatellite", "alpha"));
        // The three stock calls fill chest slots 0, 1 and 2: the loop below takes four rocket and
        // computer pairs, and launchLaserPlatform takes the single laser rocket.
        host.stock(new class_1799(ModItems.SATELLITE_ROCKET, 4));
        host.stock(computers(4));
        host.stock(new class_1799(ModItems.ORBITAL_LASER_ROCKET, 1));
        for (String name : new String[] {"my sat!", "beta", "gamma", " "}) {
            // Advancing the time by 20 gives each launch its own launchedAt, the order in which
            // saved satellites come back on load.
            host.server.time += 20;
            // "my sat!" is stored as "my_sat_", and " " gets a generated gps- name.
            print("launchSatellite \"" + name + "\"", () -> host.launcher("launchSatellite", name));
        }
        print("launchLaserPlatform", () -> host.launcher("launchLaserPlatform", "zeus"));

        // By now the orbit holds one hand-launched GPS satellite, four from the launcher, and two
        // platforms: "zeus" and the hand-launched one.
        print("launcher listSatellites", () -> names(host.launcher("listSatellites")));
        print("launcher listGpsSatellites", () -> names(host.launcher("listGpsSatellites")));
        print("controller listLaserPlatforms", () -> names(host.controller("listLaserPlatforms")));
        print("receiver listSatellites", () -> names(host.receiver("listSatellites")));

        // All five GPS satellites stand within 4096 of this point (the launcher's at x 1.5, z 0.5,
        // the hand one at x 100.5, z -50.5), one more than a lock needs.
        print("hasGpsLock(0, 64, 0)", () -> host.launcher("hasGpsLock", 0.0, 64.0, 0.0));
        // x 5000 is 4998.5 across from the launcher's satellites and 4899.5 from the hand one, all
        // beyond 4096, so none count.
        print("getGpsSatelliteCount(5000, 64, 0)", () -> host.launcher("getGpsSatelliteCount", 5000.0, 64.0, 0.0));

        // The receiver answers with its own block position (-1, 64, 0) alongside the lock.
        print("receiver locate", () -> host.receiver("locate"));
        print("receiver hasLock, getSatelliteCount", () -> host.receiver("hasLock") + ", " + host.receiver("getSatelliteCount"));

        print("turtle left locate", () -> host.turtle.call(TurtleSide.LEFT, "locate"));
        // field_11036 takes the turtle from (10, 64, 10) to (10, 65, 10), and the next locate
        // reports the new y.
        host.turtle.move(class_2350.field_11036);
        print("turtle right locate, one up", () -> host.turtle.call(TurtleSide.RIGHT, "locate"));

        print("checkTarget(30, 70, 30)", () -> host.controller("checkTarget", 30.0, 70.0, 30.0));
        // A successful shot adds one entity at the target block and one explosion of power 4
        // there, which the line below counts.
        print("fireAt(30, 70, 30)", () -> host.controller("fireAt", 30.0, 70.0, 30.0));
        // Whatever fireAt refuses arrives as "laser failed: " plus a reason and prints as a Lua
        // error.
        print("fireAt(30, 400, 30)", () -> host.controller("fireAt", 30.0, 400.0, 30.0));
        print("entities, explosions", () -> host.world.entities.size() + ", " + host.world.explosions.size());

        // deorbitSatellite removes GPS satellites only, so the platform "zeus" stays until
        // deorbitLaserPlatform removes it.
        print("deorbitSatellite beta", () -> host.launcher("deorbitSatellite", "beta"));
        print("deorbitSatellite zeus", () -> host.launcher("deorbitSatellite", "zeus"));
        print("deorbitLaserPlatform zeus", () -> host.launcher("deorbitLaserPlatform", "zeus"));

        print("names before the save", () -> names(host.launcher("listSatellites")));
        // This writes the orbit into saved; the restarted Example reads that compound and should
        // list the same names.
        host.server.save();
        Example restarted = new Example(saved);
        print("names after a restart", () -> names(restarted.launcher("listSatellites")));
    }
}
