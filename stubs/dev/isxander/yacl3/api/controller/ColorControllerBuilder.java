// Stand-in for YACL 3's colour picker: drops the alpha channel unless it is allowed.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public final class ColorControllerBuilder implements ControllerBuilder<Color> {
    private boolean allowAlpha = true;

    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public Controller<Color> build() {
        return new Controller<>(color -> allowAlpha ? color : new Color(color.getRGB() & 0xFFFFFF));
    }
}
