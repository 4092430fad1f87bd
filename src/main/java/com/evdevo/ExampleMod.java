/*
 * Holds the mod identifier constant; init has an empty body.
 */
package com.evdevo;

public final class ExampleMod {
    public static final String MOD_ID = "fall_damage_preview";

    public static void init() {
    }
}
