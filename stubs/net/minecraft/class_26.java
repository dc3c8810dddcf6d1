// Stand-in for Minecraft's PersistentStateManager (class_26): gives the state stored under a name,
// else reads it from the saved NBT through the Type's deserializer, else builds a new one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();
    private final class_2487 saved;

    public class_26(class_2487 saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        return (T) states.computeIfAbsent(name, key -> saved.method_10545(key)
                ? type.deserializer().apply(saved.method_10562(key), null)
                : type.constructor().get());
    }

    /** Host side: writes every dirty state into the saved NBT. */
    public void save() {
        states.forEach((name, state) -> {
            if (state.isDirty()) {
                saved.method_10566(name, state.method_75(new class_2487(), null));
                state.setDirty(false);
            }
        });
    }
}
