package net.fenvevo.huntfog.mixin.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11400;
import net.minecraft.class_758;
import net.fenvevo.huntfog.HuntFog;
import net.fenvevo.huntfog.client.HuntFogModifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Registers {@link HuntFogModifier} into {@link class_758#field_60586} during the
 * static initializer.
 *
 * <p>This mixin is {@code client}-only.
 */
@Mixin(class_758.class)
public class FogRendererMixin {

    /**
     * Shadows the private static field {@link class_758#field_60586}, the immutable
     * fog-modifier registration list, so this mixin can read and replace it.
     */
    @Shadow
    @Final
    @Mutable
    private static List<class_11400> field_60586;

    /**
     * Inserts {@link HuntFogModifier} at the front of {@code field_60586} immediately
     * after {@code <clinit>} completes, so the modifier comes first in the iteration
     * order.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void huntfog$registerFogModifier(CallbackInfo ci) {
        // This runs once, after the static initializer has already populated the original list.
        List<class_11400> rebuilt = new ArrayList<>();
        rebuilt.add(new HuntFogModifier());
        // Prepending places HuntFogModifier ahead of every existing modifier in iteration order.
        rebuilt.addAll(field_60586);
        // List.copyOf keeps the field immutable as before, and it throws if any element is null.
        field_60586 = List.copyOf(rebuilt);
        HuntFog.LOGGER.info("[huntfog] fog modifier registered, list size now {}", rebuilt.size());
    }
}
