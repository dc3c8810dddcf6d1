// Stand-in for CC:Tweaked's own start: puts the turtle upgrade type registry into the root registry
// and registers the advanced computer item.
package dan200.computercraft;

import dan200.computercraft.api.turtle.ITurtleUpgrade;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ComputerCraft {
    private ComputerCraft() {
    }

    public static void register() {
        class_7923.add(ITurtleUpgrade.typeRegistry().method_29177());
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("computercraft", "computer_advanced"),
                new class_1792(new class_1792.class_1793()));
    }
}
