package net.fenvevo.huntfog.mixin.common;

import net.minecraft.class_1918;
import net.minecraft.class_3218;
import net.fenvevo.huntfog.HuntFogConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Optionally forbids command block execution server-side. */
@Mixin(class_1918.class)
public class CommandBlockExecutorMixin {

    /**
     * Cancels the command block execution when
     * {@link HuntFogConfig#disableCommandBlocks} is {@code true}, forcing the method to
     * return {@code false}.
     *
     * @see HuntFogConfig#disableCommandBlocks
     */
    @Inject(method = "method_8301", at = @At("HEAD"), cancellable = true)
    private void huntfog$blockExecution(class_3218 world, CallbackInfoReturnable<Boolean> cir) {
        // Config is read on every call, so toggling the flag affects the next execution without a
        // restart. Returning false cancels the execution.
        if (HuntFogConfig.get().disableCommandBlocks) {
            cir.setReturnValue(false);
        }
    }
}
