package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1918;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5498;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's client main: an integrated server with this machine's client, driven by
 * lines typed on standard input. The first player to join is the client's own player.
 */
public final class Main {

    private static final String HELP = """
            join NAME | leave NAME | respawn NAME | /COMMAND (console, operator) | chat NAME /COMMAND
            cmdblock /COMMAND | tick [N] | move NAME X Y Z | look NAME YAW PITCH | hold NAME main|off ITEM|empty
            effect NAME EFFECT SECONDS [AMPLIFIER] | perspective [first|back|front] | frame | info NAME
            block X Y Z [BLOCK] | help""";

    private final MinecraftServer server = new MinecraftServer();
    private final class_310 client = new class_310(server);
    private final class_2168 console = new class_2168(server, 4, msg -> System.out.println("to Server: " + msg));
    private String ownName;

    private Main() {}

    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        Main game = new Main();
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        System.out.println("Tools tab: " + tools.items);
        game.server.start();
        System.out.println("Server started. Type help for the verbs.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                game.run(line.trim());
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private void run(String line) {
        if (line.startsWith("/")) {
            server.commands.execute(console, line.substring(1));
            return;
        }
        String[] w = line.split(" +");
        String rest = line.substring(w[0].length()).trim();
        switch (w[0]) {
            case "join" -> join(w[1]);
            case "leave" -> leave(player(w[1]));
            case "respawn" -> respawn(player(w[1]));
            case "chat" -> {
                class_3222 p = player(w[1]);
                String text = rest.substring(w[1].length()).trim();
                if (text.startsWith("/")) {
                    server.commands.execute(new class_2168(server, 0, msg -> System.out.println("to " + p.method_5820() + ": " + msg)), text.substring(1));
                } else {
                    System.out.println("<" + p.method_5820() + "> " + text);
                }
            }
            case "cmdblock" -> System.out.println("command block "
                    + (new class_1918(rest.replaceFirst("^/", "")).method_8301(server.world()) ? "ran" : "did not run"));
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    server.tick();
                    client.tick();
                }
            }
            case "move" -> {
                class_3222 p = player(w[1]);
                p.x = Double.parseDouble(w[2]);
                p.y = Double.parseDouble(w[3]);
                p.z = Double.parseDouble(w[4]);
            }
            case "look" -> {
                class_3222 p = player(w[1]);
                p.yaw = Float.parseFloat(w[2]);
                p.pitch = Float.parseFloat(w[3]);
            }
            case "hold" -> {
                class_1792 item = w[3].equals("empty") ? null : class_7923.field_41178.get(class_2960.parse(w[3]));
                if (item == null && !w[3].equals("empty")) throw new IllegalArgumentException("no item " + w[3]);
                player(w[1]).method_31548().set(w[2].equals("off") ? class_1661.OFF_HAND : 0, new class_1799(item));
            }
            case "effect" -> {
                if (class_1294.byName(w[2]) == null) throw new IllegalArgumentException("no effect " + w[2]);
                player(w[1]).method_6092(new class_1293(class_1294.byName(w[2]), Integer.parseInt(w[3]) * 20,
                        w.length > 4 ? Integer.parseInt(w[4]) : 0, false, true, true));
            }
            case "perspective" -> {
                if (w.length > 1) client.field_1690.setPerspective(class_5498.byLabel(w[1]));
                System.out.println("perspective: " + client.field_1690.method_31044());
            }
            case "frame" -> {
                ByteBuffer b = client.frame();
                System.out.printf("frame: environmental %s..%s, render distance %s..%s, sky end %s, cloud end %s, colour #%02X%02X%02X%n",
                        b.getFloat(16), b.getFloat(20), b.getFloat(24), b.getFloat(28), b.getFloat(32), b.getFloat(36),
                        Math.round(b.getFloat(0) * 255), Math.round(b.getFloat(4) * 255), Math.round(b.getFloat(8) * 255));
            }
            case "info" -> info(player(w[1]));
            case "block" -> {
                class_2338 pos = new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                if (w.length > 4) server.world().method_8652(pos, class_2246.byId(w[4]).method_9564(), 3);
                System.out.println("block " + pos + ": " + server.world().method_8320(pos));
            }
            case "help" -> System.out.println(HELP);
            default -> System.out.println("error: unknown verb " + w[0] + "; type help");
        }
    }

    private class_3222 player(String name) {
        class_3222 p = server.method_3760().byName(name);
        if (p == null) throw new IllegalArgumentException(name + " is not online");
        return p;
    }

    /**
     * Only ServerPlayConnectionEvents.JOIN fires here; Fabric on a real server fires INIT first,
     * when the connection's handler is set up.
     */
    private void join(String name) {
        if (server.method_3760().byName(name) != null) throw new IllegalArgumentException(name + " is already online");
        if (ownName == null) ownName = name;
        class_3222 p = new class_3222(server, name);
        p.networkHandler = new class_3244(p, name.equals(ownName) ? client.connect(name) : null);
        server.method_3760().method_14571().add(p);
        System.out.println(name + " joined the game" + (name.equals(ownName) ? " (this client)" : ""));
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.networkHandler, p.networkHandler, server);
    }

    /**
     * Fires no server ServerPlayConnectionEvents.DISCONNECT, which Fabric fires on a real server;
     * only this client's own player also triggers the client's DISCONNECT event.
     */
    private void leave(class_3222 p) {
        server.method_3760().method_14571().remove(p);
        System.out.println(p.method_5820() + " left the game");
        if (p.method_5820().equals(ownName)) client.disconnect();
    }

    /**
     * Fires only ServerPlayerEvents.AFTER_RESPAWN, with alive false; Fabric also fires COPY_FROM
     * first, and the new player here takes only the name and connection from the old one.
     */
    private void respawn(class_3222 old) {
        class_3222 p = new class_3222(server, old.method_5820());
        p.networkHandler = old.networkHandler;
        p.networkHandler.player = p;
        List<class_3222> players = server.method_3760().method_14571();
        players.set(players.indexOf(old), p);
        System.out.println(p.method_5820() + " respawned");
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, p, false);
    }

    private void info(class_3222 p) {
        List<String> effects = new ArrayList<>();
        p.effects().forEach(e -> effects.add(e.toString()));
        List<String> inventory = new ArrayList<>();
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            if (!p.method_31548().method_5438(i).isEmpty()) inventory.add(i + "=" + p.method_31548().method_5438(i));
        }
        System.out.println(p.method_5820() + ": health " + p.health + " at " + p.x + " " + p.y + " " + p.z + " looking " + p.yaw + " " + p.pitch);
        System.out.println("  effects: " + (effects.isEmpty() ? "none" : String.join("; ", effects)));
        System.out.println("  hands: main " + p.method_6047() + ", off " + p.method_6079() + "; inventory: " + inventory);
        System.out.println("  team: " + server.method_3845().teamOf(p.method_5820()));
    }
}
