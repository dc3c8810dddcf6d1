// Stand-in for Minecraft's PlayerEntity (class_1657): a name, a 36-slot inventory whose selected slot
// is the main hand, a creative flag the host sets, and the messages sent to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public boolean creative;
    private final class_2561 name;
    private final class_1661 inventory = new class_1661();

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = class_2561.method_43470(name);
    }

    public class_2561 method_5477() {
        return name;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(inventory.selectedSlot);
    }
}
