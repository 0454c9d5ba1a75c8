package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance: effect, duration in ticks, amplifier and flags. */
public final class class_1293 {

    final class_6880<class_1291> effect;
    /**
     * This stub has no tick method of its own, unlike Minecraft's instance; class_1309.tickEffects
     * counts the duration down instead.
     */
    int duration;
    final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public boolean method_5591() {
        return ambient;
    }

    public boolean method_5592() {
        return showParticles;
    }

    @Override
    public String toString() {
        return effect.value().name() + " amplifier " + amplifier + " for " + duration + " ticks"
                + (ambient ? ", ambient" : "") + (showParticles ? ", particles" : ", no particles") + (showIcon ? ", icon" : "");
    }
}
