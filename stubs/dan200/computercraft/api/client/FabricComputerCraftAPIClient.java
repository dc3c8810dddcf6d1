// Stand-in for CC:Tweaked's FabricComputerCraftAPIClient: keeps each upgrade type's modeller.
package dan200.computercraft.api.client;

import dan200.computercraft.api.client.turtle.TurtleUpgradeModeller;
import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.upgrades.UpgradeType;

import java.util.HashMap;
import java.util.Map;

public final class FabricComputerCraftAPIClient {
    private static final Map<UpgradeType<?>, TurtleUpgradeModeller<?>> MODELLERS = new HashMap<>();

    private FabricComputerCraftAPIClient() {
    }

    public static <T extends ITurtleUpgrade> void registerTurtleUpgradeModeller(UpgradeType<T> type, TurtleUpgradeModeller<T> modeller) {
        MODELLERS.put(type, modeller);
    }

    /** Host side. */
    public static TurtleUpgradeModeller<?> getModeller(UpgradeType<?> type) {
        return MODELLERS.get(type);
    }
}
