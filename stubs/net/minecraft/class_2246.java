// Stand-in for Minecraft's Blocks (class_2246): only the iron block, whose settings the mod copies.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10085 = new class_2248(new class_4970.class_2251().method_9629(5.0f, 6.0f)
            .method_9626(class_2498.field_11533).method_29292());

    private class_2246() {
    }
}
