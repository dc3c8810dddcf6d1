/*
 * Builds one creative item group that shows the mod's two rocket items and three blocks, with the
 * satellite rocket as its icon, and registers it under the id path main. It reads static fields of
 * ModItems and ModBlocks, so those classes initialize on first access if they have not already.
 */
package hu.lanvonix.ccsatellites.registry;

import hu.lanvonix.ccsatellites.CcSatellitesMod;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class ModItemGroups {
    private ModItemGroups() {
    }

    public static void register() {
        class_1761 group = FabricItemGroup.builder()
                .method_47320(() -> new class_1799(ModItems.SATELLITE_ROCKET))
                .method_47321(class_2561.method_43471("itemGroup.cc_satellites"))
                .method_47317((context, entries) -> {
                    entries.method_45421(ModItems.SATELLITE_ROCKET);
                    entries.method_45421(ModItems.ORBITAL_LASER_ROCKET);
                    entries.method_45421(ModBlocks.SATELLITE_LAUNCHER);
                    entries.method_45421(ModBlocks.SATELLITE_GPS_RECEIVER);
                    entries.method_45421(ModBlocks.ORBITAL_LASER_CONTROLLER);
                })
                .method_47324();
        class_2378.method_10230(class_7923.field_44687, CcSatellitesMod.id("main"), group);
    }
}
