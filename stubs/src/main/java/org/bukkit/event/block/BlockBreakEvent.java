// Server API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Has no player and no cancelling, unlike Bukkit's event.
 */
public class BlockBreakEvent {

    private final Block block;
    private boolean dropItems = true;

    public BlockBreakEvent(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public boolean isDropItems() { return dropItems; }

    public void setDropItems(boolean dropItems) { this.dropItems = dropItems; }
}
