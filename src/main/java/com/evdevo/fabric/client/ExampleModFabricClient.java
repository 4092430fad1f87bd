/*
 * Fabric client entry point that loads the fall damage preview settings once at startup, then
 * draws the preview on every HUD render.
 */
package com.evdevo.fabric.client;

import com.evdevo.client.FallDamagePreviewClient;
import com.evdevo.client.FallDamagePreviewConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public final class ExampleModFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FallDamagePreviewConfig.load();
        // Only the draw context is forwarded; the tick counter argument is ignored.
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> FallDamagePreviewClient.renderHud(drawContext));
    }
}
