package net.minecraft;

/** Stand-in for Minecraft's permission check. */
public interface class_12090 {

    boolean allows(int level);

    /** Stand-in for the check that requires one permission. */
    record class_12092(class_12087 permission) implements class_12090 {
        @Override
        public boolean allows(int level) {
            return permission.allows(level);
        }
    }
}
