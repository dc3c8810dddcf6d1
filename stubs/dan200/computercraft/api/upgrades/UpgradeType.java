// Stand-in for CC:Tweaked's UpgradeType: makes an upgrade from the item its data file names.
package dan200.computercraft.api.upgrades;

import java.util.function.Function;

import net.minecraft.class_1799;

public interface UpgradeType<T extends UpgradeBase> {
    static <T extends UpgradeBase> UpgradeType<T> simpleWithCustomItem(Function<class_1799, T> factory) {
        return factory::apply;
    }

    /** Host side. */
    T create(class_1799 item);
}
