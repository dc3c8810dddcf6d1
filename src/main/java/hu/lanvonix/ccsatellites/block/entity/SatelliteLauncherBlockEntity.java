/*
 * Block entity for the satellite launcher that keeps one SatelliteLauncherPeripheral bound to
 * itself, so every getPeripheral call returns the same object tied to this block's position.
 */
package hu.lanvonix.ccsatellites.block.entity;

import dan200.computercraft.api.peripheral.IPeripheral;

import hu.lanvonix.ccsatellites.peripheral.SatelliteLauncherPeripheral;
import hu.lanvonix.ccsatellites.registry.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public final class SatelliteLauncherBlockEntity extends class_2586 {
    private final SatelliteLauncherPeripheral peripheral = new SatelliteLauncherPeripheral(this);

    public SatelliteLauncherBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.SATELLITE_LAUNCHER_ENTITY, pos, state);
    }

    public IPeripheral getPeripheral() {
        return peripheral;
    }
}
