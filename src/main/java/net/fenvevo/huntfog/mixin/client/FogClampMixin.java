package net.fenvevo.huntfog.mixin.client;

import java.nio.ByteBuffer;

import net.minecraft.class_758;
import net.fenvevo.huntfog.HuntFog;
import net.fenvevo.huntfog.client.ClientVisionState;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the fog-UBO inputs, clamps the fog distances to the vision radius and
 * blends the fog color toward the configured color.
 *
 * <p>This mixin is {@code client}-only.
 */
@Mixin(class_758.class)
public class FogClampMixin {

    /** Self-diagnostic: how many times the fog-UBO write method has been sampled. */
    @Unique
    private static int huntfog$samplesLogged = 0;

    /**
     * Returns {@code true} when this value is part of a no-fog rendering pass, marked by
     * an effectively infinite distance.
     */
    @Unique
    private static boolean huntfog$isNoFogPass(float value) {
        // Distances at or above 1.0e30 mark a pass with no fog. Every clamp below returns these
        // unchanged so those passes stay fog-free.
        return value >= 1.0e30f;
    }

    /**
     * Derives the "fog-start" distance for shaders that treat fog start separately from
     * end, using {@link ClientVisionState#fogStartRatio()} and a floor so it never
     * collapses to near zero.
     */
    @Unique
    private static float huntfog$start(float radius) {
        // The 0.5 floor keeps fog start above zero. For example, radius 16 with ratio 0.25 gives
        // 4, while radius 1 gives 0.25 and is raised to 0.5.
        return Math.max(0.5f, radius * ClientVisionState.fogStartRatio());
    }

    /**
     * Samples the values that arrive into the fog-UBO assembly method, logging the first
     * two invocations for diagnosability.
     */
    @Inject(method = "method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V", at = @At("HEAD"))
    private void huntfog$sample(ByteBuffer buffer, int bufPos, Vector4f fogColor,
            float environmentalStart, float environmentalEnd,
            float renderDistanceStart, float renderDistanceEnd,
            float skyEnd, float cloudEnd, CallbackInfo ci) {
        // Only the first two calls are logged, so a method that runs every frame does not flood
        // the log.
        if (huntfog$samplesLogged < 2) {
            huntfog$samplesLogged++;
            HuntFog.LOGGER.info("[huntfog] fogUBO bufPos={} envStart={} envEnd={} rdStart={} rdEnd={} skyEnd={} cloudEnd={} ourRadius={}",
                    bufPos, environmentalStart, environmentalEnd,
                    renderDistanceStart, renderDistanceEnd, skyEnd, cloudEnd,
                    ClientVisionState.computeRadius());
        }
    }

    /**
     * Overrides fog-color only while a vision radius is active, blending the vanilla
     * color toward {@link ClientVisionState#fogColorRgb()} by
     * {@link ClientVisionState#fogColorStrength()}.
     */
    @ModifyVariable(method = "method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V", at = @At("HEAD"), argsOnly = true, index = 3)
    private Vector4f huntfog$fogColor(Vector4f value) {
        float radius = ClientVisionState.computeRadius();
        // A radius of NO_FOG or more means no vision limit is active, so the vanilla color is kept.
        // A null color is passed through untouched.
        if (radius >= ClientVisionState.NO_FOG || value == null) {
            return value;
        }

        int rgb = ClientVisionState.fogColorRgb();
        // Strength is clamped to 0..1 so the blend never overshoots the target color or moves away
        // from it.
        float s = Math.max(0f, Math.min(1f, ClientVisionState.fogColorStrength()));
        // Channels are unpacked from 0xRRGGBB. For example, 0xFF8000 gives 1.0, about 0.502 and
        // 0.0.
        float tr = ((rgb >> 16) & 0xFF) / 255f;
        float tg = ((rgb >> 8) & 0xFF) / 255f;
        float tb = (rgb & 0xFF) / 255f;
        // A new vector is returned rather than mutating the argument, and alpha is kept. With s =
        // 0.5, a red of 0.2 blended toward 1.0 becomes 0.6.
        return new Vector4f(
                value.x + (tr - value.x) * s,
                value.y + (tg - value.y) * s,
                value.z + (tb - value.z) * s,
                value.w);
    }

    /** Clamps the environmental-start distance to the fog-start derived from the radius. */
    @ModifyVariable(method = "method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V", at = @At("HEAD"), argsOnly = true, index = 4)
    private float huntfog$environmentalStart(float value) {
        if (huntfog$isNoFogPass(value)) {
            return value;
        }
        float radius = ClientVisionState.computeRadius();
        // Math.min only ever pulls fog closer, so a vanilla start already nearer than the derived
        // start is kept.
        return radius >= ClientVisionState.NO_FOG ? value : Math.min(value, huntfog$start(radius));
    }

    /** Clamps the environmental-end distance to the computed radius. */
    @ModifyVariable(method = "method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V", at = @At("HEAD"), argsOnly = true, index = 5)
    private float huntfog$environmentalEnd(float value) {
        if (huntfog$isNoFogPass(value)) {
            return value;
        }
        float radius = ClientVisionState.computeRadius();
        // End is capped at the radius itself, so fog reaches full density at the vision edge.
        return radius >= ClientVisionState.NO_FOG ? value : Math.min(value, radius);
    }

    /** Clamps the render-distance-start distance to the fog-start derived from the radius. */
    @ModifyVariable(method = "method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V", at = @At("HEAD"), argsOnly = true, index = 6)
    private float huntfog$renderDistanceStart(float value) {
        if (huntfog$isNoFogPass(value)) {
            return value;
        }
        float radius = ClientVisionState.computeRadius();
        return radius >= ClientVisionState.NO_FOG ? value : Math.min(value, huntfog$start(radius));
    }

    /** Clamps the render-distance-end distance to the computed radius. */
    @ModifyVariable(method = "method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V", at = @At("HEAD"), argsOnly = true, index = 7)
    private float huntfog$renderDistanceEnd(float value) {
        if (huntfog$isNoFogPass(value)) {
            return value;
        }
        float radius = ClientVisionState.computeRadius();
        return radius >= ClientVisionState.NO_FOG ? value : Math.min(value, radius);
    }
}
