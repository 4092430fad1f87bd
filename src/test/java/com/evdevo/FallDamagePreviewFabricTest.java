/*
 * Loads the mod once through its Fabric entry points, then for each case writes a config file,
 * builds a fresh client from a scene, reloads the config and draws one HUD frame, comparing the
 * draw list. The cases cover the damage number and colour for landing blocks, effects, attributes
 * and enchantments, the conditions that hide the preview, how config values change the line, how
 * the config file is written and corrected on load, and saving through the Mod Menu screen.
 */
package com.evdevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevo.client.FallDamagePreviewConfig;
import com.google.gson.JsonPrimitive;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import host.GameHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as Fabric loads it, drawn through its registered HUD callback in stand-in worlds. */
class FallDamagePreviewFabricTest {
    /**
     * A stone block at y 60 in the column under the default player at y 80.
     */
    private static final String STONE = "blocks: {'0 60 0': 'stone'}";

    /**
     * A new folder for each test, so config files never carry over between tests.
     */
    @TempDir
    Path gameDir;

    @BeforeAll
    static void loadMod(@TempDir Path dir) throws Exception {
        // Loading needs a client to exist, so one is built first in a folder of its own.
        GameHost.createClient(scene(dir, "{}"), null);
        GameHost.loadFabric();
    }

    private static GameHost.Scene scene(Path dir, String json) {
        GameHost.Scene scene = GameHost.parse(json);
        scene.gameDir = dir.toString();
        return scene;
    }

    /** Draws one frame of the scene with the given config file. */
    private List<String> hud(String configJson, String sceneJson) throws Exception {
        GameHost.Scene scene = scene(gameDir, sceneJson);
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/fall_damage_preview.json"), configJson);
        GameHost.createClient(scene, null);
        FallDamagePreviewConfig.load();
        return GameHost.renderFrame(false, scene);
    }

    /** The number piece of the line with its colour. */
    private String shown(String configJson, String sceneJson) throws Exception {
        List<String> drawn = hud(configJson, sceneJson);
        // The number is the second-to-last draw, so this works with or without the background
        // fill: text "8" at 151,188 #FFFFAA00 becomes 8 #FFFFAA00.
        return drawn.get(drawn.size() - 2).replaceAll("text \"(.*)\" at .* (#\\w+)", "$1 $2");
    }

    private String onStone(String player) throws Exception {
        return shown("", "{" + STONE + ", player: {" + player + "}}");
    }

    @Test
    void dropOntoStoneDrawsTheHudLine() throws Exception {
        // Three draws: the background fill, the number, then the heart symbol.
        assertEquals(List.of("fill 146,185 to 174,200 #73101014", "text \"8\" at 151,188 #FFFFAA00", "text \" \u2764\" at 157,188 #FFFF5555"),
                hud("", "{" + STONE + "}"));
    }

    @Test
    void landingBlockSetsTheDamage() throws Exception {
        assertEquals("0 #FF55FF55", shown("", "{blocks: {'0 60 0': 'water'}}"));
        assertEquals("0 #FF55FF55", shown("", "{blocks: {'0 60 0': 'slime_block'}}"));
        // Sneaking onto the slime block gives the same 8 as stone.
        assertEquals("8 #FFFFAA00", shown("", "{blocks: {'0 60 0': 'slime_block'}, player: {sneaking: true}}"));
        assertEquals("2 #FFFFFF55", shown("", "{blocks: {'0 60 0': 'hay_block'}}"));
        assertEquals("4.5 #FFFFAA00", shown("", "{blocks: {'0 60 0': 'red_bed'}}"));
        assertEquals("0 #FF55FF55", shown("", "{blocks: {'0 60 0': 'ladder'}}"));
        assertEquals("0 #FF55FF55", shown("", "{blocks: {'0 60 0': 'powder_snow'}}"));
        assertEquals("4 #FFFFAA00", shown("", "{blocks: {'0 60 0': 'sweet_berry_bush'}}"));
        assertEquals("8.5 #FFFFAA00", shown("", "{blocks: {'0 60 0': 'stone_slab'}}"));
    }

    @Test
    void effectsAttributesAndEnchantmentsReduceTheDamage() throws Exception {
        assertEquals("0 #FF55FF55", onStone("effects: {slow_falling: 0}"));
        // Resistance at amplifier 0 lowers 8 to 6.4, and at amplifier 4 to 0.
        assertEquals("6.4 #FFFFAA00", onStone("effects: {resistance: 0}"));
        assertEquals("0 #FF55FF55", onStone("effects: {resistance: 4}"));
        assertEquals("4.5 #FFFFAA00", onStone("attributes: {safe_fall_distance: 10}"));
        assertEquals("4 #FFFFAA00", onStone("attributes: {fall_damage_multiplier: 0.5}"));
        assertEquals("4.2 #FFFFAA00", onStone("enchantments: {feet: {feather_falling: 4}}"));
        assertEquals("1.6 #FFFFFF55", onStone("enchantments: {feet: {protection: 4, feather_falling: 4}, legs: {protection: 4},"
                + " chest: {protection: 4}, head: {protection: 4}}"));
    }

    @Test
    void previewIsHiddenWhenAConditionFails() throws Exception {
        // Each scene breaks one condition: the key released, a screen open, pitch 45, standing at
        // y 63, no block below, or the preview turned off.
        assertEquals(List.of(), hud("", "{" + STONE + ", playerListKey: false}"));
        assertEquals(List.of(), hud("", "{" + STONE + ", screenOpen: true}"));
        assertEquals(List.of(), hud("", "{" + STONE + ", pitch: 45}"));
        assertEquals(List.of(), hud("", "{" + STONE + ", player: {y: 63}}"));
        assertEquals(List.of(), hud("", "{}"));
        assertEquals(List.of(), hud("{\"enabled\": false}", "{" + STONE + "}"));
    }

    @Test
    void lethalDropShowsTheSkullAndTheConfigShapesTheLine() throws Exception {
        // With 16 health the same drop of 8 draws a skull in the lethal colours instead of the
        // heart.
        assertEquals(List.of("fill 146,185 to 174,200 #73101014", "text \"8\" at 151,188 #FF8B0000", "text \" \u2620\" at 157,188 #FF6B0000"),
                hud("", "{" + STONE + ", player: {health: 16}}"));
        // With lethalUsesCurrentHealth off, even 10 health keeps the normal line.
        assertEquals("8 #FFFFAA00", shown("{\"lethalUsesCurrentHealth\": false}", "{" + STONE + ", player: {health: 10}}"));
        // The 6.4 from resistance shows as 6 once decimals are off.
        assertEquals("6 #FFFFAA00", shown("{\"showDecimal\": false}", "{" + STONE + ", player: {effects: {resistance: 0}}}"));
        // Without the background only two draws remain; the offsets move the number from 151,188
        // to 161,168, and opacity 0.5 gives it alpha 80.
        assertEquals(List.of("text \"8\" at 161,168 #80FFAA00", "text \" \u2764\" at 167,168 #FFFF5555"),
                hud("{\"showBackground\": false, \"hudXOffset\": 10, \"hudYOffset\": -20, \"textOpacity\": 0.5}", "{" + STONE + "}"));
    }

    @Test
    void configFileIsWrittenWhenMissingAndNormalisedOnLoad() throws Exception {
        Path file = gameDir.resolve("config/fall_damage_preview.json");
        GameHost.createClient(scene(gameDir, "{}"), null);
        FallDamagePreviewConfig.load();
        // A missing file is written with the defaults, minimumPitch 60 among them.
        assertTrue(Files.readString(file).contains("\"minimumPitch\": 60.0"));

        // Out-of-range numbers are pulled into range (120 to 90, 1 to 4, 999 to 300), the colour
        // with a leading space is read as #00FF00, #abc falls back to #8B0000, and the unknown key
        // name falls back to SHIFT.
        Files.writeString(file, "{\"minimumPitch\": 120, \"maxRaycastDistance\": 1, \"safeTextColor\": \" 00ff00\","
                + " \"lethalTextColor\": \"#abc\", \"rawModeKey\": \"META\", \"hudXOffset\": 999}");
        FallDamagePreviewConfig.load();
        FallDamagePreviewConfig config = FallDamagePreviewConfig.get();
        assertEquals(List.of(90.0F, 4.0F, "#00FF00", "#8B0000", FallDamagePreviewConfig.RawModeKey.SHIFT, 300),
                List.of(config.minimumPitch, config.maxRaycastDistance, config.safeTextColor, config.lethalTextColor, config.rawModeKey, config.hudXOffset));

        // Text that is not JSON loads the defaults.
        Files.writeString(file, "{ not json");
        FallDamagePreviewConfig.load();
        assertEquals(60.0F, FallDamagePreviewConfig.get().minimumPitch);
    }

    @Test
    void modMenuScreenSavesChangedOptions() throws Exception {
        GameHost.createClient(scene(gameDir, "{}"), null);
        FallDamagePreviewConfig.load();
        YACLScreen screen = (YACLScreen) GameHost.openFabricConfigScreen(null);
        Map<String, Option<?>> options = GameHost.options(screen);
        // The shown values come from each option's controller, e.g. 60.00 for the default pitch.
        assertEquals(List.of("60.00", "Shift"), List.of(options.get("Minimum pitch").shownValue().toString(), options.get("Raw mode key").shownValue().toString()));

        GameHost.set(options.get("Show decimal"), new JsonPrimitive(false));
        GameHost.set(options.get("Heart symbol color"), new JsonPrimitive("#123456"));
        // The changed options reach the file only after save.
        screen.save();
        String saved = Files.readString(gameDir.resolve("config/fall_damage_preview.json"));
        assertTrue(saved.contains("\"showDecimal\": false") && saved.contains("\"heartSymbolColor\": \"#123456\""), saved);
    }
}
