package com.evdevo.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * One shared instance, created lazily. Every path that sets it runs clampValues, so readers see
 * ranged values and normalized colors.
 */
public final class FallDamagePreviewConfig {
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    private static final String FILE_NAME = "fall_damage_preview.json";

    private static FallDamagePreviewConfig instance;

    /**
     * Whether the preview is currently enabled.
     * Disabling this hides the whole HUD and skips fall damage calculation.
     */
    public boolean enabled = true;

    /**
     * Minimum downward camera pitch before the preview is calculated.
     * Higher values mean the preview only appears when looking more directly downward.
     */
    public float minimumPitch = 60.0F;

    /**
     * Maximum distance the preview is allowed to raycast ahead.
     */
    public float maxRaycastDistance = 80.0F;

    /**
     * Minimum drop distance required before fall damage is shown.
     */
    public float minimumDropDistance = 2.5F;

    /**
     * If true, holding the selected key switches from effective preview to raw fall-damage preview.
     */
    public boolean showRawWhenSneaking = true;

    /**
     * Key used to switch to the raw fall-damage preview.
     */
    public RawModeKey rawModeKey = RawModeKey.SHIFT;

    /**
     * Whether heart values are rounded to the nearest 0.5 or shown as whole numbers.
     * This uses vanilla half-heart values, so 10 damage points display as "5.0".
     */
    public boolean showDecimal = true;

    /**
     * If true, replaces the numeric fall damage value with a skull icon when the predicted damage is fatal.
     */
    public boolean useSkullForFatalDamage = true;

    /**
     * If true, fatal fall damage means predicted damage is greater than the player's current health.
     * If false, fatal fall damage means predicted damage reaches or exceeds maximum health.
     */
    public boolean lethalUsesCurrentHealth = true;

    /**
     * Whether the semi-transparent background behind the HUD is rendered.
     */
    public boolean showBackground = true;

    // Hex colors support RRGGBB, with or without a leading #.
    // Stored on disk as readable #RRGGBB values.
    public String safeTextColor = "#55FF55";
    public String lowDamageTextColor = "#FFFF55";
    public String highDamageTextColor = "#FFAA00";
    public String lethalTextColor = "#8B0000";
    public String backgroundColor = "#101014";
    public String heartSymbolColor = "#FF5555";
    public String skullSymbolColor = "#6B0000";

    // Opacity controls. 0 = invisible, 1 = fully opaque.
    public float textOpacity = 1.0F;
    public float symbolOpacity = 1.0F;
    public float backgroundOpacity = 0.45F;

    // HUD position offsets, clamped to -300..300.
    public int hudXOffset = 0;
    public int hudYOffset = 0;

    public static FallDamagePreviewConfig get() {
        if (instance == null) {
            load();
        }

        return instance;
    }

    public static void load() {
        Path path = getConfigPath();

        if (Files.exists(path)) {
            // An empty file makes Gson return null, which falls back to defaults.
            try (Reader reader = Files.newBufferedReader(path)) {
                FallDamagePreviewConfig loaded = GSON.fromJson(reader, FallDamagePreviewConfig.class);

                instance = loaded != null ? loaded : new FallDamagePreviewConfig();
                instance.clampValues();
            } catch (IOException | RuntimeException ignored) {
                instance = new FallDamagePreviewConfig();
                instance.clampValues();
            }

            return;
        }

        // Only a missing file causes defaults to be written out.
        instance = new FallDamagePreviewConfig();
        save();
    }

    public static void save() {
        // This is safe to call before load: get() loads first, and load does not call save while
        // the file exists.
        FallDamagePreviewConfig config = get();
        // Values are clamped before writing, so the file always holds normalized values.
        config.clampValues();

        Path path = getConfigPath();

        try {
            Files.createDirectories(path.getParent());

            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException ignored) {
        }
    }

    private static Path getConfigPath() {
        class_310 minecraft = class_310.method_1551();
        Path gameDirectory = minecraft.field_1697.toPath();

        return gameDirectory.resolve("config").resolve(FILE_NAME);
    }

    private void clampValues() {
        minimumPitch = clamp(minimumPitch, 0.0F, 90.0F);
        maxRaycastDistance = clamp(maxRaycastDistance, 4.0F, 256.0F);
        minimumDropDistance = clamp(minimumDropDistance, 0.0F, 32.0F);

        // An unrecognized enum name in the JSON arrives as null and is reset here.
        rawModeKey = rawModeKey != null ? rawModeKey : RawModeKey.SHIFT;

        safeTextColor = normalizeColor(safeTextColor, "#55FF55");
        lowDamageTextColor = normalizeColor(lowDamageTextColor, "#FFFF55");
        highDamageTextColor = normalizeColor(highDamageTextColor, "#FFAA00");
        lethalTextColor = normalizeColor(lethalTextColor, "#8B0000");
        backgroundColor = normalizeColor(backgroundColor, "#101014");
        heartSymbolColor = normalizeColor(heartSymbolColor, "#FF5555");
        skullSymbolColor = normalizeColor(skullSymbolColor, "#6B0000");

        textOpacity = clamp(textOpacity, 0.0F, 1.0F);
        symbolOpacity = clamp(symbolOpacity, 0.0F, 1.0F);
        backgroundOpacity = clamp(backgroundOpacity, 0.0F, 1.0F);

        hudXOffset = Math.max(-300, Math.min(300, hudXOffset));
        hudYOffset = Math.max(-300, Math.min(300, hudYOffset));
    }

    public boolean isRawModeKeyDown(class_310 minecraft) {
        // This repeats the null fallback because the public field can be changed after clamping.
        RawModeKey key = rawModeKey != null ? rawModeKey : RawModeKey.SHIFT;
        return key.isDown(minecraft);
    }

    public int safeTextRgb() {
        return parseColorRgb(safeTextColor, 0x55FF55);
    }

    public int lowDamageTextRgb() {
        return parseColorRgb(lowDamageTextColor, 0xFFFF55);
    }

    public int highDamageTextRgb() {
        return parseColorRgb(highDamageTextColor, 0xFFAA00);
    }

    public int lethalTextRgb() {
        return parseColorRgb(lethalTextColor, 0x8B0000);
    }

    public int backgroundRgb() {
        return parseColorRgb(backgroundColor, 0x101014);
    }

    public int heartSymbolRgb() {
        return parseColorRgb(heartSymbolColor, 0xFF5555);
    }

    public int skullSymbolRgb() {
        return parseColorRgb(skullSymbolColor, 0x6B0000);
    }

    private static float clamp(float value, float min, float max) {
        // Non-finite values, such as NaN from the file, snap to the minimum.
        if (!Float.isFinite(value)) {
            return min;
        }

        return Math.max(min, Math.min(max, value));
    }

    private static String normalizeColor(String value, String fallback) {
        // Invalid input takes the field's default. Example: " 55ff55" becomes "#55FF55".
        // Locale.ROOT keeps the output independent of the system locale.
        int rgb = parseColorRgb(value, parseColorRgb(fallback, 0xFFFFFF));
        return String.format(Locale.ROOT, "#%06X", rgb);
    }

    private static int parseColorRgb(String value, int fallback) {
        if (value == null) {
            return fallback;
        }

        String normalized = value.trim();

        if (normalized.startsWith("#")) {
            normalized = normalized.substring(1);
        }

        // Exactly six hex digits are required, so three-digit short forms fall back.
        if (normalized.length() != 6) {
            return fallback;
        }

        try {
            // The mask keeps only the 24 RGB bits.
            return Integer.parseUnsignedInt(normalized, 16) & 0xFFFFFF;
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    public enum RawModeKey {
        SHIFT("Shift", GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT),
        CONTROL("Control", GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_RIGHT_CONTROL),
        ALT("Alt", GLFW.GLFW_KEY_LEFT_ALT, GLFW.GLFW_KEY_RIGHT_ALT);

        private final String displayName;
        private final int leftKey;
        private final int rightKey;

        RawModeKey(String displayName, int leftKey, int rightKey) {
            this.displayName = displayName;
            this.leftKey = leftKey;
            this.rightKey = rightKey;
        }

        public String displayName() {
            return displayName;
        }

        private boolean isDown(class_310 minecraft) {
            if (minecraft == null || minecraft.method_22683() == null) {
                return false;
            }

            long window = minecraft.method_22683().method_4490();
            // Either the left or the right key counts. The window is polled directly, so key
            // bindings have no effect.
            return GLFW.glfwGetKey(window, leftKey) == GLFW.GLFW_PRESS
                    || GLFW.glfwGetKey(window, rightKey) == GLFW.GLFW_PRESS;
        }
    }
}
