package net.minecraft;

/** Stand-in for Minecraft's Item: knows its registry id from its settings. */
public class class_1792 {

    private final class_1793 settings;

    /**
     * Minecraft's constructor rejects settings without an id; this one accepts them.
     */
    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return settings.key.value().toString();
    }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
