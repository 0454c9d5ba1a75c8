package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's LivingEntity: health, status effects and damage. */
public abstract class class_1309 extends class_1297 {

    protected final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public float health = 20;

    protected class_1309(String name) {
        super(name);
    }

    /** Adds the effect, keeping the stronger (then the longer) of it and one already there. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.effect);
        if (old != null && (old.amplifier > effect.amplifier || old.amplifier == effect.amplifier && old.duration > effect.duration)) {
            return false;
        }
        effects.put(effect.effect, effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    /** Takes the damage; the entity dies at zero health. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        if (health <= 0) System.out.println(method_5820() + " died");
        return true;
    }

    /** Counts the effects' durations down by one tick and drops those that ran out. */
    public void tickEffects() {
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext();) {
            if (--it.next().duration <= 0) it.remove();
        }
    }

    public Iterable<class_1293> effects() {
        return effects.values();
    }
}
