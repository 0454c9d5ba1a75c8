package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Blocks: air, the light block and the stone of the flat world. */
public final class class_2246 {

    private static final Map<String, class_2248> BY_ID = new HashMap<>();

    public static final class_2248 field_10124 = of("minecraft:air");
    public static final class_2248 field_31037 = of("minecraft:light");
    public static final class_2248 STONE = of("minecraft:stone");

    private class_2246() {}

    private static class_2248 of(String id) {
        class_2248 block = new class_2248(id);
        BY_ID.put(id, block);
        return block;
    }

    public static class_2248 byId(String id) {
        return BY_ID.get(class_2960.parse(id).toString());
    }
}
