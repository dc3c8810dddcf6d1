// Stand-in for Minecraft's ChestBlockEntity (class_2595): a block entity with 27 slots.
package net.minecraft;

/**
 * method_5431 has an empty body here, while the game's version flags the block entity for saving.
 */
public class class_2595 extends class_2586 implements class_1263 {
    private final class_1277 slots = new class_1277(27);

    public class_2595(class_2338 pos) {
        super(null, pos, null);
    }

    @Override
    public int method_5439() {
        return slots.method_5439();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slots.method_5438(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        slots.method_5447(slot, stack);
    }

    @Override
    public void method_5431() {
    }
}
