// Stand-in for Minecraft 1.20.1's Block: one state per block, no properties.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
    }

    public BlockState m_49966_() { return defaultState; }

    public Item m_5456_() {
        Item item = Item.BY_BLOCK.get(this);
        // A block with no item gets a fresh BlockItem per call here; Minecraft gives air.
        return item != null ? item : new BlockItem(this, new Item.Properties());
    }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 0; }

    public BlockEntity newBlockEntity(BlockPos pos) { return null; }
}
