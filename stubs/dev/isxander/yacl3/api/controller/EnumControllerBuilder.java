// Stand-in for YACL 3's enum cycler: any constant of its enum, shown by the formatter.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.class_2561;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    private Class<E> enumClass;
    private Function<E, class_2561> formatter;

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        // The option argument is ignored here, while YACL binds the builder to that option.
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    public EnumControllerBuilder<E> valueFormatter(Function<E, class_2561> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public Controller<E> build() {
        return new Controller<>(enumClass::cast, formatter);
    }
}
