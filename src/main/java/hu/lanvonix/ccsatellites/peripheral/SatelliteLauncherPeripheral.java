/*
 * Peripheral for the launcher block that lets Lua launch GPS satellites and laser platforms, list
 * what is in orbit, query GPS coverage and deorbit by name. Launches first have SatelliteService
 * take the needed items from inventories next to the block, then create the satellite at the
 * launcher position. Listing all satellites and deorbiting go straight to the server-wide
 * SatelliteState, keyed by SatelliteService.dimensionId of the world. Every function resolves the
 * world through serverWorld first.
 */
package hu.lanvonix.ccsatellites.peripheral;

import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import hu.lanvonix.ccsatellites.block.entity.SatelliteLauncherBlockEntity;
import hu.lanvonix.ccsatellites.satellite.Satellite;
import hu.lanvonix.ccsatellites.satellite.SatelliteService;
import hu.lanvonix.ccsatellites.satellite.SatelliteState;

import java.util.Map;

import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public final class SatelliteLauncherPeripheral implements IPeripheral {
    private final SatelliteLauncherBlockEntity blockEntity;

    public SatelliteLauncherPeripheral(SatelliteLauncherBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    @Override
    public String getType() {
        return "satellite_launcher";
    }

    @LuaFunction(mainThread = true)
    public final Map<String, Object> launchSatellite(String name) throws LuaException {
        class_3218 world = serverWorld();
        if (!SatelliteService.consumeLauncherGpsItems(world, blockEntity.method_11016())) {
            throw new LuaException("launcher needs one satellite rocket and one CC:Tweaked advanced computer in adjacent inventories");
        }
        Satellite satellite = SatelliteService.launchGpsSatellite(world, blockEntity.method_11016(), name, null);
        return satellite.toLuaTable();
    }

    @LuaFunction(mainThread = true)
    public final Map<String, Object> launchLaserPlatform(String name) throws LuaException {
        class_3218 world = serverWorld();
        if (!SatelliteService.consumeLauncherLaserItems(world, blockEntity.method_11016())) {
            throw new LuaException("launcher needs one orbital laser rocket in an adjacent inventory");
        }
        Satellite satellite = SatelliteService.launchLaserPlatform(world, blockEntity.method_11016(), name, null);
        return satellite.toLuaTable();
    }

    @LuaFunction(mainThread = true)
    public final Map<Integer, Object> listSatellites() throws LuaException {
        class_3218 world = serverWorld();
        return SatelliteService.toLuaList(SatelliteState.get(world.method_8503()).inDimension(SatelliteService.dimensionId(world)));
    }

    @LuaFunction(mainThread = true)
    public final Map<Integer, Object> listGpsSatellites() throws LuaException {
        return SatelliteService.toLuaList(SatelliteService.gpsSatellites(serverWorld()));
    }

    @LuaFunction(mainThread = true)
    public final Map<Integer, Object> listLaserPlatforms() throws LuaException {
        return SatelliteService.toLuaList(SatelliteService.laserPlatforms(serverWorld()));
    }

    @LuaFunction(mainThread = true)
    public final boolean hasGpsLock(double x, double y, double z) throws LuaException {
        return SatelliteService.hasGpsLock(serverWorld(), x, z);
    }

    @LuaFunction(mainThread = true)
    public final int getGpsSatelliteCount(double x, double y, double z) throws LuaException {
        return SatelliteService.gpsLockCount(serverWorld(), x, z);
    }

    @LuaFunction(mainThread = true)
    public final boolean deorbitSatellite(String name) throws LuaException {
        class_3218 world = serverWorld();
        return SatelliteState.get(world.method_8503()).removeByName(SatelliteService.dimensionId(world), name, false).isPresent();
    }

    @LuaFunction(mainThread = true)
    public final boolean deorbitLaserPlatform(String name) throws LuaException {
        class_3218 world = serverWorld();
        return SatelliteState.get(world.method_8503()).removeByName(SatelliteService.dimensionId(world), name, true).isPresent();
    }

    @Override
    public boolean equals(@Nullable IPeripheral other) {
        // Equal only when both wrap the same launcher block entity instance.
        return other instanceof SatelliteLauncherPeripheral peripheral && peripheral.blockEntity == blockEntity;
    }

    private class_3218 serverWorld() throws LuaException {
        if (blockEntity.method_10997() instanceof class_3218 world) {
            return world;
        }
        throw new LuaException("satellite launcher is not on the server");
    }
}
