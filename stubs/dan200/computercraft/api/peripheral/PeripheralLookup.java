// Stand-in for CC:Tweaked's PeripheralLookup: the block lookup through which computers find peripherals.
package dan200.computercraft.api.peripheral;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.minecraft.class_2350;

public final class PeripheralLookup {
    private static final BlockApiLookup<IPeripheral, class_2350> LOOKUP = BlockApiLookup.create();

    private PeripheralLookup() {
    }

    public static BlockApiLookup<IPeripheral, class_2350> get() {
        return LOOKUP;
    }
}
