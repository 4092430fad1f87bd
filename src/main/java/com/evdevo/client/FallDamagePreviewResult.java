/*
 * Immutable snapshot of one fall-damage prediction. It holds raw, effective and displayed damage,
 * each in points and in hearts, plus a raw-mode flag, an optional landing position and an optional
 * reason.
 */
package com.evdevo.client;

import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

public record FallDamagePreviewResult(
        boolean visible,
        float fallDistance,
        float rawDamagePoints,
        float rawHearts,
        float effectiveDamagePoints,
        float effectiveHearts,
        float displayedDamagePoints,
        float displayedHearts,
        boolean rawMode,
        @Nullable class_2338 landingBlockPos,
        @Nullable String reason
) {
    /**
     * All numbers are zero, references are null and visible is false, so the HUD's render returns
     * without drawing.
     */
    public static FallDamagePreviewResult hidden() {
        return new FallDamagePreviewResult(false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, null);
    }
}
