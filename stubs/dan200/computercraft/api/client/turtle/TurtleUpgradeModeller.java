// Stand-in for CC:Tweaked's TurtleUpgradeModeller: which model an upgrade shows on a side.
package dan200.computercraft.api.client.turtle;

import dan200.computercraft.api.turtle.TurtleSide;

import net.minecraft.class_2960;

public interface TurtleUpgradeModeller<T> {
    static <T> TurtleUpgradeModeller<T> sided(class_2960 left, class_2960 right) {
        return side -> side == TurtleSide.LEFT ? left : right;
    }

    /** Host side. */
    class_2960 getModel(TurtleSide side);
}
