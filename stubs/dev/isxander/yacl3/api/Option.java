// Stand-in for YACL 3's option: a name, a binding to the config and a pending value that the screen edits.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public final class Option<T> {
    private final class_2561 name;
    private final T defaultValue;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private Controller<T> controller;
    private T pendingValue;

    private Option(class_2561 name, T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
        this.pendingValue = getter.get();
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return name;
    }

    public T pendingValue() {
        return pendingValue;
    }

    /** The value as the controller shows it. */
    public class_2561 shownValue() {
        return controller.formatter().apply(pendingValue);
    }

    public void requestSet(T value) {
        pendingValue = controller.normalizer().apply(value);
    }

    public boolean changed() {
        return !Objects.equals(pendingValue, getter.get());
    }

    public void applyValue() {
        setter.accept(pendingValue);
    }

    public static final class Builder<T> {
        private class_2561 name;
        private T defaultValue;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ? extends ControllerBuilder<T>> controllerFactory;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.defaultValue = defaultValue;
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controllerFactory) {
            this.controllerFactory = controllerFactory;
            return this;
        }

        /**
         * A null name is accepted here; YACL's option builder rejects a missing name, binding or
         * controller.
         */
        public Option<T> build() {
            Option<T> option = new Option<>(name, defaultValue, getter, setter);
            option.controller = controllerFactory.apply(option).build();
            return option;
        }
    }
}
