// Stand-in for the Bukkit API, not the real thing: only the members that the plug-in calls.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage)
    {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender also gets the usage, as Bukkit does. */
    public void execute(CommandSender sender, String label, String[] args)
    {
        if(!executor.onCommand(sender, this, label, args))
            sender.sendMessage(usage.replace("<command>", label));
    }
}
