package net.fenvevo.huntfog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.fenvevo.huntfog.network.VisionSyncPayload;

/**
 * Source of truth for each player's {@link VisionMode} on the server.
 *
 * <p>State is in-memory only (keyed by {@link UUID}) and is not persisted across
 * restarts. Every mutation immediately syncs the client via {@link VisionSyncPayload}.
 */
public final class VisionManager {

    private static final Map<UUID, VisionMode> MODES = new HashMap<>();

    private VisionManager() {}

    /** Current mode for a player; {@link VisionMode#NONE} if never set. */
    public static VisionMode get(UUID uuid) {
        return MODES.getOrDefault(uuid, VisionMode.NONE);
    }

    public static VisionMode get(class_3222 player) {
        return get(player.method_5667());
    }

    /** Set a player's mode and push it to their client right away. */
    public static void set(class_3222 player, VisionMode mode) {
        // NONE is stored as absence, so the map only ever holds HUNTER or SURVIVOR entries.
        if (mode == VisionMode.NONE) {
            MODES.remove(player.method_5667());
        } else {
            MODES.put(player.method_5667(), mode);
        }
        // Drop any flashlight light of this player when the new mode isn't Survivor.
        if (mode != VisionMode.SURVIVOR) FlashlightLight.clear(player);
        sync(player);
    }

    /** Reset everyone's mode (fog-less baseline). */
    public static void clearAll(MinecraftServer server) {
        // Lights are not cleared here. The next FlashlightLight tick removes them because no
        // player is SURVIVOR any more.
        MODES.clear();
        for (class_3222 p : server.method_3760().method_14571()) {
            sync(p);
        }
    }

    /** Push the player's current mode to their client. */
    public static void sync(class_3222 player) {
        // The mode is sent on every call, even when it has not changed.
        ServerPlayNetworking.send(player, VisionSyncPayload.of(get(player)));
    }
}
