// Stand-in for Minecraft's SoundEvents (class_3417): the two the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14702 = new class_3414();
    public static final class_3414 field_14865 = new class_3414();

    private class_3417() {
    }
}
