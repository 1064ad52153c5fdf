// Server API stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, CHEST, TRAPPED_CHEST, ENDER_CHEST, ROTTEN_FLESH
}
