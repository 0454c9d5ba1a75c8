package net.fenvevo.huntfog;

import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Hides players' nametags by putting them on a scoreboard team whose nametag
 * visibility is NEVER. To revert server-side:  /team remove huntfog_hidden
 */
public final class NametagHider {

    public static final String TEAM_NAME = "huntfog_hidden";

    private NametagHider() {}

    private static class_268 ensureTeam(MinecraftServer server) {
        class_269 scoreboard = server.method_3845();
        class_268 team = scoreboard.method_1153(TEAM_NAME);
        // The team is created on first use and stays in the world's saved scoreboard even after
        // hidePlayerNametags is turned off.
        if (team == null) {
            team = scoreboard.method_1171(TEAM_NAME);
        }
        // Server-side rule: never render this team's nametags to anyone.
        team.method_1149(class_270.class_272.field_1443);
        team.method_1135(true);
        team.method_1143(false);
        team.method_1145(class_270.class_271.field_1437);
        return team;
    }

    /** Adds a player to the hidden-nametag team. */
    public static void hide(MinecraftServer server, class_3222 player) {
        class_268 team = ensureTeam(server);
        server.method_3845().method_1172(player.method_5820(), team);
    }

    /**
     * Hides every player currently online. Called on server start so nametags
     * vanish for everyone already on.
     */
    public static void hideAll(MinecraftServer server) {
        class_268 team = ensureTeam(server);
        class_269 scoreboard = server.method_3845();
        for (class_3222 p : server.method_3760().method_14571()) {
            scoreboard.method_1172(p.method_5820(), team);
        }
    }
}
