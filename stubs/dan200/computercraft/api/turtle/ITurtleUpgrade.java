// Stand-in for CC:Tweaked's ITurtleUpgrade.
package dan200.computercraft.api.turtle;

import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.upgrades.UpgradeBase;
import dan200.computercraft.api.upgrades.UpgradeType;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

/**
 * Lacks the real interface's useTool, update and upgrade data methods.
 */
public interface ITurtleUpgrade extends UpgradeBase {
    static class_5321<class_2378<UpgradeType<? extends ITurtleUpgrade>>> typeRegistry() {
        return new class_5321<>(class_2960.method_60655("computercraft", "turtle_upgrade_type"));
    }

    @Override
    UpgradeType<? extends ITurtleUpgrade> getType();

    default @Nullable IPeripheral createPeripheral(ITurtleAccess turtle, TurtleSide side) {
        return null;
    }
}
