/*
 * Decides, each time fog is evaluated, whether the hunt vision radius should replace vanilla fog,
 * then writes that radius into the fog data. The check method runs first and stores the radius
 * from ClientVisionState.computeRadius in a field, and the apply method reads it back. It steps
 * aside when the camera is in any submersion state other than field_27888, when there is no camera
 * entity or client world, or when a living camera entity has either of two status effects.
 */
package net.fenvevo.huntfog.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11400;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_7285;
import net.minecraft.class_9779;
import net.fenvevo.huntfog.HuntFog;

/**
 * Vanilla fog modifier that applies the vision radius computed by {@link ClientVisionState}
 * while the camera is not submerged and not blinded.
 */
@Environment(EnvType.CLIENT)
public class HuntFogModifier extends class_11400 {

    /**
     * Written by the check method and read by the apply method, so apply uses whatever the most
     * recent check computed.
     */
    private float radius = ClientVisionState.NO_FOG;
    private boolean loggedFirstUse = false;

    @Override
    public boolean method_42593(class_5636 submersion, class_1297 cameraEntity) {
        if (submersion != class_5636.field_27888) return false; // never fight water/lava fog
        if (cameraEntity == null || class_310.method_1551().field_1687 == null) return false;
        if (cameraEntity instanceof class_1309 living
                && (living.method_6059(class_1294.field_5919) || living.method_6059(class_1294.field_38092))) return false;
        radius = ClientVisionState.computeRadius();
        // NO_FOG is the "no fog" sentinel, so any smaller radius turns the modifier on.
        return radius < ClientVisionState.NO_FOG;
    }

    @Override
    public void method_42591(class_7285 fogData, class_4184 camera, class_638 level, float renderDistance, class_9779 deltaTracker) {
        if (!loggedFirstUse) {
            loggedFirstUse = true;
            HuntFog.LOGGER.info("[huntfog] vanilla consulted our FogModifier (radius {})", radius);
        }
        float visibility = radius;
        // A render distance of zero or less is ignored, so it cannot clamp the fog to nothing; for
        // radius 15 and render distance 192 the visibility stays 15.
        if (renderDistance > 0) {
            visibility = Math.min(visibility, renderDistance);
        }
        // Fog begins at a fraction of the visibility, with a floor of 0.5; for visibility 15 and
        // ratio 0.35 it starts at 5.25, and for visibility 1 the 0.35 result is raised to 0.5.
        float envStart = Math.max(0.5f, visibility * ClientVisionState.fogStartRatio());

        // Fog start/end distances.
        fogData.field_60582 = envStart;
        fogData.field_60584 = visibility;
        fogData.field_60583 = envStart;
        fogData.field_60585 = visibility;
        fogData.field_60099 = visibility;
        // Never below 32, so a visibility of 15 still writes 32 here.
        fogData.field_60100 = Math.max(visibility, 32f);
    }
}
