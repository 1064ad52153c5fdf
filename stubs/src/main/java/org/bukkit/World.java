// Server API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {

    public final Map<Block, Material> blocks = new HashMap<>();
    public final List<LivingEntity> entities = new ArrayList<>();

    public LivingEntity spawnEntity(Location location, EntityType type) {
        // Ignores the type and always makes a Zombie, whereas Bukkit spawns the given type.
        Zombie zombie = new Zombie(location);
        entities.add(zombie);
        return zombie;
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        System.out.println("drop " + item.getType() + " x" + item.getAmount() + " at " + location);
    }
}
