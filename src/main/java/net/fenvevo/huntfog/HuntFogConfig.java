package net.fenvevo.huntfog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Persistent config at config/huntfog.json. All tunables live here so servers can
 * rebalance vision ranges, fog, and flashlight behavior without rebuilding.
 */
public class HuntFogConfig {

    // --- Ground fog: a low fog layer, off by default. ---
    public boolean groundFogEnabled = false;   // off by default; opt in via config
    public float groundFogEnd = 22.0F;
    public float groundFogHeight = 3.0F;
    public float groundFogFalloff = 9.0F;

    // --- Vision mode view distances ---
    public float hunterViewDistance = 15.0F;
    public float survivorViewDistance = 7.5F;
    public float flashlightViewDistance = 20.0F;

    // --- Fog curve shape ---
    // Fraction of the view distance at which the fog begins.
    public float fogStartRatio = 0.35F;
    public String fogColor = "#08080C";
    public float fogColorStrength = 1.0F;      // blend amount toward fogColor, 0.0–1.0 (1 = full)

    // --- Command permissions ---
    public boolean requireOpForCommands = false; // false = anyone can run /hunter etc.
    public boolean immuneToKillCommand = true;

    // --- Real flashlight lighting ---
    // The flashlight places LIGHT blocks where a survivor points it. Set to false to disable.
    public boolean flashlightLightsBlocks = true;
    public float flashlightLightRange = 20.0F; // ray-cast distance in blocks

    // --- Hunter Speed Boost ---
    // Speed while in Hunter mode, re-applied every second without particles.
    // amplifier: 0 = Speed I, 1 = Speed II.
    public boolean hunterSpeedEnabled = true;
    /**
     * Values below 0 are treated as 0 where the effect is applied.
     */
    public int hunterSpeedAmplifier = 1;

    public boolean hunterFirstPersonOnly = true;

    public boolean disableCommandBlocks = true;

    // Hide players' nametags. Uses a scoreboard team with nametag visibility NEVER.
    // Revert by removing the team: /team remove huntfog_hidden
    public boolean hidePlayerNametags = true;

    // Flashlight item gives NIGHT_VISION while a survivor holds/offhands it.
    public boolean flashlightGivesNightVision = true;

    public boolean giveFlashlightOnSurvivor = true;

    /** Parses {@link #fogColor} as hex RGB, falling back to 0x08080C when it is invalid. */
    public int fogColorRgb() {
        try {
            // "#08080C" becomes "08080C" and then 0x08080C. The mask keeps the low 24 bits, so
            // "7F102030" gives 0x102030. Values above 7FFFFFFF, or a null fogColor, throw and fall
            // back.
            return Integer.parseInt(fogColor.replace("#", "").trim(), 16) & 0xFFFFFF;
        } catch (Exception e) {
            return 0x08080C;
        }
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static HuntFogConfig instance;

    /**
     * The instance is lazily created and never reloaded, so edits need a restart. This method is
     * not synchronized.
     */
    public static HuntFogConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("huntfog.json");
    }

    private static HuntFogConfig load() {
        Path p = path();
        HuntFogConfig cfg = new HuntFogConfig();
        try {
            if (Files.exists(p)) {
                String json = Files.readString(p);
                HuntFogConfig parsed = GSON.fromJson(json, HuntFogConfig.class);
                // Gson returns null for an empty file, so the defaults are kept. Keys missing from
                // the JSON keep their field initializers.
                if (parsed != null) cfg = parsed;
            }
        } catch (Exception e) {
            // On malformed JSON the defaults are used, and the file is left as it is so that the
            // user's settings are not lost.
            HuntFog.LOGGER.warn("[huntfog] Could not read config, using defaults", e);
            return cfg;
        }
        // Always save back so new fields appear with defaults.
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            Path p = path();
            Files.createDirectories(p.getParent());
            // The whole file is rewritten, so unknown keys are dropped and formatting is
            // normalized.
            Files.writeString(p, GSON.toJson(this));
        } catch (IOException e) {
            HuntFog.LOGGER.warn("[huntfog] Could not write config", e);
        }
    }
}
