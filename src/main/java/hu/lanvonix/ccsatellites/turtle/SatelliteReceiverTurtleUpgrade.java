/*
 * Defines a peripheral-type turtle upgrade that gives an equipped turtle a satellite receiver
 * peripheral and reports its registered upgrade type.
 */
package hu.lanvonix.ccsatellites.turtle;

import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.turtle.AbstractTurtleUpgrade;
import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.api.turtle.TurtleUpgradeType;
import dan200.computercraft.api.upgrades.UpgradeType;

import hu.lanvonix.ccsatellites.peripheral.SatelliteReceiverTurtlePeripheral;
import hu.lanvonix.ccsatellites.registry.ModTurtleUpgrades;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public final class SatelliteReceiverTurtleUpgrade extends AbstractTurtleUpgrade {
    public SatelliteReceiverTurtleUpgrade(class_1799 stack) {
        // PERIPHERAL marks the upgrade as a peripheral rather than a tool, and the adjective label
        // is built from a translation key.
        super(TurtleUpgradeType.PERIPHERAL, class_2561.method_43471("upgrade.cc_satellites.satellite_receiver.adjective"), stack);
    }

    @Override
    public UpgradeType<SatelliteReceiverTurtleUpgrade> getType() {
        // Returns the shared registered type for this upgrade.
        return ModTurtleUpgrades.SATELLITE_RECEIVER;
    }

    @Override
    public IPeripheral createPeripheral(ITurtleAccess turtle, TurtleSide side) {
        // Creates a new peripheral on each call, bound to the given turtle and side.
        return new SatelliteReceiverTurtlePeripheral(turtle, side);
    }
}
