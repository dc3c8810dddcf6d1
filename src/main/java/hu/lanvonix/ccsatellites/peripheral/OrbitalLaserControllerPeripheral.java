/*
 * ComputerCraft peripheral behind the orbital laser controller block, giving Lua functions to fire
 * the laser, check GPS coverage at a target and list laser platforms. Each function runs on the
 * main thread and first resolves the block entity's world through serverWorld, which raises a
 * LuaException when that world is not a class_3218. All satellite data and the firing itself come
 * from SatelliteService.
 */
package hu.lanvonix.ccsatellites.peripheral;

import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import hu.lanvonix.ccsatellites.block.entity.OrbitalLaserControllerBlockEntity;
import hu.lanvonix.ccsatellites.satellite.SatelliteService;

import java.util.Map;

import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public final class OrbitalLaserControllerPeripheral implements IPeripheral {
    private final OrbitalLaserControllerBlockEntity blockEntity;

    public OrbitalLaserControllerPeripheral(OrbitalLaserControllerBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    @Override
    public String getType() {
        return "orbital_laser_controller";
    }

    /**
     * Hands the target straight to SatelliteService.fireLaser; only a result whose fired entry is
     * Boolean.FALSE becomes a Lua error carrying its reason, while true or a missing fired key is
     * returned to Lua as is.
     */
    @LuaFunction(mainThread = true)
    public final Map<String, Object> fireAt(double x, double y, double z) throws LuaException {
        Map<String, Object> result = SatelliteService.fireLaser(serverWorld(), x, y, z);
        if (Boolean.FALSE.equals(result.get("fired"))) {
            throw new LuaException("laser failed: " + result.get("reason"));
        }
        return result;
    }

    /**
     * Lock and satellite count depend only on x and z; y is accepted but not used. laserPlatforms
     * counts every platform SatelliteService lists for this world, not ones near the target.
     */
    @LuaFunction(mainThread = true)
    public final Map<String, Object> checkTarget(double x, double y, double z) throws LuaException {
        class_3218 world = serverWorld();
        return Map.of(
            "hasGpsLock", SatelliteService.hasGpsLock(world, x, z),
            "satellites", SatelliteService.gpsLockCount(world, x, z),
            "requiredSatellites", SatelliteService.GPS_MIN_SATELLITES,
            "laserPlatforms", SatelliteService.laserPlatforms(world).size()
        );
    }

    @LuaFunction(mainThread = true)
    public final Map<Integer, Object> listLaserPlatforms() throws LuaException {
        return SatelliteService.toLuaList(SatelliteService.laserPlatforms(serverWorld()));
    }

    @Override
    public boolean equals(@Nullable IPeripheral other) {
        // Equal only when both wrap the very same block entity instance.
        return other instanceof OrbitalLaserControllerPeripheral peripheral && peripheral.blockEntity == blockEntity;
    }

    private class_3218 serverWorld() throws LuaException {
        if (blockEntity.method_10997() instanceof class_3218 world) {
            return world;
        }
        throw new LuaException("orbital laser controller is not on the server");
    }
}
