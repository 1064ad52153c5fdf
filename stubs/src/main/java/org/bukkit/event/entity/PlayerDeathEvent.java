// Server API stand-in.
package org.bukkit.event.entity;

import java.util.ArrayList;
import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {

    private String deathMessage;

    public PlayerDeathEvent(Player player, String deathMessage) {
        // Drops always start empty here, whereas Bukkit's constructor takes the drops list.
        super(player, new ArrayList<>());
        this.deathMessage = deathMessage;
    }

    public Player getEntity() { return (Player) super.getEntity(); }

    public String getDeathMessage() { return deathMessage; }

    public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
}
