// Stand-in for Brigadier's ArgumentBuilder; a built tree is made of these nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    protected ArgumentBuilder(String name) { this.name = name; }

    /**
     * Stores the child builder unbuilt; Brigadier adds its built node instead.
     */
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }

    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }

    public T executes(Command<S> command) { this.command = command; return (T) this; }
}
