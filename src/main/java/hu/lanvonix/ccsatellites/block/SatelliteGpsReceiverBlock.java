/*
 * Declares the fixed GPS receiver block: its settings pass unchanged to class_2248, and
 * method_10123 is its one override.
 */
package hu.lanvonix.ccsatellites.block;

import hu.lanvonix.ccsatellites.block.entity.SatelliteGpsReceiverBlockEntity;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * Each placed block gets its own block entity, which holds the peripheral.
 */
public final class SatelliteGpsReceiverBlock extends class_2248 implements class_2343 {
    public SatelliteGpsReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Builds a new entity on every call from the given position and state, so each placed
        // receiver locates from its own position.
        return new SatelliteGpsReceiverBlockEntity(pos, state);
    }
}
