/*
 * NeoForge entry point for the fall_damage_preview mod: the constructor runs shared initialisation
 * on every side, then, on a client only, calls a static config-screen registration method through
 * reflection.
 */
package com.evdevo.neoforge;

import com.evdevo.ExampleMod;

import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod("fall_damage_preview")
public final class ExampleModNeoForge {
    public ExampleModNeoForge() {
        ExampleMod.init();
        if (FMLEnvironment.dist.isClient()) {
            registerClientConfigScreen();
        }
    }

    private static void registerClientConfigScreen() {
        // Looked up by name so the client class is only loaded on the client
        try {
            // getMethod finds only a public method with no parameters, and invoking with a null
            // target requires it to be static.
            Class.forName("com.evdevo.neoforge.client.FallDamagePreviewNeoForgeClient")
                    .getMethod("registerConfigScreen")
                    .invoke(null);
        } catch (ReflectiveOperationException exception) {
            // Any lookup failure, or an exception thrown inside the method, stops mod
            // construction.
            throw new IllegalStateException(
                    "Failed to register Fall Damage Preview config screen", exception
            );
        }
    }
}
