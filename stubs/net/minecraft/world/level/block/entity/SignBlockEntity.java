// Stand-in for Minecraft 1.20.1's SignBlockEntity (front text only).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();

    public SignBlockEntity(BlockPos pos) { super(pos); }

    public SignText m_277142_() { return frontText; }

    /**
     * Back-side text is ignored here, while Minecraft stores both sides.
     */
    public boolean m_276956_(SignText text, boolean front) {
        if (front) frontText = text;
        return front;
    }

    @Override
    public CompoundTag m_187480_() {
        CompoundTag tag = super.m_187480_();
        tag.put("front_text", frontText);
        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        if (tag.get("front_text") instanceof SignText text) frontText = text;
    }
}
