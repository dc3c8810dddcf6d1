// Stand-in for Minecraft's ServerWorld (class_3218): its own saved data; particles do nothing.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * method_14199 ignores its arguments and returns 0, while the game's sends particles to nearby
 * players.
 */
public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, class_2487 saved) {
        super(server, key, bottomY, height);
        this.persistentStateManager = new class_26(saved);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        return 0;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }
}
