/*
 * Registers three blocks, each with a block item under the same id, and one block entity type
 * bound to each block. All of this happens in static field initializers, which Java runs in
 * textual order. Each block field must therefore stay above the block entity field that passes it
 * to the builder; moving one below would hand the builder null. Calling the empty register()
 * forces the class to initialize and so runs all of it.
 */
package hu.lanvonix.ccsatellites.registry;

import hu.lanvonix.ccsatellites.CcSatellitesMod;
import hu.lanvonix.ccsatellites.block.OrbitalLaserControllerBlock;
import hu.lanvonix.ccsatellites.block.SatelliteGpsReceiverBlock;
import hu.lanvonix.ccsatellites.block.SatelliteLauncherBlock;
import hu.lanvonix.ccsatellites.block.entity.OrbitalLaserControllerBlockEntity;
import hu.lanvonix.ccsatellites.block.entity.SatelliteGpsReceiverBlockEntity;
import hu.lanvonix.ccsatellites.block.entity.SatelliteLauncherBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {
    public static final class_2248 SATELLITE_LAUNCHER =
            registerBlock("satellite_launcher", new SatelliteLauncherBlock(settings()));
    public static final class_2248 SATELLITE_GPS_RECEIVER =
            registerBlock("satellite_gps_receiver", new SatelliteGpsReceiverBlock(settings()));
    public static final class_2248 ORBITAL_LASER_CONTROLLER =
            registerBlock("orbital_laser_controller", new OrbitalLaserControllerBlock(settings()));

    /**
     * The block entity type is registered under the same id string as its block, but in the
     * registry holding block entity types rather than the block or item registry.
     */
    public static final class_2591<SatelliteLauncherBlockEntity> SATELLITE_LAUNCHER_ENTITY =
            class_2378.method_10230(class_7923.field_41181, CcSatellitesMod.id("satellite_launcher"),
                    FabricBlockEntityTypeBuilder.create(SatelliteLauncherBlockEntity::new, SATELLITE_LAUNCHER).build());
    public static final class_2591<SatelliteGpsReceiverBlockEntity> SATELLITE_GPS_RECEIVER_ENTITY =
            class_2378.method_10230(class_7923.field_41181, CcSatellitesMod.id("satellite_gps_receiver"),
                    FabricBlockEntityTypeBuilder.create(SatelliteGpsReceiverBlockEntity::new, SATELLITE_GPS_RECEIVER).build());
    public static final class_2591<OrbitalLaserControllerBlockEntity> ORBITAL_LASER_CONTROLLER_ENTITY =
            class_2378.method_10230(class_7923.field_41181, CcSatellitesMod.id("orbital_laser_controller"),
                    FabricBlockEntityTypeBuilder.create(OrbitalLaserControllerBlockEntity::new, ORBITAL_LASER_CONTROLLER).build());

    private ModBlocks() {
    }

    public static void register() {
    }

    /**
     * Each call returns a new settings object, so the three blocks never share one builder. It
     * starts from an existing block's settings and then overrides values on top of them.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9630(class_2246.field_10085)
                .method_9629(4.0f, 8.0f)
                .method_9626(class_2498.field_11533)
                .method_29292();
    }

    /**
     * Puts the block, and a block item with default item settings, into two registries under one
     * id. It then returns the block so the field initializer can store it.
     */
    private static class_2248 registerBlock(String path, class_2248 block) {
        class_2960 id = CcSatellitesMod.id(path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
