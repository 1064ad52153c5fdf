// Game server stand-in: loads the plug-in named by plugin.yml and turns console lines into its events.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

/**
 * A class that reads plugin.yml and turns text lines into events, unlike Bukkit, where Server is
 * an interface implemented by the server software.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<String, CommandSender> senders = new HashMap<>();
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        senders.put("console", message -> System.out.println(message));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            server.handle(line.split(" "));
        }
        server.plugin.onDisable();
    }

    public void handle(String... words) {
        int spawned = world.entities.size();
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(words[1], words.length > 2 ? words[2] : null);
                senders.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "cmd" -> command(senders.get(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
            case "set" -> place(words);
            case "break" -> breakBlock(place(words));
            case "attack" -> attack(entity(words[1]), (Player) senders.get(words[2]), Double.parseDouble(words[3]));
            case "spawn" -> world.entities.add(new Zombie(null));
            case "kill" -> kill(entity(words[1]));
        }
        for (int i = spawned; i < world.entities.size(); i++) {
            System.out.println("spawned " + (i + 1) + " " + world.entities.get(i));
        }
    }

    private LivingEntity entity(String id) { return world.entities.get(Integer.parseInt(id) - 1); }

    private void command(CommandSender sender, String label, String[] args) {
        commands.forEach((name, command) -> {
            // Matches only the command name, ignoring case. Bukkit also matches aliases and checks
            // the declared permission before calling onCommand.
            if (name.equalsIgnoreCase(label) && !plugin.onCommand(sender, new Command(name), label, args)) {
                sender.sendMessage(command.get("usage").replace("<command>", label));
            }
        });
    }

    private Block place(String[] words) {
        Block block = new Block(world, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
        block.setType(Material.valueOf(words[1].toUpperCase()));
        return block;
    }

    private void breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block);
        pluginManager.callEvent(event);
        if (event.isDropItems()) {
            world.dropItemNaturally(block.getLocation(), new ItemStack(block.getType(), 1));
        }
        block.setType(Material.AIR);
    }

    private void attack(LivingEntity damager, Player player, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, player, damage);
        pluginManager.callEvent(event);
        player.setHealth(Math.max(0, player.getHealth() - event.getDamage()));
        System.out.println(player.getDisplayName() + " took " + event.getDamage() + " damage, health " + player.getHealth());
        if (player.getHealth() == 0) {
            // The death message is fixed text here, whereas Bukkit builds it from the actual
            // cause.
            PlayerDeathEvent death = new PlayerDeathEvent(player, player.getDisplayName() + " was slain by Zombie");
            pluginManager.callEvent(death);
            System.out.println(death.getDeathMessage());
        }
    }

    private void kill(LivingEntity entity) {
        EntityDeathEvent event = new EntityDeathEvent(entity, new ArrayList<>(List.of(new ItemStack(Material.ROTTEN_FLESH, 1))));
        pluginManager.callEvent(event);
        event.getDrops().forEach(item -> world.dropItemNaturally(entity.getLocation(), item));
    }
}
