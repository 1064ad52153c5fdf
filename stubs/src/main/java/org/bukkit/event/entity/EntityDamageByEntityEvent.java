// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Cannot be cancelled, unlike Bukkit's damage event.
 */
public class EntityDamageByEntityEvent {

    private final LivingEntity damager;
    private final LivingEntity entity;
    private double damage;

    public EntityDamageByEntityEvent(LivingEntity damager, LivingEntity entity, double damage) {
        this.damager = damager;
        this.entity = entity;
        this.damage = damage;
    }

    public LivingEntity getDamager() { return damager; }

    public LivingEntity getEntity() { return entity; }

    public double getDamage() { return damage; }

    public void setDamage(double damage) { this.damage = damage; }
}
