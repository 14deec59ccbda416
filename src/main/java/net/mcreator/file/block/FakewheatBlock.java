/*
 * Defines a plain block whose whole behaviour is the property chain passed to the superclass in
 * the constructor; it overrides nothing.
 */
package net.mcreator.file.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FakewheatBlock extends Block {
    public FakewheatBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                           .m_60918_(SoundType.f_56758_)
                           .m_60966_()
                           .m_60910_());
    }
}
