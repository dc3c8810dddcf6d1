// Stand-in for Minecraft's AbstractBlock (class_4970) and its Settings (class_2251).
package net.minecraft;

/**
 * method_9630 copies only hardness, resistance, sounds and the tool flag, while the game's copy
 * carries over many more settings.
 */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        private float hardness;
        private float resistance;
        private class_2498 sounds;
        private boolean toolRequired;

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.hardness = block.settings.hardness;
            copy.resistance = block.settings.resistance;
            copy.sounds = block.settings.sounds;
            copy.toolRequired = block.settings.toolRequired;
            return copy;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }
    }
}
