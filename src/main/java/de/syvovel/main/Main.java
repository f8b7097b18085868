/*
 * Serves as the plugin entry point: on enable it logs three load lines to the console, binds the
 * warn, report and ban commands to one executor instance each, and registers the login listener.
 */
package de.syvovel.main;

import de.syvovel.commands.BanPlayer;
import de.syvovel.commands.ReportPlayer;
import de.syvovel.commands.WarnPlayer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class Main extends JavaPlugin {

    /**
     * Put in front of the plugin's console lines and most chat replies; being public and static,
     * the executors read it without a plugin reference.
     */
    public static String prefix = "§9System §8-> ";

    @Override
    public void onEnable()
    {
        Bukkit.getConsoleSender().sendMessage(prefix + "§9Report has been loaded");
        Bukkit.getConsoleSender().sendMessage(prefix + "§9Warn has been loaded");
        Bukkit.getConsoleSender().sendMessage(prefix + "§9Ban has been loaded");
        getCommand("warn").setExecutor(new WarnPlayer());
        getCommand("report").setExecutor(new ReportPlayer());
        getCommand("ban").setExecutor(new BanPlayer());
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerJoin(), this);

    }

}
