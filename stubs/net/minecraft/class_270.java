package net.minecraft;

/** Stand-in for Minecraft's AbstractTeam and its rules. */
public abstract class class_270 {

    /** Stand-in for AbstractTeam.VisibilityRule. */
    public enum class_272 {
        ALWAYS("always"),
        field_1443("never");

        private final String label;

        class_272(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /** Stand-in for AbstractTeam.CollisionRule. */
    public enum class_271 {
        field_1437;

        @Override
        public String toString() {
            return "always";
        }
    }
}
