/*
 * Common entry point that registers the mod's items, blocks, item groups, turtle upgrades and
 * peripherals in a fixed order at startup, and builds namespaced ids under MOD_ID for itself and
 * the client code.
 */
package hu.lanvonix.ccsatellites;

import hu.lanvonix.ccsatellites.registry.ModBlocks;
import hu.lanvonix.ccsatellites.registry.ModItemGroups;
import hu.lanvonix.ccsatellites.registry.ModItems;
import hu.lanvonix.ccsatellites.registry.ModPeripherals;
import hu.lanvonix.ccsatellites.registry.ModTurtleUpgrades;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public final class CcSatellitesMod implements ModInitializer {
    public static final String MOD_ID = "cc_satellites";

    @Override
    public void onInitialize() {
        ModItems.register();
        ModBlocks.register();
        ModItemGroups.register();
        ModTurtleUpgrades.register();
        ModPeripherals.register();
    }

    /**
     * Joins MOD_ID with the given path, so id("block/turtle_satellite_receiver_left") yields that
     * path in the cc_satellites namespace, as used for the turtle models.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
