// Server API stand-in.
package org.bukkit.block;

import org.bukkit.*;

/**
 * A value record here, whereas Bukkit's Block is an interface.
 */
public record Block(World getWorld, int getX, int getY, int getZ) {

    public Material getType() { return getWorld.blocks.getOrDefault(this, Material.AIR); }

    public void setType(Material type) { getWorld.blocks.put(this, type); }

    public Location getLocation() { return new Location(getWorld, getX, getY, getZ); }
}
