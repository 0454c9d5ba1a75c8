package net.minecraft;

/** Stand-in for Minecraft's camera Perspective. */
public enum class_5498 {
    field_26664("first"),
    THIRD_PERSON_BACK("back"),
    THIRD_PERSON_FRONT("front");

    private final String label;

    class_5498(String label) {
        this.label = label;
    }

    public static class_5498 byLabel(String label) {
        for (class_5498 p : values()) {
            if (p.label.equals(label)) return p;
        }
        throw new IllegalArgumentException("no perspective " + label + " (first, back or front)");
    }

    /**
     * Prints the label; Minecraft's Perspective prints its constant name.
     */
    @Override
    public String toString() {
        return label;
    }
}
