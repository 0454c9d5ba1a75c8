package net.fenvevo.huntfog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job started from the stand-in game the way a user starts it: lines typed in, output read back. */
class GameTest {

    static final String HUNTER_FOG = "frame: environmental 5.25..15.0, render distance 5.25..15.0, sky end 15.0, cloud end 32.0, colour #08080C";
    static final String NO_FOG = "frame: environmental 144.0..192.0, render distance 144.0..192.0, sky end 192.0, cloud end 384.0, colour #C0D0F0";

    @TempDir
    Path dir;

    /** Starts a fresh game in its own run directory with the given config (null: none yet) and types the lines. */
    String play(String config, String... lines) throws Exception {
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/huntfog.json"), config);
        }
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Launcher.main(new String[] {"--gameDir", dir.toString()});
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** What was printed after the typed line. */
    static String after(String printed, String line) {
        return printed.substring(printed.lastIndexOf("> " + line + "\n"));
    }

    static List<String> frames(String printed) {
        return printed.lines().filter(l -> l.startsWith("frame: ")).toList();
    }

    @Test
    void startRunsBothEntrypointsAndAppliesTheMixins() throws Exception {
        String out = play(null, "join Alice", "frame", "/hunter Alice", "tick 2", "frame");
        assertTrue(out.contains("[huntfog] ready"));
        assertTrue(out.contains("[huntfog] fog modifier registered, list size now 2"));
        assertTrue(out.contains("Tools tab: [huntfog:flashlight]"));
        assertTrue(out.contains("to Alice: You are a HUNTER. You can see 15 blocks."));
        assertEquals(List.of(NO_FOG, HUNTER_FOG), frames(out));
    }

    @Test
    void configIsWrittenWithDefaultsReadAfterRestartAndKeptWhenBroken() throws Exception {
        play(null);
        Path file = dir.resolve("config/huntfog.json");
        JsonElement defaults = JsonParser.parseString(new Gson().toJson(new HuntFogConfig()));
        assertEquals(defaults, JsonParser.parseString(Files.readString(file)));
        assertTrue(play("{\"hunterViewDistance\": 10}", "join Alice", "/hunter Alice").contains("You can see 10 blocks."));
        assertTrue(play("{not json", "join Alice").contains("[huntfog] Could not read config, using defaults"));
        assertEquals("{not json", Files.readString(file));
    }

    @Test
    void fogColorAndModeIdRules() {
        HuntFogConfig cfg = new HuntFogConfig();
        cfg.fogColor = "#102030";
        assertEquals(0x102030, cfg.fogColorRgb());
        cfg.fogColor = "dark";
        assertEquals(0x08080C, cfg.fogColorRgb());
        assertEquals(VisionMode.SURVIVOR, VisionMode.byId(2));
        assertEquals(VisionMode.NONE, VisionMode.byId(3));
        assertEquals(VisionMode.NONE, VisionMode.byId(-1));
    }

    @Test
    void hunterTellsEachPlayerAndTheSender() throws Exception {
        String out = play(null, "join Alice", "join Bob", "/hunter @a");
        assertTrue(out.contains("to Alice: You are a HUNTER. You can see 15 blocks."));
        assertTrue(out.contains("to Bob: You are a HUNTER. You can see 15 blocks."));
        assertTrue(out.contains("to Server: Set 2 player(s) to hunter."));
    }

    @Test
    void survivorGetsOneFlashlightUnlessTurnedOff() throws Exception {
        String out = play(null, "join Alice", "join Bob", "hold Bob off huntfog:flashlight", "/survivor @a", "/survivor Alice",
                "info Alice", "info Bob");
        assertTrue(out.contains("to Alice: You are a SURVIVOR. You can see 7.5 blocks — hold the flashlight to see further."));
        assertTrue(out.contains("hands: main huntfog:flashlight, off empty; inventory: [0=huntfog:flashlight]"));
        assertTrue(out.contains("hands: main empty, off huntfog:flashlight; inventory: [36=huntfog:flashlight]"));
        out = play("{\"giveFlashlightOnSurvivor\": false}", "join Alice", "/survivor Alice", "info Alice");
        assertTrue(out.contains("inventory: []"));
    }

    @Test
    void visionClearAndCheck() throws Exception {
        String out = play(null, "join Alice", "join Bob", "/hunter Alice", "/vision check @a", "/vision clear Alice", "/vision check Alice");
        assertTrue(out.contains("to Alice: Your vision is back to normal."));
        assertTrue(after(out, "/vision check @a").startsWith("> /vision check @a\nto Server: Alice -> HUNTER\nto Server: Bob -> NONE\n> "));
        assertTrue(after(out, "/vision check Alice").contains("Alice -> NONE"));
    }

    @Test
    void clearAllResetsEveryoneAndPutsOutTheLightNextTick() throws Exception {
        String out = play(null, "join Alice", "join Bob", "look Alice 0 90", "/survivor Alice", "/hunter Bob", "tick",
                "block 0 64 0", "/vision clearall", "tick", "block 0 64 0", "/vision check @a");
        assertTrue(out.contains("to Server: Cleared every vision profile."));
        assertTrue(out.contains("block 0 64 0: minecraft:light"));
        assertTrue(after(out, "tick").contains("block 0 64 0: minecraft:air\n> /vision check @a\nto Server: Alice -> NONE\nto Server: Bob -> NONE"));
    }

    @Test
    void opRequirementAndUnknownPlayers() throws Exception {
        assertTrue(play(null, "join Alice", "chat Alice /hunter Alice").contains("to Alice: Set 1 player(s) to hunter."));
        String out = play("{\"requireOpForCommands\": true}", "join Alice", "chat Alice /hunter Alice", "/hunter Alice", "/hunter Nobody",
                "/vision check Alice");
        assertTrue(after(out, "chat Alice /hunter Alice").startsWith("> chat Alice /hunter Alice\nto Alice: error: Unknown or incomplete command\n> "));
        assertTrue(out.contains("to Server: Set 1 player(s) to hunter."));
        assertTrue(after(out, "/hunter Nobody").startsWith("> /hunter Nobody\nto Server: error: No player was found\n> "));
        assertTrue(out.contains("Alice -> HUNTER"));
    }

    @Test
    void modeIsSyncedOnJoinChangeAndRespawn() throws Exception {
        String out = play(null, "join Alice", "join Bob", "/hunter Alice", "respawn Alice", "frame");
        assertEquals(3, out.lines().filter(l -> l.startsWith("packet huntfog:vision_sync to Alice")).count());
        assertTrue(out.contains("packet huntfog:vision_sync to Bob"));
        assertTrue(after(out, "respawn Alice").contains("packet huntfog:vision_sync to Alice"));
        assertEquals(List.of(HUNTER_FOG), frames(out));
    }

    @Test
    void nametagsAreHiddenUnlessTurnedOff() throws Exception {
        assertTrue(play(null, "join Alice", "info Alice").contains("team: huntfog_hidden (nametag never, friendly fire true, sees invisible friends false, collision always)"));
        assertTrue(play("{\"hidePlayerNametags\": false}", "join Alice", "info Alice").contains("team: null"));
    }

    @Test
    void flashlightLightFollowsTheAimAndGoes() throws Exception {
        String out = play(null, "join Alice", "look Alice 0 90", "/survivor Alice", "tick", "block 0 64 0", "block 0 64 0 stone",
                "look Alice 0 45", "tick", "block 0 64 0", "block 0 64 2", "hold Alice main empty", "hold Alice off huntfog:flashlight",
                "tick", "block 0 64 2", "hold Alice off empty", "tick", "block 0 64 2");
        assertTrue(out.contains("> block 0 64 0\nblock 0 64 0: minecraft:light"));
        assertTrue(after(out, "block 0 64 0").contains("block 0 64 0: minecraft:stone\n> block 0 64 2\nblock 0 64 2: minecraft:light"));
        assertTrue(out.contains("off huntfog:flashlight\n> tick\n> block 0 64 2\nblock 0 64 2: minecraft:light"));
        assertTrue(after(out, "block 0 64 2").contains("block 0 64 2: minecraft:air"));
        out = play(null, "join Alice", "look Alice 0 90", "/survivor Alice", "tick", "/hunter Alice", "block 0 64 0");
        assertTrue(out.contains("block 0 64 0: minecraft:air"));
        out = play(null, "join Alice", "look Alice 0 90", "/survivor Alice", "tick", "leave Alice", "tick", "block 0 64 0");
        assertTrue(out.contains("block 0 64 0: minecraft:air"));
        out = play("{\"flashlightLightsBlocks\": false}", "join Alice", "look Alice 0 90", "/survivor Alice", "tick", "block 0 64 0");
        assertTrue(out.contains("block 0 64 0: minecraft:air"));
    }

    @Test
    void ourEffectsComeAndGoWhilePotionsStay() throws Exception {
        String out = play(null, "join Alice", "join Bob", "/hunter Alice", "/survivor Bob", "effect Alice night_vision 60", "tick 20", "info Alice",
                "info Bob", "/vision clear @a", "tick 20", "info Alice", "info Bob");
        assertTrue(out.contains("effects: night_vision amplifier 0 for 1180 ticks, particles, icon; speed amplifier 1 for 400 ticks, ambient, no particles"));
        assertTrue(out.contains("effects: night_vision amplifier 0 for 400 ticks, ambient, no particles"));
        String cleared = after(out, "tick 20");
        assertTrue(cleared.contains("Alice: health 20.0 at 0.5 64.0 0.5 looking 0.0 0.0\n  effects: night_vision amplifier 0 for 1160 ticks, particles"));
        assertTrue(cleared.contains("  effects: none"));
    }

    @Test
    void commandBlocksRunOnlyWhenAllowed() throws Exception {
        assertTrue(play(null, "join Alice", "cmdblock /hunter Alice", "/vision check Alice").contains("command block did not run\n> /vision check Alice\nto Server: Alice -> NONE"));
        assertTrue(play("{\"disableCommandBlocks\": false}", "join Alice", "cmdblock /hunter Alice").contains("to @: Set 1 player(s) to hunter."));
    }

    @Test
    void killCommandSparesPlayersUnlessTurnedOff() throws Exception {
        assertFalse(play(null, "join Alice", "/kill Alice").contains("Alice died"));
        String out = play("{\"immuneToKillCommand\": false}", "join Alice", "/hunter Alice", "/kill Alice", "respawn Alice");
        assertTrue(out.contains("Alice died"));
        assertTrue(after(out, "respawn Alice").contains("packet huntfog:vision_sync to Alice"));
    }

    @Test
    void clientTakesTheSyncedRangesAndForgetsThemOnLeaving() throws Exception {
        String out = play("{\"hunterViewDistance\": 10, \"fogStartRatio\": 0.5}", "join Alice", "/hunter Alice", "tick", "frame",
                "leave Alice", "frame");
        assertEquals(List.of("frame: environmental 5.0..10.0, render distance 5.0..10.0, sky end 10.0, cloud end 32.0, colour #08080C", NO_FOG),
                frames(out));
    }

    @Test
    void huntersAreKeptInFirstPerson() throws Exception {
        String out = play(null, "join Alice", "perspective back", "tick", "/hunter Alice", "tick", "perspective", "perspective front", "tick",
                "perspective");
        assertTrue(out.contains("> tick\n> /hunter"));
        assertTrue(after(out, "tick").contains("perspective: first"));
        out = play("{\"hunterFirstPersonOnly\": false}", "join Alice", "/hunter Alice", "perspective back", "tick", "perspective");
        assertTrue(after(out, "perspective").contains("perspective: back"));
    }

    @Test
    void visionFogFollowsModeFlashlightAndBlindness() throws Exception {
        String out = play(null, "join Alice", "/survivor Alice", "frame", "hold Alice main empty", "frame", "/vision clear Alice",
                "effect Alice darkness 10", "frame", "/hunter Alice", "effect Alice blindness 10", "frame");
        assertEquals(List.of("frame: environmental 7.0..20.0, render distance 7.0..20.0, sky end 20.0, cloud end 32.0, colour #08080C",
                "frame: environmental 2.625..7.5, render distance 2.625..7.5, sky end 7.5, cloud end 32.0, colour #08080C", NO_FOG,
                "frame: environmental 5.25..15.0, render distance 5.25..15.0, sky end 192.0, cloud end 384.0, colour #08080C"), frames(out));
    }

    @Test
    void groundFogBandAndColourStrength() throws Exception {
        String out = play("{\"groundFogEnabled\": true, \"fogColorStrength\": 0.5}", "join Alice", "frame", "move Alice 0.5 69.88 0.5",
                "frame", "move Alice 0.5 74.38 0.5", "frame");
        assertEquals(List.of("frame: environmental 7.7..22.0, render distance 7.7..22.0, sky end 22.0, cloud end 32.0, colour #646C7E",
                "frame: environmental 37.45..107.0, render distance 37.45..107.0, sky end 107.0, cloud end 107.0, colour #646C7E", NO_FOG),
                frames(out));
    }
}
