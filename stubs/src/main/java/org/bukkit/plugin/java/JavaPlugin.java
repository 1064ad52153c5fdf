// Server API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static JavaPlugin plugin;
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        plugin = this;
        reloadConfig();
    }

    /**
     * Returns the last plugin passed to init, whatever the class. Bukkit finds it through the
     * class's loader.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }

    public Server getServer() { return server; }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public FileConfiguration getConfig() { return config; }

    public void reloadConfig() { config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile); }

    public void saveConfig() { getConfig().save(configFile); }
}
