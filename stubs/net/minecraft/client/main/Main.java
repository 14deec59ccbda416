// Stand-in launcher (host's part): loads the mod on the client, opens the title screen, starts a single-player world,
// logs Dev in, then runs each line of standard input as a server console command and ticks the world between lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static void main(String[] args) throws Exception {
        Util.seen = System.out::println;
        Minecraft minecraft = new Minecraft();
        MinecraftServer server = minecraft.startWorld("Dev");
        server.login("Dev");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.runCommand(line.strip(), 4);
            for (int tick = 0; tick < 20; tick++) {
                server.tick();
                minecraft.tick();
                minecraft.frame();
            }
        }
    }
}
