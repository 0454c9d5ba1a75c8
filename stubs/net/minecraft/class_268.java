package net.minecraft;

/** Stand-in for Minecraft's Team: a scoreboard team's name and rules. */
public final class class_268 extends class_270 {

    private final String name;
    private class_272 nameTagVisibility = class_272.ALWAYS;
    private boolean friendlyFire = true;
    private boolean showFriendlyInvisibles = true;
    private class_271 collisionRule = class_271.field_1437;

    public class_268(String name) {
        this.name = name;
    }

    /**
     * These setters only store the value; Minecraft's Team also reports each change to its
     * scoreboard.
     */
    public void method_1149(class_272 rule) {
        nameTagVisibility = rule;
    }

    public void method_1135(boolean allowed) {
        friendlyFire = allowed;
    }

    public void method_1143(boolean show) {
        showFriendlyInvisibles = show;
    }

    public void method_1145(class_271 rule) {
        collisionRule = rule;
    }

    @Override
    public String toString() {
        return name + " (nametag " + nameTagVisibility + ", friendly fire " + friendlyFire + ", sees invisible friends "
                + showFriendlyInvisibles + ", collision " + collisionRule + ")";
    }
}
