// Stand-in for Minecraft's Entity (class_1297): a world and a position.
package net.minecraft;

public abstract class class_1297 {
    protected final class_1937 world;
    private double x;
    private double y;
    private double z;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }
}
