/*
 * Block entity for the GPS receiver block that owns a single SatelliteGpsReceiverPeripheral built
 * with a back-reference to itself, and hands out that same instance from getPeripheral on every
 * call.
 */
package hu.lanvonix.ccsatellites.block.entity;

import dan200.computercraft.api.peripheral.IPeripheral;

import hu.lanvonix.ccsatellites.peripheral.SatelliteGpsReceiverPeripheral;
import hu.lanvonix.ccsatellites.registry.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public final class SatelliteGpsReceiverBlockEntity extends class_2586 {
    private final SatelliteGpsReceiverPeripheral peripheral = new SatelliteGpsReceiverPeripheral(this);

    public SatelliteGpsReceiverBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.SATELLITE_GPS_RECEIVER_ENTITY, pos, state);
    }

    public IPeripheral getPeripheral() {
        return peripheral;
    }
}
