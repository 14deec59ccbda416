// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    public final ArgumentType<T> type;

    /**
     * Public; Brigadier's constructor is private.
     */
    public RequiredArgumentBuilder(String name, ArgumentType<T> type) { super(name); this.type = type; }
}
