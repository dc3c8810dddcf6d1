// Stand-in for a CC:Tweaked computer: finds the peripheral next to it through PeripheralLookup and
// calls one of its @LuaFunction methods by name, as a Lua program's peripheral.call does. Lua numbers
// come in as Double; a LuaException comes back with its message.
package dan200.computercraft;

import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.PeripheralLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class Computer {
    protected final class_1937 world;
    protected class_2338 pos;

    public Computer(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
    }

    public Object call(class_2350 side, String method, Object... args) throws LuaException {
        return call(PeripheralLookup.get().find(world, pos.method_10093(side), side), method, args);
    }

    protected static Object call(IPeripheral peripheral, String name, Object... args) throws LuaException {
        if (peripheral == null) {
            throw new LuaException("No peripheral attached");
        }
        for (Method method : peripheral.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(LuaFunction.class)) {
                try {
                    return method.invoke(peripheral, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof LuaException lua) {
                        throw lua;
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    throw new LuaException("bad arguments to " + name);
                }
            }
        }
        throw new LuaException("No such method " + name);
    }
}
