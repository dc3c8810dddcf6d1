// Stand-in for CC:Tweaked's IPeripheral.
package dan200.computercraft.api.peripheral;

import org.jetbrains.annotations.Nullable;

/**
 * Lacks the real interface's attach, detach and getTarget defaults.
 */
public interface IPeripheral {
    String getType();

    boolean equals(@Nullable IPeripheral other);
}
