/*
 * Draws a one-line HUD readout for a FallDamagePreviewResult: a heart count, then a heart or skull
 * symbol, then an optional " raw" tag. Each piece is a separate string placed right after the
 * previous piece's measured width, optionally over a background box. Colors, opacities, offsets
 * and the number format are read from FallDamagePreviewConfig.get() on every call. Lethality
 * compares displayed damage points against a health value taken from the player object.
 */
package com.evdevo.client;

import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;

public final class FallDamagePreviewHud {
    private static final String HEART = "\u2764";
    private static final String SKULL = "\u2620";
    private static final int TEXT_COLOR = 0xFFEDEDED;

    public void render(class_310 client, class_332 guiGraphics, FallDamagePreviewResult result) {
        // Any null argument or a result that is not visible ends the call without drawing, which
        // is how FallDamagePreviewResult.hidden() suppresses the HUD.
        if (client == null || guiGraphics == null || result == null || !result.visible()) {
            return;
        }

        FallDamagePreviewConfig config = FallDamagePreviewConfig.get();
        class_327 font = client.field_1772;
        class_746 player = client.field_1724;
        if (font == null || player == null) {
            return;
        }

        boolean lethal = isLethal(result, player);
        String numberText = formatHearts(result.displayedHearts());
        String symbol = lethal && config.useSkullForFatalDamage ? SKULL : HEART;
        String symbolText = " " + symbol;
        String rawText = result.rawMode() ? " raw" : "";

        // Widths are measured per piece so each later piece can start at the running sum of the
        // earlier widths.
        int numberWidth = font.method_1727(numberText);
        int symbolWidth = font.method_1727(symbolText);
        int rawWidth = font.method_1727(rawText);
        int textWidth = numberWidth + symbolWidth + rawWidth;
        int paddingX = 5;
        int paddingY = 3;
        int backgroundWidth = textWidth + paddingX * 2;
        // 9 is the font's line height
        int backgroundHeight = 9 + paddingY * 2;
        // The box is centered horizontally and then shifted by the offsets. Its top sits 55 above
        // the bottom but never above 8; for example a height of 240 gives y = 185 before the
        // offset.
        int x = (guiGraphics.method_51421() - backgroundWidth) / 2 + config.hudXOffset;
        int y = Math.max(8, guiGraphics.method_51443() - 55) + config.hudYOffset;
        int textX = x + paddingX;
        int textY = y + paddingY;

        if (config.showBackground) {
            guiGraphics.method_25294(x, y, x + backgroundWidth, y + backgroundHeight, withOpacity(config.backgroundRgb(), config.backgroundOpacity));
        }

        guiGraphics.method_51433(
                font,
                numberText,
                textX,
                textY,
                withOpacity(getDamageColor(result, player, config), config.textOpacity),
                false);

        guiGraphics.method_51433(
                font,
                symbolText,
                textX + numberWidth,
                textY,
                withOpacity(getSymbolColor(lethal, config), config.symbolOpacity),
                false);

        if (!rawText.isEmpty()) {
            guiGraphics.method_51433(
                    font,
                    rawText,
                    textX + numberWidth + symbolWidth,
                    textY,
                    withOpacity(TEXT_COLOR, config.textOpacity),
                    false);
        }
    }

    /**
     * With decimals off, the value is rounded to a whole number. With decimals on, zero or
     * negative shows "0", values within 0.05 of a whole number show that integer, and anything
     * else shows one decimal; for example 3.02 gives "3" and 2.5 gives "2.5".
     */
    private static String formatHearts(float hearts) {
        if (!FallDamagePreviewConfig.get().showDecimal) {
            return Integer.toString(Math.round(hearts));
        }

        if (hearts <= 0.0f) {
            return "0";
        }

        if (Math.abs(hearts - Math.round(hearts)) < 0.05f) {
            return Integer.toString(Math.round(hearts));
        }

        return String.format(Locale.ROOT, "%.1f", hearts);
    }

    /**
     * Checks run in order and the first match wins: lethal, then zero or less (safe), then 4
     * hearts or more (high), else low. For example 3.5 hearts that is not lethal gets the low
     * color.
     */
    private static int getDamageColor(FallDamagePreviewResult result, class_746 player, FallDamagePreviewConfig config) {
        if (isLethal(result, player)) {
            return config.lethalTextRgb();
        }
        if (result.displayedHearts() <= 0.0f) {
            return config.safeTextRgb();
        }
        if (result.displayedHearts() >= 4.0f) {
            return config.highDamageTextRgb();
        }
        return config.lowDamageTextRgb();
    }

    private static int getSymbolColor(boolean lethal, FallDamagePreviewConfig config) {
        return lethal && config.useSkullForFatalDamage ? config.skullSymbolRgb() : config.heartSymbolRgb();
    }

    private static boolean isLethal(FallDamagePreviewResult result, class_746 player) {
        // The lethalUsesCurrentHealth setting selects between method_6032 and method_6063. A
        // health of zero or less never counts as lethal.
        float health = FallDamagePreviewConfig.get().lethalUsesCurrentHealth ? player.method_6032() : player.method_6063();
        return health > 0.0f && result.displayedDamagePoints() >= health;
    }

    private static int withOpacity(int color, float opacity) {
        // Opacity is scaled to 0–255, clamped and replaces any alpha already in the color; for
        // example 0.45 gives round(114.75) = 115.
        int alpha = Math.max(0, Math.min(255, Math.round(opacity * 255.0f)));
        return (alpha << 24) | (color & 0xFFFFFF);
    }
}
