// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Zombie extends LivingEntity {

    private boolean baby;

    public Zombie(World world, Location location) { super(world, location); }

    public void setBaby(boolean baby) { this.baby = baby; }

    public String toString() { return (baby ? "baby " : "") + super.toString(); }
}
