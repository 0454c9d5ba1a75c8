package net.fabricmc.api;

/** Stand-in for the Fabric loader's common entrypoint type. */
public interface ModInitializer {
    void onInitialize();
}
