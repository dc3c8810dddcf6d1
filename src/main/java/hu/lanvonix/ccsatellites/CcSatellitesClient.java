/*
 * Client-side setup that tells ComputerCraft how to draw the satellite receiver turtle upgrade,
 * using a sided modeller that picks one of two model ids under this mod's namespace depending on
 * which turtle side holds the upgrade.
 */
package hu.lanvonix.ccsatellites;

import dan200.computercraft.api.client.FabricComputerCraftAPIClient;
import dan200.computercraft.api.client.turtle.TurtleUpgradeModeller;

import hu.lanvonix.ccsatellites.registry.ModTurtleUpgrades;

import net.fabricmc.api.ClientModInitializer;

public final class CcSatellitesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FabricComputerCraftAPIClient.registerTurtleUpgradeModeller(
            ModTurtleUpgrades.SATELLITE_RECEIVER,
            TurtleUpgradeModeller.sided(
                CcSatellitesMod.id("block/turtle_satellite_receiver_left"),
                CcSatellitesMod.id("block/turtle_satellite_receiver_right")
            )
        );
    }
}
