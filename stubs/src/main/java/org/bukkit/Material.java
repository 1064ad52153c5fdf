// Server API stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, OAK_LOG, CHEST, TRAPPED_CHEST, ENDER_CHEST, ROTTEN_FLESH
}
