// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots, one of them selected.
package net.minecraft;

public class class_1661 extends class_1277 {
    public int selectedSlot;

    public class_1661() {
        super(36);
    }
}
