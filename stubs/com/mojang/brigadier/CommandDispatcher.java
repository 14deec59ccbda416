// Stand-in for Brigadier's CommandDispatcher: literal nodes of one name are merged; nodes whose requirement fails are not found.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { merge(root, command); }

    private void merge(ArgumentBuilder<S, ?> parent, ArgumentBuilder<S, ?> node) {
        for (ArgumentBuilder<S, ?> child : parent.children) {
            if (child.name.equals(node.name)) {
                if (node.command != null) child.command = node.command;
                node.children.forEach(grandChild -> merge(child, grandChild));
                return;
            }
        }
        parent.children.add(node);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) node = child(node, word, source, arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : node.children) {
            if (!child.requirement.test(source)) continue;
            // An argument child listed before a matching literal takes the word, and a failed
            // parse throws at once, whereas Brigadier prefers the literal and tries the other
            // branches.
            if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                arguments.put(child.name, argument.type.parse(word));
                return child;
            }
            if (child.name.equals(word)) return child;
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }
}
