package net.fenvevo.huntfog;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registers the Flashlight tool. No block is registered; the light placement is
 * handled by FlashlightLight with the vanilla light block.
 */
public final class ModItems {

    private ModItems() {}

    public static final class_2960 FLASHLIGHT_ID = class_2960.method_60655(HuntFog.MOD_ID, "flashlight");

    public static final class_5321<class_1792> FLASHLIGHT_KEY =
            class_5321.method_29179(class_7924.field_41197, FLASHLIGHT_ID);

    /**
     * Registration happens in the static initializer, so it runs when ModItems is first touched.
     * The register() call from onInitialize guarantees that.
     */
    public static final class_1792 FLASHLIGHT = class_2378.method_39197(class_7923.field_41178, FLASHLIGHT_KEY,
            new class_1792(new class_1792.class_1793().method_63686(FLASHLIGHT_KEY).method_7889(1)));

    /** Call once during mod init. */
    public static void register() {
        // Put the Flashlight in the tools creative tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(FLASHLIGHT));
    }
}
