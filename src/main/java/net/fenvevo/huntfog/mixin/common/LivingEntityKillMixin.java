/*
 * Returns false at the start of the injected class_1309 method, skipping its body, but only while
 * immuneToKillCommand is on and a class_1657 instance gets a source matching
 * class_8111.field_44869.
 */
package net.fenvevo.huntfog.mixin.common;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_8111;
import net.fenvevo.huntfog.HuntFogConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Optionally makes players immune to kill-command damage, server-authoritative. */
@Mixin(class_1309.class)
public class LivingEntityKillMixin {

    @Inject(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z",
            at = @At("HEAD"), cancellable = true)
    private void huntfog$blockKillCommand(class_3218 world, class_1282 source, float amount,
                                          CallbackInfoReturnable<Boolean> cir) {
        // The config is read on each call, so toggling the flag applies at once.
        if (!HuntFogConfig.get().immuneToKillCommand) return;
        // Casting through Object lets the check compile, since the mixin class itself is unrelated
        // to class_1657; at runtime this is the target entity.
        if (((Object) this instanceof class_1657)
                && source.method_49708(class_8111.field_44869)) {
            cir.setReturnValue(false);
        }
    }
}
