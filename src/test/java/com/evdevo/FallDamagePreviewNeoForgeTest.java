/*
 * Builds a client over stone, loads the config, then loads the mod as NeoForge would on a client
 * and checks the two paths NeoForge adds: the config screen found through the mod list's factory
 * saves a changed option, and a frame drawn through RenderGuiEvent.Post gives the same HUD line as
 * on Fabric.
 */
package com.evdevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevo.client.FallDamagePreviewConfig;
import com.google.gson.JsonPrimitive;

import dev.isxander.yacl3.gui.YACLScreen;

import host.GameHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as NeoForge loads it on a client. */
class FallDamagePreviewNeoForgeTest {
    @TempDir
    Path gameDir;

    @Test
    void constructedOnTheClientItRegistersTheScreenAndDrawsTheHud() throws Exception {
        GameHost.Scene scene = GameHost.parse("{blocks: {'0 60 0': 'stone'}}");
        scene.gameDir = gameDir.toString();
        GameHost.createClient(scene, null);
        FallDamagePreviewConfig.load();
        GameHost.loadNeoForge();

        YACLScreen screen = (YACLScreen) GameHost.openNeoForgeConfigScreen(null);
        GameHost.set(GameHost.options(screen).get("Show decimal"), new JsonPrimitive(false));
        screen.save();
        assertTrue(Files.readString(gameDir.resolve("config/fall_damage_preview.json")).contains("\"showDecimal\": false"));

        // The damage of 8 is whole, so turning off decimals leaves the line the same as Fabric's
        // default.
        assertEquals(List.of("fill 146,185 to 174,200 #73101014", "text \"8\" at 151,188 #FFFFAA00", "text \" \u2764\" at 157,188 #FFFF5555"),
                GameHost.renderFrame(true, scene));
    }
}
