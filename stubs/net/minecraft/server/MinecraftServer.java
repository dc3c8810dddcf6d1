// Stand-in for Minecraft's MinecraftServer: an overworld and a nether, a world time the host
// advances, and the saved data that save() writes and that a new server starts on.
package net.minecraft.server;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public abstract class MinecraftServer {
    public long time;
    private final class_2487 saved;
    private final class_3218 overworld;
    private final class_3218 nether;

    protected MinecraftServer(class_2487 saved) {
        this.saved = saved;
        this.overworld = world("overworld", -64, 384);
        this.nether = world("the_nether", 0, 256);
    }

    private class_3218 world(String path, int bottomY, int height) {
        class_2487 data = saved.method_10562(path);
        saved.method_10566(path, data);
        return new class_3218(this, new class_5321<>(class_2960.method_60655("minecraft", path)), bottomY, height, data);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    /** Host side. */
    public class_3218 getNether() {
        return nether;
    }

    /** Host side: saves every world's dirty data and gives the saved NBT back. */
    public class_2487 save() {
        overworld.method_17983().save();
        nether.method_17983().save();
        return saved;
    }
}
