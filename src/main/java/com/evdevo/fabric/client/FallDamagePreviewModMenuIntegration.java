/*
 * Gives Mod Menu a factory for the fall damage preview settings screen.
 */
package com.evdevo.fabric.client;

import com.evdevo.client.FallDamagePreviewConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class FallDamagePreviewModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The method reference fits ConfigScreenFactory, whose single method receives the parent
        // screen.
        return FallDamagePreviewConfigScreen::create;
    }
}
