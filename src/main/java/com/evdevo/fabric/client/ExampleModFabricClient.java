package com.evdevo.fabric.client;

import com.evdevo.client.FallDamagePreviewConfig;

import net.fabricmc.api.ClientModInitializer;

public final class ExampleModFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Runs only on clients; dedicated servers never load this preview config.
        FallDamagePreviewConfig.load();
    }
}
