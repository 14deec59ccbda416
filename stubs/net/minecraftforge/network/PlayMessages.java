// Stand-in for Forge 47's PlayMessages (no networking).
package net.minecraftforge.network;

public class PlayMessages {
    public static class SpawnEntity {
    }
}
