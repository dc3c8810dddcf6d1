/*
 * Turtle-mounted counterpart of the GPS receiver peripheral: the same lock and listing functions,
 * measured at the turtle's position read fresh on each call, so results follow the turtle as it
 * moves. It holds the turtle access and the side the upgrade sits on; the side is echoed in locate
 * and, together with the turtle, decides equality. serverWorld reads the turtle's level and throws
 * a LuaException when it is not a class_3218.
 */
package hu.lanvonix.ccsatellites.peripheral;

import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.TurtleSide;

import hu.lanvonix.ccsatellites.satellite.SatelliteService;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public final class SatelliteReceiverTurtlePeripheral implements IPeripheral {
    private final ITurtleAccess turtle;
    private final TurtleSide side;

    public SatelliteReceiverTurtlePeripheral(ITurtleAccess turtle, TurtleSide side) {
        this.turtle = turtle;
        this.side = side;
    }

    @Override
    public String getType() {
        return "satellite_receiver_turtle";
    }

    @LuaFunction(mainThread = true)
    public final Map<String, Object> locate() throws LuaException {
        class_3218 world = serverWorld();
        class_2338 pos = turtle.getPosition();
        int count = SatelliteService.gpsLockCount(world, pos.method_10263(), pos.method_10260());
        // Lock is judged by comparing the count with GPS_MIN_SATELLITES, not via hasGpsLock, so
        // locate and hasLock match only while both use that threshold.
        boolean locked = count >= SatelliteService.GPS_MIN_SATELLITES;
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("locked", locked);
        table.put("satellites", count);
        table.put("requiredSatellites", SatelliteService.GPS_MIN_SATELLITES);
        table.put("accuracy", locked ? 1.0 : -1.0);
        table.put("side", side.name().toLowerCase());
        if (locked) {
            table.put("x", pos.method_10263());
            table.put("y", pos.method_10264());
            table.put("z", pos.method_10260());
        } else {
            table.put("reason", "no_gps_lock");
        }
        return table;
    }

    @LuaFunction(mainThread = true)
    public final boolean hasLock() throws LuaException {
        class_2338 pos = turtle.getPosition();
        return SatelliteService.hasGpsLock(serverWorld(), pos.method_10263(), pos.method_10260());
    }

    @LuaFunction(mainThread = true)
    public final int getSatelliteCount() throws LuaException {
        class_2338 pos = turtle.getPosition();
        return SatelliteService.gpsLockCount(serverWorld(), pos.method_10263(), pos.method_10260());
    }

    @LuaFunction(mainThread = true)
    public final Map<Integer, Object> listSatellites() throws LuaException {
        return SatelliteService.toLuaList(SatelliteService.gpsSatellites(serverWorld()));
    }

    @Override
    public boolean equals(@Nullable IPeripheral other) {
        // Both the turtle and the side must match, so receivers on the left and right of one
        // turtle count as different peripherals.
        return other instanceof SatelliteReceiverTurtlePeripheral peripheral
            && peripheral.turtle == turtle
            && peripheral.side == side;
    }

    private class_3218 serverWorld() throws LuaException {
        if (turtle.getLevel() instanceof class_3218 world) {
            return world;
        }
        throw new LuaException("satellite receiver turtle is not on the server");
    }
}
