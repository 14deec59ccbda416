// Stand-in for Minecraft 1.20.1's EntityArgument: a player is named by name (no selectors).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    @Override
    public String parse(String word) { return word; }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String playerName = context.getArgument(name, String.class);
        for (ServerPlayer player : context.getSource().server.m_6846_().players) {
            // Matches case-sensitively, unlike Minecraft, whose player lookup by name ignores
            // case.
            if (player.getGameProfile().getName().equals(playerName)) return player;
        }
        throw new CommandSyntaxException("No player was found");
    }
}
