// Server API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(World world, double x, double y, double z) {

    /**
     * Casts toward zero, whereas Bukkit floors, so negative coordinates land on different blocks.
     */
    public Block getBlock() { return new Block(world, (int) x, (int) y, (int) z); }

    public String toString() { return x + " " + y + " " + z; }
}
