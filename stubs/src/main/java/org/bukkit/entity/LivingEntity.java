// Server API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.*;

public class LivingEntity {

    private final World world;
    private final Location location;
    private final EntityEquipment equipment = new EntityEquipment();
    private final List<PotionEffect> effects = new ArrayList<>();
    private double health = 20;
    private double maxHealth = 20;

    public LivingEntity(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public World getWorld() { return world; }

    public Location getLocation() { return location; }

    public EntityEquipment getEquipment() { return equipment; }

    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.stream().anyMatch(effect -> effect.type() == type);
    }

    public double getHealth() { return health; }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public String toString() {
        return getClass().getSimpleName() + " helmet " + equipment.getHelmet().getType() + " health " + health + "/" + maxHealth + " effects " + effects + " at " + location;
    }
}
