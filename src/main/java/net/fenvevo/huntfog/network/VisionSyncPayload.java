package net.fenvevo.huntfog.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.fenvevo.huntfog.HuntFog;
import net.fenvevo.huntfog.HuntFogConfig;
import net.fenvevo.huntfog.VisionMode;

/**
 * Single S2C payload that carries the authoritative game state: the player's vision mode,
 * per-faction view distances, ground-fog parameters, the forced-first-person flag, and
 * the custom fog color/strength.
 *
 * <p>The {@code mode} is carried as a raw {@code int} ordinal of {@link VisionMode}.
 */
public record VisionSyncPayload(int mode, float hunterRange, float survivorRange,
                                float flashlightRange,
                                boolean groundFogEnabled, float groundFogEnd,
                                float groundFogHeight, float groundFogFalloff,
                                float fogStartRatio, boolean forceFirstPerson,
                                int fogColorRgb, float fogColorStrength)
        implements class_8710 {

    /** The payload identifier {@code huntfog:vision_sync}, used for channel registration. */
    public static final class_8710.class_9154<VisionSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(HuntFog.MOD_ID, "vision_sync"));

    /** Wire codec, writing and reading the fields in declaration order. */
    public static final class_9139<class_2540, VisionSyncPayload> CODEC =
            class_9139.method_56438(VisionSyncPayload::write, VisionSyncPayload::read);

    /**
     * Builds a payload reflecting a player's mode and all config fields.
     *
     * @param mode the player's {@link VisionMode} to send
     * @return a fully populated payload ready to send
     */
    public static VisionSyncPayload of(VisionMode mode) {
        HuntFogConfig c = HuntFogConfig.get();
        // mode is sent as an ordinal, so reordering or inserting VisionMode constants changes what
        // a client reads. Both sides must share the same enum order.
        return new VisionSyncPayload(mode.ordinal(),
                c.hunterViewDistance,
                c.survivorViewDistance,
                c.flashlightViewDistance,
                c.groundFogEnabled,
                c.groundFogEnd,
                c.groundFogHeight,
                c.groundFogFalloff,
                c.fogStartRatio,
                c.hunterFirstPersonOnly,
                c.fogColorRgb(),
                c.fogColorStrength);
    }

    /**
     * Returns the shared ID so the codec and channel registration resolve to huntfog:vision_sync.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    private static VisionSyncPayload read(class_2540 buf) {
        // Reads must mirror write exactly in order and type. A mismatch shifts every later field
        // and corrupts the payload. Arguments follow the record's component order.
        return new VisionSyncPayload(buf.method_10816(), buf.readFloat(), buf.readFloat(), buf.readFloat(),
                buf.readBoolean(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(),
                buf.readBoolean(), buf.readInt(), buf.readFloat());
    }

    private static void write(VisionSyncPayload value, class_2540 buf) {
        // mode is written with method_10804 and read back with method_10816. Changing one side
        // without the other breaks decoding.
        buf.method_10804(value.mode());
        buf.method_52941(value.hunterRange());
        buf.method_52941(value.survivorRange());
        buf.method_52941(value.flashlightRange());
        buf.method_52964(value.groundFogEnabled());
        buf.method_52941(value.groundFogEnd());
        buf.method_52941(value.groundFogHeight());
        buf.method_52941(value.groundFogFalloff());
        buf.method_52941(value.fogStartRatio());
        buf.method_52964(value.forceFirstPerson());
        // The packed RGB is written as a whole int and read back with readInt, so all channel bits
        // arrive intact.
        buf.method_53002(value.fogColorRgb());
        buf.method_52941(value.fogColorStrength());
    }
}
