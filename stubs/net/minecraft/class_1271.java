// Stand-in for Minecraft's TypedActionResult (class_1271): a result ("success", "pass", "fail") and a value.
package net.minecraft;

public class class_1271<T> {
    private final String result;
    private final T value;

    public class_1271(String result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22427(T value) {
        return new class_1271<>("success", value);
    }

    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>("fail", value);
    }

    /** Host side. */
    public String getResult() {
        return result;
    }
}
