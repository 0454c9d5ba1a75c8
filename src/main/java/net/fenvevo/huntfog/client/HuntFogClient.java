package net.fenvevo.huntfog.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_5498;
import net.fenvevo.huntfog.mixin.client.GameOptionsAccessor;
import net.fenvevo.huntfog.network.VisionSyncPayload;

/** Client entrypoint: receives sync packets, forces first-person for hunters, and locks the option. */
@Environment(EnvType.CLIENT)
public class HuntFogClient implements ClientModInitializer {

    /**
     * The payload is applied inside client.execute, so the static state is written as a task on
     * the client's executor.
     */
    @Override
    public void onInitializeClient() {
        // Sync packets update the mirrored state.
        ClientPlayNetworking.registerGlobalReceiver(
                VisionSyncPayload.ID, (payload, context) -> context.client().execute(() -> ClientVisionState.apply(payload)));

        // Clear state when the local player leaves a world.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientVisionState.reset());

        // While hunting: keep the option locked to first person.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Options can be null while the client is still starting; the tick is skipped until
            // they exist.
            if (client.field_1690 == null) return;
            if (ClientVisionState.shouldLockFirstPerson()) {
                // Checked at the start of every tick, so a perspective switch by the player is
                // undone on the next tick. Nothing is restored when the lock ends.
                if (client.field_1690.method_31044() != class_5498.field_26664) {
                    ((GameOptionsAccessor) client.field_1690).huntfog$setPerspective(class_5498.field_26664);
                }
            }
        });
    }
}
