package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld: a flat world, stone below y = 64 and air above, plus what was set. */
public final class class_3218 {

    private final MinecraftServer server;
    private final Map<class_2338, class_2680> changed = new HashMap<>();

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer server() {
        return server;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = changed.get(pos);
        if (state != null) return state;
        return (pos.getY() < 64 ? class_2246.STONE : class_2246.field_10124).method_9564();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        changed.put(pos.method_10062(), state);
        return true;
    }
}
