/*
 * Fabric common entry point that passes mod startup to the shared ExampleMod.init routine.
 */
package com.evdevo.fabric;

import com.evdevo.ExampleMod;

import net.fabricmc.api.ModInitializer;

public final class ExampleModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ExampleMod.init();
    }
}
