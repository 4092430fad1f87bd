/*
 * Turns the current camera view into a fall-damage estimate for the HUD. calculate runs a chain of
 * gates (config, client state, camera pitch, a block raycast, landing height, minimum drop) and
 * returns FallDamagePreviewResult.hidden() at the first one that fails. Past the gates it takes
 * the fall distance as feet Y minus the top of the landing block. It then computes a raw figure
 * and an effective one; the effective figure folds in LandingBlockAnalyzer's verdict, player
 * attributes, resistance and armour enchantments. Finally it picks which of the two to display.
 */
package com.evdevo.client;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9304;

import org.joml.Vector3f;

public final class FallDamageCalculator {
    private static final float MIN_DOWNWARD_PITCH = 45.0F;
    private static final double MAX_RAYCAST_DISTANCE = 80.0D;
    private static final double MIN_FULL_BLOCK_DROP = 1.0D;

    /**
     * Both the raw and effective values are always computed and stored in the result, so the HUD
     * can show either; only the displayed pair depends on the raw-mode key.
     */
    public FallDamagePreviewResult calculate(class_310 minecraft) {
        FallDamagePreviewConfig config = FallDamagePreviewConfig.get();

        if (!config.enabled) {
            return FallDamagePreviewResult.hidden();
        }

        if (!canCalculate(minecraft)) {
            return FallDamagePreviewResult.hidden();
        }

        class_746 player = minecraft.field_1724;
        class_4184 camera = minecraft.field_1773.method_19418();

        if (player == null || camera == null || !camera.method_19332()) {
            return FallDamagePreviewResult.hidden();
        }

        // The camera value is compared against config.minimumPitch, which the config clamps to
        // 0..90; anything below hides the preview.
        if (camera.method_19329() < config.minimumPitch) {
            return FallDamagePreviewResult.hidden();
        }

        class_3965 hitResult = raycastFromCamera(minecraft, player, camera, config.maxRaycastDistance);

        // A null result or any hit type other than field_1332 means the ray found no block, so
        // nothing is shown.
        if (hitResult == null || hitResult.method_17783() != class_239.class_240.field_1332) {
            return FallDamagePreviewResult.hidden();
        }

        class_2338 landingBlockPos = hitResult.method_17777();

        // A hit on the same position player.method_23312() returns is treated as no drop at all.
        if (landingBlockPos == null || landingBlockPos.equals(player.method_23312())) {
            return FallDamagePreviewResult.hidden();
        }

        double landingY = getLandingY(minecraft, landingBlockPos);
        double feetY = player.method_23318();

        // getLandingY returns NaN when the world is missing or the hit block is air.
        if (!Double.isFinite(landingY)) {
            return FallDamagePreviewResult.hidden();
        }

        // Example: feetY 70 and minimumDropDistance 2.5 require landingY at or below 67.5; a
        // landing at 68 is hidden.
        if (landingY > feetY - config.minimumDropDistance) {
            return FallDamagePreviewResult.hidden();
        }

        // Clamping to maxRaycastDistance keeps the distance within the ray's length; e.g. feetY 70
        // and landingY 64.5 give 5.5.
        float fallDistance = clampFallDistance(feetY - landingY, config.maxRaycastDistance);
        // Example: a fall of 10 gives 7 raw points, which is 3.5 hearts.
        float rawDamagePoints = calculateRawFallDamage(fallDistance);
        float rawHearts = rawDamagePoints / 2.0F;

        // The analysis supplies a safe flag, a damage multiplier and a reason, which is passed
        // through to the result.
        LandingBlockAnalyzer.Analysis landingAnalysis = LandingBlockAnalyzer.analyzeLandingBlock(minecraft.field_1687, landingBlockPos, player);

        float effectiveDamagePoints = calculateEffectiveFallDamage(player, fallDistance, landingAnalysis);
        float effectiveHearts = effectiveDamagePoints / 2.0F;

        // Raw mode needs both the config switch and the configured key held at this moment.
        boolean rawMode = config.showRawWhenSneaking && config.isRawModeKeyDown(minecraft);
        float displayedDamagePoints = rawMode ? rawDamagePoints : effectiveDamagePoints;
        float displayedHearts = rawMode ? rawHearts : effectiveHearts;

        return new FallDamagePreviewResult(
                true,
                fallDistance,
                rawDamagePoints,
                rawHearts,
                effectiveDamagePoints,
                effectiveHearts,
                displayedDamagePoints,
                displayedHearts,
                rawMode,
                landingBlockPos,
                landingAnalysis.reason()
        );
    }

    /**
     * Uses a fixed 3-block threshold and no rounding, unlike the effective path, which reads the
     * threshold from an attribute and applies ceil.
     */
    private static float calculateRawFallDamage(float fallDistance) {
        return Math.max(0.0F, fallDistance - 3.0F);
    }

    /**
     * Returns zero when the player is null, has the field_5906 effect, or the landing is flagged
     * safe. Example: fall 10.2, threshold 3, both multipliers 1 gives ceil(7.2) = 8 before
     * reductions.
     */
    private static float calculateEffectiveFallDamage(class_746 player, float fallDistance, LandingBlockAnalyzer.Analysis landingAnalysis) {
        if (player == null || player.method_6059(class_1294.field_5906) || landingAnalysis.safe()) {
            return 0.0F;
        }

        float safeFallDistance = safeAttributeValue(player, class_5134.field_49079, 3.0F);
        float fallDamageMultiplier = safeAttributeValue(player, class_5134.field_49077, 1.0F);
        float landingMultiplier = Math.max(0.0F, landingAnalysis.damageMultiplier());

        // The ceil is applied before the reductions, so the final value can still be fractional
        // after resistance and enchantments scale it.
        float baseDamage = (float) Math.ceil(Math.max(0.0F, fallDistance - safeFallDistance) * landingMultiplier * fallDamageMultiplier);

        float resistedDamage = applyResistance(player, baseDamage);
        float enchantedDamage = applyFallProtectionEnchantments(player, resistedDamage);

        return Math.max(0.0F, enchantedDamage);
    }

    /**
     * Each amplifier level removes 5 out of 25, i.e. 20%. Amplifier 0 leaves 20/25, so 8 becomes
     * 6.4; amplifier 4 or higher leaves 0.
     */
    private static float applyResistance(class_746 player, float damage) {
        if (damage <= 0.0F) {
            return 0.0F;
        }

        class_1293 resistance = player.method_6112(class_1294.field_5907);

        if (resistance == null) {
            return damage;
        }

        int reduction = (resistance.method_5578() + 1) * 5;
        int remaining = Math.max(25 - reduction, 0);

        return Math.max(damage * remaining / 25.0F, 0.0F);
    }

    /**
     * Example: enchantment levels summing to 28 are capped at 20, so damage is multiplied by 1 -
     * 20/25 = 0.2, and at most 80% is removed.
     */
    private static float applyFallProtectionEnchantments(class_746 player, float damage) {
        if (damage <= 0.0F) {
            return 0.0F;
        }

        int protectionPoints = 0;

        // Protection levels are summed across the four armour stacks.
        for (class_1799 armorStack : player.method_5661()) {
            protectionPoints += getEnchantmentLevel(armorStack, class_1893.field_9111);
        }

        class_1799 boots = player.method_6118(class_1304.field_6166);
        // Feather Falling counts triple, and only from the boots slot.
        protectionPoints += getEnchantmentLevel(boots, class_1893.field_9129) * 3;

        float cappedProtection = class_3532.method_15363(protectionPoints, 0.0F, 20.0F);

        return damage * (1.0F - cappedProtection / 25.0F);
    }

    /**
     * Returns the level of the first entry whose holder matches the key, or 0 when the stack is
     * null or empty or has no enchantments.
     */
    private static int getEnchantmentLevel(class_1799 stack, class_5321<class_1887> enchantmentKey) {
        if (stack == null || stack.method_7960()) {
            return 0;
        }

        class_9304 enchantments = stack.method_58657();

        if (enchantments == null || enchantments.method_57543()) {
            return 0;
        }

        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantments.method_57539()) {
            if (entry.getKey().method_40225(enchantmentKey)) {
                return entry.getIntValue();
            }
        }

        return 0;
    }

    /**
     * A non-finite value or any runtime exception yields the fallback, so a faulty attribute
     * cannot abort the preview.
     */
    private static float safeAttributeValue(class_746 player, class_6880<class_1320> attribute, float fallback) {
        try {
            double value = player.method_45325(attribute);

            if (!Double.isFinite(value)) {
                return fallback;
            }

            return (float) value;
        } catch (RuntimeException ignored) {
            return fallback;
        }
    }

    /**
     * These null checks cover the fields that calculate and raycastFromCamera dereference
     * afterwards.
     */
    private static boolean canCalculate(class_310 minecraft) {
        if (minecraft == null || minecraft.field_1724 == null || minecraft.field_1687 == null || minecraft.field_1773 == null) {
            return false;
        }

        // Any open screen hides the preview.
        if (minecraft.field_1755 != null) {
            return false;
        }

        class_315 options = minecraft.field_1690;

        // The preview is only calculated while the player-list key is held.
        return options != null && options.field_1907 != null && options.field_1907.method_1434();
    }

    /**
     * Returns null when the world or either camera vector is missing; the player is passed into
     * the ray context.
     */
    private static class_3965 raycastFromCamera(class_310 minecraft, class_746 player, class_4184 camera, float maxRaycastDistance) {
        if (minecraft.field_1687 == null) {
            return null;
        }

        class_243 from = camera.method_19326();
        Vector3f lookVector = camera.method_19335();

        if (from == null || lookVector == null) {
            return null;
        }

        class_243 direction = new class_243(lookVector);
        // Example: from (0, 70, 0) with look (0, -1, 0) and distance 80, the endpoint is (0, -10,
        // 0).
        class_243 to = from.method_1019(direction.method_1021(maxRaycastDistance));

        // - COLLIDER only raycasts the collision shape.
        // - Fluid handling ANY allows the ray to hit fluid surfaces as blocks.
        class_3959 context = new class_3959(
                from,
                to,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1347,
                player
        );

        return minecraft.field_1687.method_17742(context);
    }

    /**
     * The landing height is the block's Y plus the top of its collision shape within that block;
     * an empty shape counts as a full block.
     */
    private static double getLandingY(class_310 minecraft, class_2338 blockPos) {
        if (minecraft.field_1687 == null) {
            return Double.NaN;
        }

        class_2680 blockState = minecraft.field_1687.method_8320(blockPos);

        if (blockState == null || blockState.method_26215()) {
            return Double.NaN;
        }

        class_265 shape = blockState.method_26220(minecraft.field_1687, blockPos);

        if (shape == null || shape.method_1110()) {
            return blockPos.method_10264() + 1.0D;
        }

        // The top is clamped to 0..1, so a shape reaching 1.5 above a block at y=64 still gives
        // 65.0, and a half-height top gives 64.5.
        double localTop = class_3532.method_15350(shape.method_1105(class_2350.class_2351.field_11052), 0.0D, 1.0D);

        return blockPos.method_10264() + localTop;
    }

    /**
     * Non-finite input gives 0 rather than propagating NaN into the damage math.
     */
    private static float clampFallDistance(double fallDistance, float maxRaycastDistance) {
        if (!Double.isFinite(fallDistance)) {
            return 0.0F;
        }

        return (float) class_3532.method_15350(fallDistance, 0.0D, maxRaycastDistance);
    }
}
