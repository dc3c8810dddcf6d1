// Stand-in for CC:Tweaked's AbstractTurtleUpgrade.
package dan200.computercraft.api.turtle;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public abstract class AbstractTurtleUpgrade implements ITurtleUpgrade {
    private final class_2561 adjective;
    private final class_1799 craftingItem;

    /**
     * The type argument is dropped here, while the real class keeps it and reports it back.
     */
    protected AbstractTurtleUpgrade(TurtleUpgradeType type, class_2561 adjective, class_1799 craftingItem) {
        this.adjective = adjective;
        this.craftingItem = craftingItem;
    }

    @Override
    public final class_2561 getAdjective() {
        return adjective;
    }

    @Override
    public final class_1799 getCraftingItem() {
        return craftingItem;
    }
}
