/*
 * Classifies the block state at a landing position into a damage multiplier with a reason label.
 * analyzeState tests the fluid first and then specific blocks and tags in a fixed order; the first
 * match wins. Unmatched states get NORMAL, which has a multiplier of 1.
 */
package com.evdevo.client;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public final class LandingBlockAnalyzer {
    public static final Analysis NORMAL = new Analysis(false, 1.0f, "normal");

    private LandingBlockAnalyzer() {
    }

    /**
     * Null inputs give NORMAL. A safe result at the given position wins first, then one at the
     * position from method_10084. Otherwise the smaller multiplier wins, with ties going to
     * direct; for example NORMAL at 1.0 against 0.2 "hay_bale" returns the 0.2 result.
     */
    public static Analysis analyzeLandingBlock(class_1937 level, class_2338 landingBlockPos, @Nullable class_746 player) {
        if (level == null || landingBlockPos == null) {
            return NORMAL;
        }

        Analysis direct = analyzeState(level, landingBlockPos, player);
        if (direct.safe()) {
            return direct;
        }

        Analysis above = analyzeState(level, landingBlockPos.method_10084(), player);
        if (above.safe()) {
            return above;
        }

        return direct.damageMultiplier() <= above.damageMultiplier() ? direct : above;
    }

    private static Analysis analyzeState(class_1937 level, class_2338 blockPos, @Nullable class_746 player) {
        class_2680 state = level.method_8320(blockPos);
        class_3610 fluidState = state.method_26227();

        // Fluid checks come before block checks, so a state holding either fluid is safe whatever
        // its block.
        if (fluidState.method_15767(class_3486.field_15517)) {
            return Analysis.safe("water");
        }

        if (fluidState.method_15767(class_3486.field_15518)) {
            return Analysis.safe("lava");
        }

        if (state.method_27852(class_2246.field_10030)) {
            // A null player counts as false. When method_5715 returns true, this block gives
            // NORMAL instead of safe.
            boolean sneaking = player != null && player.method_5715();
            return sneaking ? NORMAL : Analysis.safe("slime_block");
        }

        if (state.method_27852(class_2246.field_10359)) {
            return new Analysis(false, 0.2f, "hay_bale");
        }

        if (state.method_26164(class_3481.field_16443)) {
            return new Analysis(false, 0.5f, "bed");
        }

        if (state.method_27852(class_2246.field_27879)
                || state.method_27852(class_2246.field_10343)
                || state.method_26164(class_3481.field_36327)) {
            return Analysis.safe("fall_damage_resetting_block");
        }

        if (state.method_26164(class_3481.field_22414) || state.method_27852(class_2246.field_16492)) {
            return Analysis.safe("climbable");
        }

        if (state.method_27852(class_2246.field_16999)) {
            return new Analysis(false, 0.5f, "sweet_berry_bush");
        }

        return NORMAL;
    }

    /**
     * A multiplier of 1.0 means no reduction, and the safe factory fixes the multiplier at 0 with
     * safe set to true.
     */
    public record Analysis(boolean safe, float damageMultiplier, String reason) {
        public static Analysis safe(String reason) {
            return new Analysis(true, 0.0f, reason);
        }
    }
}
