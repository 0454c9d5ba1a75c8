package net.fenvevo.huntfog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

/**
 * Places a light block where a survivor holding the flashlight is looking.
 *
 * <p>Each tick it walks the survivor's aim ray and puts a single light block in
 * the last air cell before the first block other than air or light within range, or in the last
 * air cell of the ray when nothing is hit. The previously placed block is removed
 * as soon as the aim point moves, the flashlight is lowered, or the player stops
 * being a survivor.
 *
 * <p>Set {@code flashlightLightsBlocks} to {@code false} in {@code huntfog.json}
 * to disable it entirely.
 */
public final class FlashlightLight {

    /** Last block each player's light was placed at, so it can be moved/cleared. */
    private static final Map<UUID, class_2338> ACTIVE = new HashMap<>();

    /** World each light was placed in, which is no longer the player's after a dimension change. */
    private static final Map<UUID, class_3218> WORLDS = new HashMap<>();

    /** Ray step in blocks (sub-block so the aim point lands on the surface you see). */
    private static final double STEP = 0.4;

    private FlashlightLight() {}

    /**
     * This runs every server tick, not on HuntFog's 20-tick interval, so the light follows the aim
     * without lag.
     */
    public static void tick(MinecraftServer server) {
        HuntFogConfig cfg = HuntFogConfig.get();
        for (class_3222 player : server.method_3760().method_14571()) {
            boolean lit = cfg.flashlightLightsBlocks
                    && VisionManager.get(player) == VisionMode.SURVIVOR
                    && (player.method_6047().method_31574(ModItems.FLASHLIGHT)
                        || player.method_6079().method_31574(ModItems.FLASHLIGHT));
            // A null target clears any light, so lowering the flashlight or leaving Survivor
            // removes the block on the very next tick.
            moveTo(player, lit ? findSpot(player, cfg.flashlightLightRange) : null);
        }

        // Put out the lights of players who are no longer online and forget their entries.
        Iterator<Map.Entry<UUID, class_2338>> it = ACTIVE.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, class_2338> entry = it.next();
            if (server.method_3760().method_14602(entry.getKey()) == null) {
                class_3218 world = WORLDS.remove(entry.getKey());
                if (world.method_8320(entry.getValue()).method_27852(class_2246.field_31037)) {
                    world.method_8652(entry.getValue(), class_2246.field_10124.method_9564(), 2);
                }
                it.remove();
            }
        }
    }

    /**
     * Walks the aim ray and returns the air cell just in front of the first
     * block other than air or light it hits, or the last air cell of the ray when it reaches
     * range without touching anything ({@code null} if no air cell was passed).
     */
    private static class_2338 findSpot(class_3222 player, float range) {
        class_3218 world = player.method_51469();
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0F);
        class_2338 prevAir = null; // last air cell along the ray = face we came through

        class_2338.class_2339 mut = new class_2338.class_2339();
        // The ray starts 1 block from the eye so the player's own head cell is never tested. With
        // range 20 and STEP 0.4 it samples t = 1.0, 1.4, … 19.8, which is 48 points.
        for (double t = 1.0; t <= range; t += STEP) {
            double x = eye.field_1352 + look.field_1352 * t;
            double y = eye.field_1351 + look.field_1351 * t;
            double z = eye.field_1350 + look.field_1350 * t;
            mut.method_10103(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));

            if (!world.method_8320(mut).method_26215() && !world.method_8320(mut).method_27852(class_2246.field_31037)) {
                // Hit a block: light lives in the air cell we crossed the face through. Light blocks
                // are passed, so the ray does not stop at the light it placed itself.
                return prevAir;
            }
            // mut is overwritten on every step, so prevAir must hold its own position rather than
            // refer to mut.
            prevAir = mut.method_10062();
        }
        // Nothing solid in range — light the far end of the ray.
        return prevAir;
    }

    /**
     * Relocate {@code player}'s light to {@code target}. {@code null} clears it.
     * No-ops if the light is already exactly there.
     */
    private static void moveTo(class_3222 player, class_2338 target) {
        UUID id = player.method_5667();
        class_2338 current = ACTIVE.get(id);
        // When both current and target are null, the code falls through harmlessly, because
        // neither branch below runs.
        if (current != null && current.equals(target) && WORLDS.get(id) == player.method_51469()) return;

        class_3218 world = player.method_51469();
        if (current != null) {
            // Clear the old light, in the world it was placed in, only if it's still a light block.
            class_3218 lightWorld = WORLDS.remove(id);
            if (lightWorld.method_8320(current).method_27852(class_2246.field_31037)) {
                lightWorld.method_8652(current, class_2246.field_10124.method_9564(), 2);
            }
            // The entry is dropped even when the block was already gone or replaced, so the map
            // never points at a non-light block.
            ACTIVE.remove(id);
        }

        // Only air is replaced, so a block placed there is never overwritten. If the spot isn't
        // air, no entry is kept and the next tick tries again.
        if (target != null && world.method_8320(target).method_26215()) {
            world.method_8652(target, class_2246.field_31037.method_9564(), 2);
            ACTIVE.put(id, target.method_10062());
            WORLDS.put(id, world);
        }
    }

    /** Removes any active light for {@code player}. */
    public static void clear(class_3222 player) {
        moveTo(player, null);
    }
}
