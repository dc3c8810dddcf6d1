/*
 * Makes the three block entity types reachable from ComputerCraft by asking each block entity for
 * its getPeripheral() result. Reading the ModBlocks type fields initializes that class if needed.
 */
package hu.lanvonix.ccsatellites.registry;

import dan200.computercraft.api.peripheral.PeripheralLookup;

public final class ModPeripherals {
    private ModPeripherals() {
    }

    public static void register() {
        // The direction argument is ignored, so every side of the block yields the same
        // peripheral.
        PeripheralLookup.get().registerForBlockEntity(
                (blockEntity, direction) -> blockEntity.getPeripheral(),
                ModBlocks.SATELLITE_LAUNCHER_ENTITY);

        PeripheralLookup.get().registerForBlockEntity(
                (blockEntity, direction) -> blockEntity.getPeripheral(),
                ModBlocks.SATELLITE_GPS_RECEIVER_ENTITY);

        PeripheralLookup.get().registerForBlockEntity(
                (blockEntity, direction) -> blockEntity.getPeripheral(),
                ModBlocks.ORBITAL_LASER_CONTROLLER_ENTITY);
    }
}
