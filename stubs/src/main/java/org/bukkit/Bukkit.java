// Stand-in for the Bukkit API, not the real thing: only the members that the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static StandInServer server;

    public static Player getPlayerExact(String name)
    {
        return server.online.get(name.toLowerCase());
    }

    public static Collection<? extends Player> getOnlinePlayers()
    {
        return server.online.values();
    }

    public static CommandSender getConsoleSender()
    {
        return server;
    }

    public static PluginManager getPluginManager()
    {
        return server;
    }
}
