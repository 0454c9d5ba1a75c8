package net.minecraft;

/** Stand-in for Minecraft's permission. */
public interface class_12087 {

    boolean allows(int level);

    /** Stand-in for the permission of a command level. */
    record class_12089(class_12094 level) implements class_12087 {
        @Override
        public boolean allows(int level) {
            return level >= this.level.level;
        }
    }
}
