package net.minecraft;

/** Stand-in for Minecraft's DamageSource: damage of one damage type. */
public final class class_1282 {

    private final class_5321<class_8110> type;

    public class_1282(class_5321<class_8110> type) {
        this.type = type;
    }

    public boolean method_49708(class_5321<class_8110> type) {
        return this.type.equals(type);
    }
}
