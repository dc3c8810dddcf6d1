/*
 * Peripheral for the stationary GPS receiver block that reports the block's own coordinates to Lua
 * once enough GPS satellites cover its x and z. locate and getSatelliteCount ask
 * SatelliteService.gpsLockCount about the block position, hasLock asks hasGpsLock, and
 * listSatellites returns the full GPS list. serverWorld guards each call and throws a LuaException
 * when the world is not a class_3218.
 */
package hu.lanvonix.ccsatellites.peripheral;

import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import hu.lanvonix.ccsatellites.block.entity.SatelliteGpsReceiverBlockEntity;
import hu.lanvonix.ccsatellites.satellite.SatelliteService;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public final class SatelliteGpsReceiverPeripheral implements IPeripheral {
    private final SatelliteGpsReceiverBlockEntity blockEntity;

    public SatelliteGpsReceiverPeripheral(SatelliteGpsReceiverBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    @Override
    public String getType() {
        return "satellite_gps_receiver";
    }

    @LuaFunction(mainThread = true)
    public final Map<String, Object> locate() throws LuaException {
        class_3218 world = serverWorld();
        class_2338 pos = blockEntity.method_11016();
        int count = SatelliteService.gpsLockCount(world, pos.method_10263(), pos.method_10260());
        // The lock is decided here by comparing the count with GPS_MIN_SATELLITES rather than
        // through hasGpsLock, so locate and hasLock agree only while hasGpsLock uses the same
        // threshold.
        boolean locked = count >= SatelliteService.GPS_MIN_SATELLITES;
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("locked", locked);
        table.put("satellites", count);
        table.put("requiredSatellites", SatelliteService.GPS_MIN_SATELLITES);
        table.put("accuracy", locked ? 1.0 : -1.0);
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
        class_2338 pos = blockEntity.method_11016();
        return SatelliteService.hasGpsLock(serverWorld(), pos.method_10263(), pos.method_10260());
    }

    @LuaFunction(mainThread = true)
    public final int getSatelliteCount() throws LuaException {
        class_2338 pos = blockEntity.method_11016();
        return SatelliteService.gpsLockCount(serverWorld(), pos.method_10263(), pos.method_10260());
    }

    /**
     * Returns every GPS satellite SatelliteService.gpsSatellites gives for this world, whether or
     * not it covers this block, as the Integer-keyed table toLuaList builds.
     */
    @LuaFunction(mainThread = true)
    public final Map<Integer, Object> listSatellites() throws LuaException {
        return SatelliteService.toLuaList(SatelliteService.gpsSatellites(serverWorld()));
    }

    @Override
    public boolean equals(@Nullable IPeripheral other) {
        // Two receiver peripherals are equal only if they wrap the same block entity instance.
        return other instanceof SatelliteGpsReceiverPeripheral peripheral && peripheral.blockEntity == blockEntity;
    }

    private class_3218 serverWorld() throws LuaException {
        if (blockEntity.method_10997() instanceof class_3218 world) {
            return world;
        }
        throw new LuaException("satellite GPS receiver is not on the server");
    }
}
