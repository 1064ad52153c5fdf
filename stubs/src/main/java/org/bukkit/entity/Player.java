// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {

    private final String name;
    private final String permission;

    public Player(String name, String permission) {
        super(null);
        this.name = name;
        this.permission = permission;
    }

    public boolean isOp() { return "op".equals(permission); }

    /**
     * Checks one stored name only. In Bukkit, operators also hold permissions that default to op.
     */
    public boolean hasPermission(String permission) { return permission.equals(this.permission); }

    public String getDisplayName() { return name; }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
