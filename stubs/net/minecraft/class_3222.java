package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with its connection. */
public class class_3222 extends class_1657 {

    private final MinecraftServer server;
    public class_3244 networkHandler;

    public class_3222(MinecraftServer server, String name) {
        super(name);
        this.server = server;
    }

    public class_3218 method_51469() {
        return server.world();
    }

    /** What the player sees in chat is printed on the console. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("to " + method_5820() + ": " + message.getString());
    }
}
