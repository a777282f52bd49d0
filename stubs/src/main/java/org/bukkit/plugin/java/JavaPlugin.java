// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
    }

    public Logger getLogger() { return Logger.getLogger(getName()); }

    public String getName() { return description.getName(); }

    public PluginDescriptionFile getDescription() { return description; }

    public Server getServer() { return server; }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void saveConfig() { getConfig().save(configFile); }

    /**
     * Unlike Bukkit, no defaults from the jar's config.yml are loaded, so absent keys fall back to
     * the getter's default.
     */
    public void reloadConfig() { config = new FileConfiguration(configFile); }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
