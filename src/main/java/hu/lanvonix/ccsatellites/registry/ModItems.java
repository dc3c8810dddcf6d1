/*
 * Registers the two rocket items in static field initializers, each built from fresh item settings
 * with method_7889(16). Calling the empty register() forces the class to initialize and so runs
 * them.
 */
package hu.lanvonix.ccsatellites.registry;

import hu.lanvonix.ccsatellites.CcSatellitesMod;
import hu.lanvonix.ccsatellites.item.OrbitalLaserRocketItem;
import hu.lanvonix.ccsatellites.item.SatelliteRocketItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 SATELLITE_ROCKET = register("satellite_rocket",
            new SatelliteRocketItem(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 ORBITAL_LASER_ROCKET = register("orbital_laser_rocket",
            new OrbitalLaserRocketItem(new class_1792.class_1793().method_7889(16)));

    private ModItems() {
    }

    public static void register() {
    }

    /**
     * Returns the registered item, which the fields keep.
     */
    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, CcSatellitesMod.id(path), item);
    }
}
