// Stand-in for CC:Tweaked's UpgradeBase.
package dan200.computercraft.api.upgrades;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Lacks the real interface's isItemSuitable and upgrade data defaults.
 */
public interface UpgradeBase {
    UpgradeType<?> getType();

    class_2561 getAdjective();

    class_1799 getCraftingItem();
}
