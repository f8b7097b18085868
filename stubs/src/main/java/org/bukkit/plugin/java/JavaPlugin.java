// Stand-in for the Bukkit API, not the real thing: only the members that the plug-in calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    /** The commands that plugin.yml declares, filled by the server before onEnable. */
    public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    public void onEnable()
    {
    }

    public PluginCommand getCommand(String name)
    {
        return commands.get(name);
    }
}
