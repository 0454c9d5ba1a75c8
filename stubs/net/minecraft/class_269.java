package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Scoreboard: teams by name, and the team of each score holder. */
public final class class_269 {

    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamOf = new HashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    /**
     * Replaces an existing same-named team here; Minecraft's Scoreboard never does.
     */
    public class_268 method_1171(String name) {
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    public boolean method_1172(String holder, class_268 team) {
        return teamOf.put(holder, team) != team;
    }

    public class_268 teamOf(String holder) {
        return teamOf.get(holder);
    }
}
