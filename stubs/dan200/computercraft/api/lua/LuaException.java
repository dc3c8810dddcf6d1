// Stand-in for CC:Tweaked's LuaException: the error a Lua call raises.
package dan200.computercraft.api.lua;

public class LuaException extends Exception {
    public LuaException(String message) {
        super(message);
    }
}
