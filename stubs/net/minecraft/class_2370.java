// Stand-in for Minecraft's SimpleRegistry (class_2370), here also the defaulted one: keeps entries
// in registration order, looked up by id either way. Registering an id twice is refused, as in the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    void add(class_2960 id, T entry) {
        if (entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("already registered: " + id);
        }
    }

    @Override
    public class_2960 method_10221(Object entry) {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }
}
