package com.evdevo.client;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Calculates and draws the preview on each renderHud call.
 */
public final class FallDamagePreviewClient {
    /**
     * One calculator and one HUD instance are shared by every call, because renderHud is static.
     */
    private static final FallDamageCalculator CALCULATOR = new FallDamageCalculator();
    private static final FallDamagePreviewHud HUD = new FallDamagePreviewHud();

    private FallDamagePreviewClient() {
    }

    public static void renderHud(class_332 graphics) {
        class_310 minecraft = class_310.method_1551();

        if (minecraft == null || graphics == null) {
            return;
        }

        FallDamagePreviewResult result = CALCULATOR.calculate(minecraft);
        HUD.render(minecraft, graphics, result);
    }
}
