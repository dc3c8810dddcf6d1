// Stand-in for a CC:Tweaked turtle: a computer that moves, with an upgrade on each side whose
// peripheral comes from the upgrade's createPeripheral. Upgrades are made from their data file, as
// CC does: its type looked up in the type registry, its item in the item registry.
package dan200.computercraft;

import com.google.gson.JsonObject;

import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.api.upgrades.UpgradeType;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Turtle extends Computer implements ITurtleAccess {
    private final Map<TurtleSide, IPeripheral> peripherals = new EnumMap<>(TurtleSide.class);

    public Turtle(class_1937 world, class_2338 pos) {
        super(world, pos);
    }

    /** Reads data/NS/computercraft/turtle_upgrade/PATH.json and makes the upgrade it names. */
    @SuppressWarnings("unchecked")
    public static ITurtleUpgrade upgrade(class_2960 id) throws IOException {
        JsonObject json = Loader.read("/data/" + id.method_12836() + "/computercraft/turtle_upgrade/" + id.method_12832() + ".json");
        class_2378<UpgradeType<? extends ITurtleUpgrade>> types = (class_2378<UpgradeType<? extends ITurtleUpgrade>>)
                class_7923.field_41167.method_10223(ITurtleUpgrade.typeRegistry().method_29177());
        UpgradeType<? extends ITurtleUpgrade> type = types.method_10223(class_2960.parse(json.get("type").getAsString()));
        return type.create(new class_1799(class_7923.field_41178.method_10223(class_2960.parse(json.get("item").getAsString()))));
    }

    public void setUpgrade(TurtleSide side, ITurtleUpgrade upgrade) {
        peripherals.put(side, upgrade.createPeripheral(this, side));
    }

    public void move(class_2350 direction) {
        pos = pos.method_10093(direction);
    }

    public Object call(TurtleSide side, String method, Object... args) throws LuaException {
        return call(peripherals.get(side), method, args);
    }

    @Override
    public class_1937 getLevel() {
        return world;
    }

    @Override
    public class_2338 getPosition() {
        return pos;
    }
}
