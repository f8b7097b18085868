// Stand-in for the Minecraft server, not the real thing: it loads the plug-in from its plugin.yml, enables it,
// then takes console lines and prints every message, kick, sound and refused login, naming whom it reached.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements CommandSender, PluginManager {

    /** Online players by lower-case name, in the order they came online. */
    final Map<String, Player> online = new LinkedHashMap<String, Player>();
    private final Set<String> banned = new HashSet<String>();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final PrintStream out;
    private final JavaPlugin plugin;

    /** Loads the plug-in that the plugin.yml found by the loader names, gives it its commands and enables it. */
    @SuppressWarnings("unchecked")
    public StandInServer(ClassLoader loader, PrintStream out) throws Exception
    {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
        for(Map.Entry<String, Map<String, String>> c : commands.entrySet())
            plugin.commands.put(c.getKey(), new PluginCommand(c.getKey(), c.getValue().get("usage")));
        plugin.onEnable();
    }

    /** Starts the server with the plug-in jar named by the first argument and reads console lines from standard input. */
    public static void main(String[] args) throws Exception
    {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        URL jar = new File(args[0]).toURI().toURL();
        StandInServer server = new StandInServer(new URLClassLoader(new URL[] { jar }, StandInServer.class.getClassLoader()), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for(String line; (line = in.readLine()) != null; )
        {
            try
            {
                server.line(line);
            }catch(Exception e)
            {
                out.println("[console] " + e);
            }
        }
    }

    /** Handles one console line: "join NAME [PERMISSION...]" or "NAME /COMMAND [ARGS...]", where NAME may be console. */
    public void line(String line) throws Exception
    {
        String[] words = line.trim().split(" +");
        if(words[0].equals("join"))
        {
            Player p = new OnlinePlayer(words[1], new HashSet<String>(Arrays.asList(words).subList(2, words.length)));
            PlayerLoginEvent e = new PlayerLoginEvent(p, "You are banned.");
            for(Listener l : listeners)
                for(Method m : l.getClass().getMethods())
                    if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(e))
                        m.invoke(l, e);
            if(p.isBanned())
                print(p.getName() + " refused", e.getKickMessage());
            else
                online.put(p.getName().toLowerCase(), p);
            return;
        }
        CommandSender p = words[0].equals("console") ? this : Bukkit.getPlayerExact(words[0]);
        String label = words[1].substring(1);
        PluginCommand command = plugin.getCommand(label.toLowerCase());
        if(p == null || command == null)
            sendMessage("No online player " + words[0] + " or no command " + label);
        else
            command.execute(p, label, Arrays.copyOfRange(words, 2, words.length));
    }

    @Override
    public void sendMessage(String message)
    {
        print("console", message);
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        // The plugin argument is ignored, unlike Bukkit, which ties each registered listener to
        // its plugin. Here listeners are only called for login events raised by line.
        listeners.add(listener);
    }

    private void print(String whom, String text)
    {
        out.println("[" + whom + "] " + text);
    }

    private class OnlinePlayer implements Player {

        private final String name;
        private final Set<String> permissions;

        OnlinePlayer(String name, Set<String> permissions)
        {
            this.name = name;
            this.permissions = permissions;
        }

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public boolean hasPermission(String permission)
        {
            // Only the permissions given on the join line count, unlike Bukkit, where operator
            // status and permission defaults can also grant one.
            return permissions.contains(permission);
        }

        @Override
        public void sendMessage(String message)
        {
            print(name, message);
        }

        @Override
        public void kickPlayer(String message)
        {
            online.remove(name.toLowerCase());
            print(name + " kicked", message);
        }

        @Override
        public void setBanned(boolean ban)
        {
            if(ban)
                banned.add(name.toLowerCase());
            else
                banned.remove(name.toLowerCase());
        }

        @Override
        public boolean isBanned()
        {
            return banned.contains(name.toLowerCase());
        }

        @Override
        public Location getLocation()
        {
            // Always returns a new empty Location, unlike Bukkit, where this gives the player's
            // current position.
            return new Location();
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch)
        {
            // Only prints the sound name and ignores location, volume and pitch, unlike Bukkit,
            // which plays the sound to the player at that location.
            print(name + " sound", sound.name());
        }
    }
}
