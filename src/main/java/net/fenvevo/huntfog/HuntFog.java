package net.fenvevo.huntfog;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.fenvevo.huntfog.command.VisionCommands;
import net.fenvevo.huntfog.network.VisionSyncPayload;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HuntFog implements ModInitializer {

    public static final String MOD_ID = "huntfog";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Effect re-application duration in ticks (≈20s). */
    private static final int EFFECT_DURATION = 400;
    /** Run the effect/state check every N ticks to keep per-tick overhead near zero. */
    private static final int TICK_INTERVAL = 20;

    private int tickCounter = 0;

    @Override
    public void onInitialize() {
        // Loading here creates or refreshes huntfog.json at startup, before any handler reads it.
        HuntFogConfig.get(); // load/create config up front

        ModItems.register();
        PayloadTypeRegistry.playS2C().register(VisionSyncPayload.ID, VisionSyncPayload.CODEC);

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, env) ->
                VisionCommands.register(dispatcher));

        // Push the player's mode to the client when they connect, and apply nametag hiding.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Modes live only in memory, so every join needs a sync. After a restart this sends
            // NONE.
            VisionManager.sync(handler.method_32311());
            if (HuntFogConfig.get().hidePlayerNametags) {
                // Players online before the server finished starting are covered by hideAll below.
                NametagHider.hide(server, handler.method_32311());
            }
        });

        // Hide the nametags of everyone already online at startup.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            if (HuntFogConfig.get().hidePlayerNametags) {
                NametagHider.hideAll(server);
            }
        });

        // Re-sync the mode to the client after respawn.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
                VisionManager.sync(newPlayer));

        // Relocate real LIGHT blocks for survivors holding the flashlight.
        ServerTickEvents.END_SERVER_TICK.register(FlashlightLight::tick);

        // Keep Hunter Speed / Flashlight Night Vision refreshed at a slow interval.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Pre-increment means the body runs on every 20th call, starting with the 20th tick
            // after start.
            if (++tickCounter < TICK_INTERVAL) return;
            tickCounter = 0;
            HuntFogConfig cfg = HuntFogConfig.get();

            for (class_3222 player : server.method_3760().method_14571()) {
                VisionMode mode = VisionManager.get(player);

                // --- Hunter Speed ---
                if (cfg.hunterSpeedEnabled && mode == VisionMode.HUNTER) {
                    // The flags (true, false, false) must stay as they are: clearOurEffect removes
                    // only effects with this ambient, particle-less pair.
                    player.method_6092(new class_1293(
                            class_1294.field_5904, EFFECT_DURATION,
                            Math.max(0, cfg.hunterSpeedAmplifier), true, false, false));
                } else {
                    clearOurEffect(player, class_1294.field_5904);
                }

                // --- Flashlight Night Vision ---
                boolean flashlightOn = cfg.flashlightGivesNightVision
                        && mode == VisionMode.SURVIVOR
                        && (player.method_6047().method_31574(ModItems.FLASHLIGHT)
                            || player.method_6079().method_31574(ModItems.FLASHLIGHT));
                if (flashlightOn) {
                    player.method_6092(new class_1293(
                            class_1294.field_5925, EFFECT_DURATION, 0, true, false, false));
                } else {
                    clearOurEffect(player, class_1294.field_5925);
                }
            }
        });

        LOGGER.info("[huntfog] ready — /hunter <player>, /survivor <player>, /vision clear <player>");
    }

    /**
     * Removes an effect only if it is ambient and without particles, i.e. applied the way we apply ours.
     * Leaves effects with particles untouched.
     */
    private static void clearOurEffect(class_3222 player, class_6880<class_1291> effect) {
        class_1293 instance = player.method_6112(effect);
        // Effects from other sources that show particles survive a mode change.
        if (instance != null && instance.method_5591() && !instance.method_5592()) {
            player.method_6016(effect);
        }
    }
}
