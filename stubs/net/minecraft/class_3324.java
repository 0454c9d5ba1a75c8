package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for Minecraft's PlayerManager: the players online. */
public final class class_3324 {

    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) {
            if (p.method_5667().equals(uuid)) return p;
        }
        return null;
    }

    /**
     * Case-sensitive here; Minecraft's PlayerManager matches names ignoring case.
     */
    public class_3222 byName(String name) {
        for (class_3222 p : players) {
            if (p.method_5820().equals(name)) return p;
        }
        return null;
    }
}
