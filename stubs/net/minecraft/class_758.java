package net.minecraft;

import java.nio.ByteBuffer;
import java.util.List;

import org.joml.Vector4f;

/**
 * Stand-in for Minecraft's FogRenderer: the first modifier in field_60586 that applies sets a frame's
 * fog, and method_71110 writes colour and distances into the frame's fog buffer. The stand-in's own
 * fog reaches to the render distance, in a pale blue.
 */
public class class_758 {

    private static final List<class_11400> field_60586 = List.of(new RenderDistanceFog());

    public ByteBuffer draw(class_4184 camera, class_1297 cameraEntity, class_638 level, float renderDistance) {
        class_7285 data = new class_7285();
        for (class_11400 modifier : field_60586) {
            if (modifier.method_42593(class_5636.field_27888, cameraEntity)) {
                modifier.method_42591(data, camera, level, renderDistance, new class_9779());
                break;
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(40);
        method_71110(buffer, 0, new Vector4f(0xC0 / 255f, 0xD0 / 255f, 0xF0 / 255f, 1f), data.field_60582, data.field_60584,
                data.field_60583, data.field_60585, data.field_60099, data.field_60100);
        return buffer;
    }

    public void method_71110(ByteBuffer buffer, int bufPos, Vector4f fogColor, float environmentalStart, float environmentalEnd,
            float renderDistanceStart, float renderDistanceEnd, float skyEnd, float cloudEnd) {
        fogColor.get(bufPos, buffer);
        buffer.putFloat(bufPos + 16, environmentalStart).putFloat(bufPos + 20, environmentalEnd)
                .putFloat(bufPos + 24, renderDistanceStart).putFloat(bufPos + 28, renderDistanceEnd)
                .putFloat(bufPos + 32, skyEnd).putFloat(bufPos + 36, cloudEnd);
    }

    /** The stand-in's own fog: starts at three quarters of the render distance and ends there. */
    private static final class RenderDistanceFog extends class_11400 {
        @Override
        public boolean method_42593(class_5636 submersion, class_1297 cameraEntity) {
            return true;
        }

        @Override
        public void method_42591(class_7285 fogData, class_4184 camera, class_638 level, float renderDistance, class_9779 deltaTracker) {
            fogData.field_60582 = renderDistance * 0.75f;
            fogData.field_60583 = renderDistance * 0.75f;
            fogData.field_60584 = renderDistance;
            fogData.field_60585 = renderDistance;
            fogData.field_60099 = renderDistance;
            fogData.field_60100 = renderDistance * 2;
        }
    }
}
