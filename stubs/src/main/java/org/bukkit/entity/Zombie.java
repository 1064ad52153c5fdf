// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Bukkit's Zombie is an interface, not a class.
 */
public class Zombie extends LivingEntity {

    private boolean baby;

    public Zombie(Location location) { super(location); }

    public void setBaby(boolean baby) { this.baby = baby; }

    public String toString() { return (baby ? "baby " : "") + super.toString(); }
}
