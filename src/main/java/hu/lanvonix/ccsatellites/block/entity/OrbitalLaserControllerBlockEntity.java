/*
 * Block entity for the orbital laser controller that creates one OrbitalLaserControllerPeripheral
 * for its lifetime, passing itself in so the peripheral can reach the block's world; getPeripheral
 * returns that same instance on every call.
 */
package hu.lanvonix.ccsatellites.block.entity;

import dan200.computercraft.api.peripheral.IPeripheral;

import hu.lanvonix.ccsatellites.peripheral.OrbitalLaserControllerPeripheral;
import hu.lanvonix.ccsatellites.registry.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public final class OrbitalLaserControllerBlockEntity extends class_2586 {
    private final OrbitalLaserControllerPeripheral peripheral = new OrbitalLaserControllerPeripheral(this);

    public OrbitalLaserControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.ORBITAL_LASER_CONTROLLER_ENTITY, pos, state);
    }

    public IPeripheral getPeripheral() {
        return peripheral;
    }
}
