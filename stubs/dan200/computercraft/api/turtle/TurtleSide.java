// Stand-in for CC:Tweaked's TurtleSide.
package dan200.computercraft.api.turtle;

public enum TurtleSide {
    LEFT,
    RIGHT
}
