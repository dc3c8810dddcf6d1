// Stand-in for Minecraft's Registries (class_7923): the root registry holds the others by id.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2370<>();
    public static final class_7922<class_2248> field_41175 = add("block");
    public static final class_7922<class_1792> field_41178 = add("item");
    public static final class_2378<class_2591<?>> field_41181 = add("block_entity_type");
    public static final class_2378<class_1761> field_44687 = add("item_group");

    private class_7923() {
    }

    /** Host side: puts a new registry into the root one under id; used for the game's and for CC's. */
    public static <T> class_2370<T> add(class_2960 id) {
        return class_2378.method_10230(field_41167, id, new class_2370<T>());
    }

    private static <T> class_2370<T> add(String path) {
        return add(class_2960.method_60655("minecraft", path));
    }
}
