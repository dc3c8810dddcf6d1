// Stand-in for Minecraft's NbtCompound (class_2487): typed values by key, kept in memory. A getter
// gives the type's default when the key holds nothing of its type, as the game does.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return (class_2520) values.put(key, element);
    }

    /**
     * The type argument is ignored here; the game gives an empty list unless the stored list holds
     * that element type.
     */
    public class_2499 method_10554(String key, int type) {
        return get(key, class_2499.class, new class_2499());
    }

    public class_2487 method_10562(String key) {
        return get(key, class_2487.class, new class_2487());
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_25927(String key, UUID value) {
        values.put(key, value);
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID method_25926(String key) {
        return (UUID) values.get(key);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return get(key, String.class, "");
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    /**
     * Only a stored double counts here, and in the getter below only a stored long; the game
     * converts any stored number.
     */
    public double method_10574(String key) {
        return get(key, Double.class, 0.0);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public long method_10537(String key) {
        return get(key, Long.class, 0L);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return get(key, Boolean.class, false);
    }
}
