package com.evdevo.neoforge.client;

import com.evdevo.ExampleMod;
import com.evdevo.client.FallDamagePreviewClient;
import com.evdevo.client.FallDamagePreviewConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@EventBusSubscriber(modid = ExampleMod.MOD_ID, value = Dist.CLIENT)
public final class FallDamagePreviewNeoForgeClient {
    private FallDamagePreviewNeoForgeClient() {
    }

    /**
     * Called by name from ExampleModNeoForge on the client, so the mod list's config button opens
     * the same screen as Mod Menu on Fabric.
     */
    public static void registerConfigScreen() {
        ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class,
                () -> (container, parent) -> FallDamagePreviewConfigScreen.create(parent));
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        FallDamagePreviewClient.renderHud(event.getGuiGraphics());
    }
}
