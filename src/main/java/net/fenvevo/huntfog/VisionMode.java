package net.fenvevo.huntfog;

/**
 * The vision mode assigned to a player.
 */
public enum VisionMode {
    /** Default, fog-free vision. */
    NONE,
    /** Sees far. */
    HUNTER,
    /** Reduced sight range. */
    SURVIVOR;

    /**
     * Ids are ordinals, so reordering the constants changes their meaning. Out-of-range ids yield
     * NONE instead of throwing.
     */
    public static VisionMode byId(int id) {
        VisionMode[] values = values();
        return (id < 0 || id >= values.length) ? NONE : values[id];
    }
}
