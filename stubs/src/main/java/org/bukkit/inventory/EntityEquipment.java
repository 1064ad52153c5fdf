// Server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Bukkit's EntityEquipment is an interface, not a class.
 */
public class EntityEquipment {

    private ItemStack helmet = new ItemStack(Material.AIR, 1);

    public ItemStack getHelmet() { return helmet; }

    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
}
