// Stand-in for CC:Tweaked's ITurtleAccess: the turtle an upgrade sits on.
package dan200.computercraft.api.turtle;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface ITurtleAccess {
    class_1937 getLevel();

    class_2338 getPosition();
}
