package net.fenvevo.huntfog.mixin.client;

import net.minecraft.class_315;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for the private {@code field_26677} (perspective) field on
 * {@link class_315}, used to force the camera perspective.
 *
 * <p>This mixin is {@code client}-only.
 */
@Mixin(class_315.class)
public interface GameOptionsAccessor {

    /**
     * Setter for the private {@code field_26677} ({@link class_315#field_26677}).
     *
     * @param perspective the new camera perspective to set on the game options
     */
    @Accessor("field_26677")
    void huntfog$setPerspective(class_5498 perspective);
}
