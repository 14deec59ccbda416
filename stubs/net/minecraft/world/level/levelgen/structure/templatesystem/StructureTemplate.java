// Stand-in for Minecraft 1.20.1's StructureTemplate: places the blocks of a structure .nbt (read by adventure-nbt).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;
import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private final CompoundBinaryTag nbt;

    public StructureTemplate(CompoundBinaryTag nbt) { this.nbt = nbt; }

    /**
     * Settings, pivot and random are ignored: no rotation or processors, and palette properties,
     * block entities and entities are dropped, unlike Minecraft.
     */
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
        ListBinaryTag palette = nbt.getList("palette");
        for (BinaryTag tag : nbt.getList("blocks")) {
            CompoundBinaryTag block = (CompoundBinaryTag) tag;
            ListBinaryTag offset = block.getList("pos");
            String name = palette.getCompound(block.getInt("state")).getString("Name");
            level.m_7731_(pos.m_7918_(offset.getInt(0), offset.getInt(1), offset.getInt(2)), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)).m_49966_(), flags);
        }
        return true;
    }
}
