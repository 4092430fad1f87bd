package architectury_inject_fall_damage_preview_common_efbd855eee924571a41e367bbf3a3c19_c6fd4df7cdd8ca85afc970ed4840f5eee9d1a1a682595050c2e04c59e1c009fafall_damage_previewcommon100devjar;

/**
 * Architectury platform hook; this body always reports the fixed target string "fabric".
 */
public final class PlatformMethods {
    /**
     * {@return the current platform target}
     */
    public static String getCurrentTarget() {
        return "fabric";
    }

}
