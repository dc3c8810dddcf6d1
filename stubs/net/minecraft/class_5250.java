// Stand-in for Minecraft's MutableText (class_5250): a literal, or a translation key with its
// arguments, which getString gives as the key followed by the arguments.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : key);
        for (Object arg : args) {
            out.append(' ').append(arg);
        }
        return out.toString();
    }
}
