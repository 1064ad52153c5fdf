/*
 * Plugin entry point that, on enable, registers the block-break listener, stores itself in a
 * static field and writes the bundled config defaults to disk. Its static getters read
 * PercentChance, HardModeEnabled, BlockSet, BlockList, BlockHealth and BlockDamage from the live
 * config on every call, so the listener sees values from the latest reload. Every getter goes
 * through instance, so they work only after onEnable has set it. The AngryBlock command lets the
 * console, ops or holders of AngryBlock.admin reload the config or print the current block set.
 */
package com.ValviNix.HavocAngryBlock;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AngryBlock extends JavaPlugin{

    public static AngryBlock plugin;
    /**
     * Set in onEnable and again in loadConfigs; read by every static config getter.
     */
    private static AngryBlock instance;
    /**
     * Green tag put in front of chat and log messages; null until loadConfigs runs.
     */
    private static String prefix;

    public void onEnable() {
        registerEvents();
        instance = this;
        loadConfigs();
    }

    public void onDisable() {}

    private void loadConfigs(){
        // copyDefaults fills keys missing from config.yml with the plugin's bundled defaults, and
        // saveConfig then writes them so the file lists every setting.
        getConfig().options().copyDefaults(true);
        saveConfig();
        instance = this;
        prefix = ChatColor.GREEN + "[AngryBlock] " + ChatColor.RESET;
        saveConfig();
    }

    private void registerEvents() {
        getServer().getPluginManager().registerEvents(new EventManager(), this);
    }

    public static String getPrefix(){
        return prefix;
    }

    public static AngryBlock getInstance() {
        return instance;
    }

    public static int getChance(){
       int chance = instance.getConfig().getInt("PercentChance");
       return chance;
    }

    public static boolean getHardMode(){
        boolean enabled = instance.getConfig().getBoolean("HardModeEnabled");
        return enabled;
    }

    public static String getBlockSet(){
        String blockSet = instance.getConfig().getString("BlockSet");
        return blockSet;
    }

    /**
     * Looks up BlockList.<MATERIAL NAME> as a boolean, e.g. BlockList.STONE: true enables stone in
     * custom mode; a missing key reads as false.
     */
    public static Boolean enabledBlock(Material m){
        boolean enabled = instance.getConfig().getBoolean("BlockList." + m.toString());
        return enabled;
    }

    public static ArrayList<String> getCustomBlockList(){
        ArrayList<String> blockSet = (ArrayList<String>) instance.getConfig().getStringList("BlockList");
        return blockSet;
    }

    public static int getBlockHealth(){
        int health = instance.getConfig().getInt("BlockHealth");
        return health;
    }

    public static int getBlockDamage(){
        int damage = instance.getConfig().getInt("BlockDamage");
        return damage;
    }

    /**
     * Saves right away so a value corrected by the listener stays in the file across restarts.
     */
    public static void setBlockSet(String blockSet){
        instance.getConfig().set("BlockSet", blockSet);
        instance.saveConfig();
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("AngryBlock")) {
            // Players need op or AngryBlock.admin; anyone else gets no reply at all.
            if (sender instanceof Player) {
                Player p = (Player) sender;
                if (p.isOp() || p.hasPermission("AngryBlock.admin")) {
                    if (args.length == 0) {
                        p.sendMessage(prefix + "/AngryBlock [reload | mode]");
                        return false;
                    }
                    // reloadConfig rereads config.yml from disk, and because the getters query
                    // getConfig each time, new values apply from the next block break.
                    if (args[0].equalsIgnoreCase("reload")) {
                        reloadConfig();
                        sender.sendMessage(prefix + "Config files were reloaded!");
                        return false;
                    } else {
                        if(args[0].equalsIgnoreCase("mode")) {
                           sender.sendMessage(prefix + "Current mode is set to " + ChatColor.GREEN + getBlockSet().toUpperCase());
                           return false;
                        }
                        sender.sendMessage(prefix + "/AngryBlock [reload | mode]");
                        return false;
                    }
                }
            } else {
                // Non-player senders such as the console skip the permission check.
                if (args.length == 0) {
                    sender.sendMessage(prefix + "/AngryBlock [reload | mode]");
                    return false;
                }
                if (args[0].equalsIgnoreCase("reload")) {
                    reloadConfig();
                    sender.sendMessage(prefix + "Config files were reloaded!");
                } else {
                    if(args[0].equalsIgnoreCase("mode")) {
                        sender.sendMessage(prefix + "Current mode is set to " + ChatColor.GREEN + getBlockSet().toUpperCase());
                        return false;
                    }
                    sender.sendMessage(prefix + "/AngryBlock [reload | mode]");
                    return false;
                }
            }
        }
        return false;
    }
}
