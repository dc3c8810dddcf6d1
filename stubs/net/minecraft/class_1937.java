// Stand-in for Minecraft's World (class_1937): block entities by position, a world
// border, build limits, and the entities spawned and explosions made, kept for the host to read.
// Sounds do nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_2784 border = new class_2784();
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final int bottomY;
    private final int height;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height) {
        this.server = server;
        this.key = key;
        this.bottomY = bottomY;
        this.height = height;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public long method_8510() {
        return server.time;
    }

    public class_2784 method_8621() {
        return border;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public int method_31600() {
        return bottomY + height;
    }

    public boolean method_24794(class_2338 pos) {
        return pos.method_10264() >= bottomY && pos.method_10264() < method_31600()
                && Math.abs(pos.method_10263()) < 30000000 && Math.abs(pos.method_10260()) < 30000000;
    }

    /** Places the block; one that implements class_2343 gets its block entity, as in the game. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                method_8438(blockEntity);
            }
        }
        // Always true here, and the state itself is not kept; the game stores it and gives false
        // when nothing changed or the position is outside the world.
        return true;
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 source) {
        // Only records the explosion; the game also damages entities and breaks blocks around it.
        class_1927 explosion = new class_1927(x, y, z, power);
        explosions.add(explosion);
        return explosion;
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public enum class_7867 {
        field_40891
    }
}
