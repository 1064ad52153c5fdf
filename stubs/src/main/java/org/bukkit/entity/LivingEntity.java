// Server API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.*;

public class LivingEntity {

    private final Location location;
    private final EntityEquipment equipment = new EntityEquipment();
    private final List<PotionEffect> effects = new ArrayList<>();
    private double health = 20;
    private double maxHealth = 20;

    public LivingEntity(Location location) { this.location = location; }

    public World getWorld() { return location.world(); }

    public Location getLocation() { return location; }

    public EntityEquipment getEquipment() { return equipment; }

    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.stream().anyMatch(effect -> effect.type() == type);
    }

    public double getHealth() { return health; }

    public void setHealth(double health) {
        // Only the upper bound is checked here, whereas Bukkit also rejects negative health.
        if (health > maxHealth) {
            throw new IllegalArgumentException("health above maximum");
        }
        this.health = health;
    }

    /**
     * Leaves current health unchanged, whereas Bukkit lowers it to a smaller new maximum.
     */
    public void setMaxHealth(double maxHealth) { this.maxHealth = maxHealth; }

    public String toString() {
        return getClass().getSimpleName() + " " + equipment.getHelmet().getType() + " " + health + "/" + maxHealth + " " + effects + " at " + location;
    }
}
