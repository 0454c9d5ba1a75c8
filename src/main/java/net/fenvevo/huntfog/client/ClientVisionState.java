package net.fenvevo.huntfog.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.fenvevo.huntfog.ModItems;
import net.fenvevo.huntfog.VisionMode;
import net.fenvevo.huntfog.network.VisionSyncPayload;

/** Client-side mirror of the server's vision state, kept up to date by {@link VisionSyncPayload}. */
@Environment(EnvType.CLIENT)
public final class ClientVisionState {

    /** Value used when fog is effectively disabled. */
    public static final float NO_FOG = 1.0e9f;

    /**
     * Defaults until the first sync packet arrives. Only mode and the cache are reset on
     * disconnect; the other fields keep their last synced values.
     */
    private static VisionMode mode = VisionMode.NONE;
    private static float hunterRange = 15f;
    private static float survivorRange = 7.5f;
    private static float flashlightRange = 20f;

    private static boolean groundFogEnabled = false;
    private static float groundFogEnd = 22f;
    private static float groundFogHeight = 3f;
    private static float groundFogFalloff = 9f;
    private static float fogStartRatio = 0.35f;

    private static boolean forceFirstPerson = true;
    private static int fogColorRgb = 0x08080C;
    private static float fogColorStrength = 1.0f;

    // Cache for the below-the-camera-block query so it is only recomputed when the camera changes block.
    private static long cacheKey = Long.MIN_VALUE;
    /**
     * Valid only while cacheKey matches the current camera block. Long.MIN_VALUE marks it as
     * empty, which forces a rescan on the next query.
     */
    private static float cachedHeight = NO_FOG;

    private ClientVisionState() {}

    /** Applies a server sync packet. */
    public static void apply(VisionSyncPayload p) {
        mode = VisionMode.byId(p.mode());
        hunterRange = p.hunterRange();
        survivorRange = p.survivorRange();
        flashlightRange = p.flashlightRange();
        groundFogEnabled = p.groundFogEnabled();
        groundFogEnd = p.groundFogEnd();
        groundFogHeight = p.groundFogHeight();
        groundFogFalloff = p.groundFogFalloff();
        fogStartRatio = p.fogStartRatio();
        forceFirstPerson = p.forceFirstPerson();
        fogColorRgb = p.fogColorRgb();
        fogColorStrength = p.fogColorStrength();
        cacheKey = Long.MIN_VALUE; // invalidate ground-fog column cache
    }

    public static void reset() {
        mode = VisionMode.NONE;
        cacheKey = Long.MIN_VALUE;
    }

    public static VisionMode mode() {
        return mode;
    }

    public static float fogStartRatio() {
        return fogStartRatio;
    }

    public static int fogColorRgb() {
        return fogColorRgb;
    }

    public static float fogColorStrength() {
        return fogColorStrength;
    }

    /**
     * The lock applies only to hunters. Survivors and NONE keep a free perspective even when
     * forceFirstPerson is set.
     */
    public static boolean shouldLockFirstPerson() {
        return forceFirstPerson && mode == VisionMode.HUNTER;
    }

    /**
     * Computes the effective fog radius for the current local player.
     * Returns {@link #NO_FOG} when no fog should be applied.
     */
    public static float computeRadius() {
        class_310 mc = class_310.method_1551();
        // NONE mode starts at NO_FOG, so any fog it gets comes from the ground band alone.
        float radius = NO_FOG;

        switch (mode) {
            case HUNTER -> radius = hunterRange;
            case SURVIVOR -> radius = holdingFlashlight(mc) ? flashlightRange : survivorRange;
            default -> {
                // no fog from mode
            }
        }

        if (groundFogEnabled) {
            float aboveGround = heightAboveGround(mc);
            // Only cameras lower than height + falloff are affected: 3 + 9 = 12 blocks with the
            // defaults. Math.min keeps the tighter of the mode radius and the ground radius.
            float band = groundFogHeight + groundFogFalloff;
            if (aboveGround < band) {
                // Falloff is floored at 0.01 so that a zero falloff from the server cannot divide
                // by zero. With the defaults, a camera 7.5 blocks up gives (7.5 - 3) / 9 = 0.5.
                float t = class_3532.method_15363((aboveGround - groundFogHeight) / Math.max(groundFogFalloff, 0.01f), 0f, 1f);
                // Across the band the radius widens from groundFogEnd to the render distance (chunks
                // of 16 blocks), so the fog thins out rather than vanishing just above the height.
                float groundRadius = class_3532.method_16439(t, groundFogEnd, mc.field_1690.method_42503().method_41753() * 16f);
                radius = Math.min(radius, groundRadius);
            }
        }

        return radius;
    }

    private static boolean holdingFlashlight(class_310 mc) {
        class_746 player = mc.field_1724;
        return player != null
                && (player.method_6047().method_31574(ModItems.FLASHLIGHT) || player.method_6079().method_31574(ModItems.FLASHLIGHT));
    }

    /** Distance from the camera down to the first non-air block below it, scanned just past the ground band. */
    private static float heightAboveGround(class_310 mc) {
        class_638 level = mc.field_1687;
        // With no world or renderer there is no ground to measure. The cache is left untouched.
        if (level == null || mc.field_1773 == null) return NO_FOG;

        class_243 cam = mc.field_1773.method_19418().method_71156();
        int cx = class_3532.method_15357(cam.field_1352);
        int cy = class_3532.method_15357(cam.field_1351);
        int cz = class_3532.method_15357(cam.field_1350);

        // The key comes from block coordinates only, so moving within the same block reuses the
        // cached height.
        long key = (((long) cx * 31 + cy) * 31) + cz;
        if (key == cacheKey) {
            return cachedHeight;
        }

        // Scans the band plus 2 blocks: 12 + 2 = 14 with the defaults, so dy runs 0..14. Ground
        // below that leaves NO_FOG, which is already outside the band.
        int scan = class_3532.method_15386(groundFogHeight + groundFogFalloff) + 2;
        class_2338.class_2339 pos = new class_2338.class_2339();
        float result = NO_FOG;
        for (int dy = 0; dy <= scan; dy++) {
            pos.method_10103(cx, cy - dy, cz);
            if (!level.method_8320(pos).method_26215()) {
                // Distance from the camera down to the top face of this block.
                result = (float) (cam.field_1351 - (cy - dy + 1));
                break;
            }
        }

        cacheKey = key;
        // A solid block at dy = 0 puts the camera inside it and gives a negative value, floored
        // here to 0.
        cachedHeight = Math.max(result, 0f);
        return cachedHeight;
    }
}
