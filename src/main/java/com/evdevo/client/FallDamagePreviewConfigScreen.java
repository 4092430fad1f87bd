/*
 * Builds a YACL settings screen with two categories over the single config instance returned by
 * FallDamagePreviewConfig.get(). Each option binds three things: a default, a getter lambda that
 * reads a config field, and a setter lambda that writes that field. Edits therefore land directly
 * in the shared instance, and FallDamagePreviewConfig::save is registered as the save callback
 * that persists them. Private helper factories build the four kinds of option: tick boxes, float
 * sliders, integer sliders and color pickers. Color options convert between the config's hex
 * strings and java.awt.Color through colorFromHex and colorToHex.
 */
package com.evdevo.client;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class FallDamagePreviewConfigScreen {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private FallDamagePreviewConfigScreen() {
    }

    /**
     * Fetches the config once, and every binding lambda in every group captures that same
     * instance. The setters the library calls and the save callback therefore operate on one
     * shared object. The generated screen is returned with the given parent attached.
     */
    public static class_437 create(class_437 parent) {
        FallDamagePreviewConfig config = FallDamagePreviewConfig.get();

        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Fall Damage Preview"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Fall Damage Preview"))
                        .group(general(config))
                        .group(damageDisplay(config))
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("HUD / Appearance"))
                        .group(hud(config))
                        .group(hudColors(config))
                        .group(rawMode(config))
                        .build())
                .save(FallDamagePreviewConfig::save)
                .build()
                .generateScreen(parent);
    }

    /**
     * The default passed to each binding is the value the library's reset restores. Minimum pitch
     * runs 0 to 90 in steps of 1, raycast distance runs 4 to 256, and drop distance runs 0 to 32
     * in half steps.
     */
    private static OptionGroup general(FallDamagePreviewConfig config) {
        return OptionGroup.createBuilder()
                .name(class_2561.method_43470("General"))
                .option(booleanOption("Enabled", true, () -> config.enabled, value -> config.enabled = value))
                .option(floatOption("Minimum pitch", 60.0f, 0.0f, 90.0f, 1.0f, () -> config.minimumPitch, value -> config.minimumPitch = value))
                .option(floatOption("Max raycast distance", 80.0f, 4.0f, 256.0f, 1.0f, () -> config.maxRaycastDistance, value -> config.maxRaycastDistance = value))
                .option(floatOption("Minimum drop distance", 2.5f, 0.0f, 32.0f, 0.5f, () -> config.minimumDropDistance, value -> config.minimumDropDistance = value))
                .build();
    }

    /**
     * Three boolean toggles with default true; the HUD reads all three when choosing the number
     * format, the symbol and the lethality rule.
     */
    private static OptionGroup damageDisplay(FallDamagePreviewConfig config) {
        return OptionGroup.createBuilder()
                .name(class_2561.method_43470("Damage Display"))
                .option(booleanOption("Show decimal", true, () -> config.showDecimal, value -> config.showDecimal = value))
                .option(booleanOption("Use skull for fatal damage", true, () -> config.useSkullForFatalDamage, value -> config.useSkullForFatalDamage = value))
                .option(booleanOption("Lethal uses current health", true, () -> config.lethalUsesCurrentHealth, value -> config.lethalUsesCurrentHealth = value))
                .build();
    }

    /**
     * Offsets are limited to plus or minus 300. The HUD adds them after centering and after its
     * bottom anchor, so 0 keeps the default placement.
     */
    private static OptionGroup hud(FallDamagePreviewConfig config) {
        return OptionGroup.createBuilder()
                .name(class_2561.method_43470("HUD"))
                .option(booleanOption("Show background", true, () -> config.showBackground, value -> config.showBackground = value))
                .option(intOption("HUD X offset", 0, -300, 300, 1, () -> config.hudXOffset, value -> config.hudXOffset = value))
                .option(intOption("HUD Y offset", 0, -300, 300, 1, () -> config.hudYOffset, value -> config.hudYOffset = value))
                .build();
    }

    /**
     * The seven color options use hex-string defaults that colorFromHex parses, so every default
     * here needs exactly six hex digits to avoid falling back to white. The three opacity sliders
     * run 0 to 1 in steps of 0.05.
     */
    private static OptionGroup hudColors(FallDamagePreviewConfig config) {
        return OptionGroup.createBuilder()
                .name(class_2561.method_43470("HUD Colors"))
                .option(colorOption("Safe text color", "#55FF55", () -> config.safeTextColor, value -> config.safeTextColor = value))
                .option(colorOption("Low damage text color", "#FFFF55", () -> config.lowDamageTextColor, value -> config.lowDamageTextColor = value))
                .option(colorOption("High damage text color", "#FFAA00", () -> config.highDamageTextColor, value -> config.highDamageTextColor = value))
                .option(colorOption("Lethal text color", "#8B0000", () -> config.lethalTextColor, value -> config.lethalTextColor = value))
                .option(colorOption("Background color", "#101014", () -> config.backgroundColor, value -> config.backgroundColor = value))
                .option(colorOption("Heart symbol color", "#FF5555", () -> config.heartSymbolColor, value -> config.heartSymbolColor = value))
                .option(colorOption("Skull symbol color", "#6B0000", () -> config.skullSymbolColor, value -> config.skullSymbolColor = value))
                .option(floatOption("Text opacity", 1.0f, 0.0f, 1.0f, 0.05f, () -> config.textOpacity, value -> config.textOpacity = value))
                .option(floatOption("Symbol opacity", 1.0f, 0.0f, 1.0f, 0.05f, () -> config.symbolOpacity, value -> config.symbolOpacity = value))
                .option(floatOption("Background opacity", 0.45f, 0.0f, 1.0f, 0.05f, () -> config.backgroundOpacity, value -> config.backgroundOpacity = value))
                .build();
    }

    /**
     * The enum option labels each constant with its displayName() and defaults to SHIFT. The tick
     * box above is bound to the showRawWhenSneaking field.
     */
    private static OptionGroup rawMode(FallDamagePreviewConfig config) {
        return OptionGroup.createBuilder()
                .name(class_2561.method_43470("Raw Mode"))
                .option(booleanOption("Enable raw mode key", true, () -> config.showRawWhenSneaking, value -> config.showRawWhenSneaking = value))
                .option(Option.<FallDamagePreviewConfig.RawModeKey>createBuilder()
                        .name(class_2561.method_43470("Raw mode key"))
                        .binding(FallDamagePreviewConfig.RawModeKey.SHIFT, () -> config.rawModeKey, value -> config.rawModeKey = value)
                        .controller(option -> EnumControllerBuilder.create(option)
                                .enumClass(FallDamagePreviewConfig.RawModeKey.class)
                                .valueFormatter(value -> class_2561.method_43470(value.displayName())))
                        .build())
                .build();
    }

    /**
     * The tick-box controller is passed as a method reference because it needs no range or
     * formatting.
     */
    private static Option<Boolean> booleanOption(String name, boolean defaultValue, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        return Option.<Boolean>createBuilder()
                .name(class_2561.method_43470(name))
                .binding(defaultValue, getter, setter)
                .controller(TickBoxControllerBuilder::create)
                .build();
    }

    /**
     * The formatter uses Locale.ROOT so values always show a dot and two decimals whatever the
     * system locale; for example 0.45f displays as "0.45".
     */
    private static Option<Float> floatOption(String name, float defaultValue, float min, float max, float step, Supplier<Float> getter, Consumer<Float> setter) {
        return Option.<Float>createBuilder()
                .name(class_2561.method_43470(name))
                .binding(defaultValue, getter, setter)
                .controller(option -> FloatSliderControllerBuilder.create(option)
                        .range(min, max)
                        .step(step)
                        .valueFormatter(value -> class_2561.method_43470(String.format(Locale.ROOT, "%.2f", value))))
                .build();
    }

    /**
     * Integer sliders get no value formatter, so the library's default integer display is used.
     */
    private static Option<Integer> intOption(String name, int defaultValue, int min, int max, int step, Supplier<Integer> getter, Consumer<Integer> setter) {
        return Option.<Integer>createBuilder()
                .name(class_2561.method_43470(name))
                .binding(defaultValue, getter, setter)
                .controller(option -> IntegerSliderControllerBuilder.create(option)
                        .range(min, max)
                        .step(step))
                .build();
    }

    /**
     * Adapts a String config field to a Color option. The getter parses the stored hex on every
     * read, and the setter writes back uppercase "#RRGGBB". Alpha is disabled because colorToHex
     * keeps only RGB; opacity has its own sliders.
     */
    private static Option<Color> colorOption(String name, String defaultValue, Supplier<String> getter, Consumer<String> setter) {
        return Option.<Color>createBuilder()
                .name(class_2561.method_43470(name))
                .binding(colorFromHex(defaultValue), () -> colorFromHex(getter.get()), value -> setter.accept(colorToHex(value)))
                .controller(option -> ColorControllerBuilder.create(option)
                        .allowAlpha(false))
                .build();
    }

    /**
     * Accepts surrounding whitespace and an optional leading '#'. Null input, any length other
     * than six, and unparseable text all yield white. For example " #ffaa00 " gives 0xFFAA00,
     * while "#FFF" gives white.
     */
    private static Color colorFromHex(String value) {
        if (value == null) {
            return Color.WHITE;
        }

        String normalized = value.trim();
        if (normalized.startsWith("#")) {
            normalized = normalized.substring(1);
        }

        if (normalized.length() != 6) {
            return Color.WHITE;
        }

        try {
            // The mask keeps only the low 24 bits as RGB, and the single-int Color constructor
            // makes the result fully opaque.
            return new Color(Integer.parseUnsignedInt(normalized, 16) & 0xFFFFFF);
        } catch (NumberFormatException ignored) {
            return Color.WHITE;
        }
    }

    private static String colorToHex(Color color) {
        // A null color is written as white, so the setter never stores null.
        Color safeColor = color != null ? color : Color.WHITE;
        // Each channel becomes two uppercase hex digits; for example Color(255, 170, 0) gives
        // "#FFAA00".
        return String.format(Locale.ROOT, "#%02X%02X%02X", safeColor.getRed(), safeColor.getGreen(), safeColor.getBlue());
    }
}
