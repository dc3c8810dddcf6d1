/*
 * Defines the turtle upgrade type for the satellite receiver, whose upgrade is built by its
 * constructor. It registers that type under the id satellite_receiver in ComputerCraft's upgrade
 * type registry.
 */
package hu.lanvonix.ccsatellites.registry;

import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.upgrades.UpgradeType;

import hu.lanvonix.ccsatellites.CcSatellitesMod;
import hu.lanvonix.ccsatellites.turtle.SatelliteReceiverTurtleUpgrade;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModTurtleUpgrades {
    public static final UpgradeType<SatelliteReceiverTurtleUpgrade> SATELLITE_RECEIVER =
            UpgradeType.simpleWithCustomItem(SatelliteReceiverTurtleUpgrade::new);

    private ModTurtleUpgrades() {
    }

    @SuppressWarnings("unchecked")
    public static void register() {
        // The target registry is fetched from the root registry by the key that
        // ITurtleUpgrade.typeRegistry() returns; that lookup is untyped, hence the unchecked cast.
        class_2378<UpgradeType<? extends ITurtleUpgrade>> registry = (class_2378<UpgradeType<? extends ITurtleUpgrade>>) class_7923.field_41167.method_10223(ITurtleUpgrade.typeRegistry().method_29177());
        class_2378.method_10230(registry, CcSatellitesMod.id("satellite_receiver"), SATELLITE_RECEIVER);
    }
}
