// Stand-in for Minecraft's BlockEntity (class_2586): a type, a position, a state and the world it is in.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_1937 world;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
    }

    public class_1937 method_10997() {
        return world;
    }

    public void method_31662(class_1937 world) {
        this.world = world;
    }

    public class_2338 method_11016() {
        return pos;
    }

    public class_2591<?> method_11017() {
        return type;
    }
}
