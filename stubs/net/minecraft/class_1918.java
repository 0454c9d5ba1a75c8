package net.minecraft;

/** Stand-in for Minecraft's CommandBlockExecutor: runs its command at the command block's level 2. */
public class class_1918 {

    private final String command;

    public class_1918(String command) {
        this.command = command;
    }

    public boolean method_8301(class_3218 world) {
        world.server().commands.execute(new class_2168(world.server(), 2, msg -> System.out.println("to @: " + msg)), command);
        return true;
    }
}
