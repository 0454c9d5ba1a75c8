package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;

/** Stand-in for the Fabric loader's API: the config dir and the entrypoints read from fabric.mod.json. */
public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Launcher.gameDir.resolve("config");
    }

    /** Creates the entrypoint classes named under {@code key}, in the game's class loader. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> result = new ArrayList<>();
        for (String name : Launcher.entrypoints.getOrDefault(key, List.of())) {
            Class<?> cls = Class.forName(name, true, FabricLoader.class.getClassLoader());
            result.add(type.cast(cls.getDeclaredConstructor().newInstance()));
        }
        return result;
    }
}
