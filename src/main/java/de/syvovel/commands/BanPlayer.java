/*
 * Handles the ban command: a player holding ban.player names an online target and a one-word
 * reason. The target is kicked with that reason and flagged as banned, and every online player
 * with ban.view is told. Console senders, self-targets, a wrong argument count, a missing
 * permission and offline targets each get a message instead. Every path returns true, so Bukkit
 * never prints the plugin.yml usage text.
 */
package de.syvovel.commands;

import de.syvovel.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class BanPlayer implements CommandExecutor {

    public ArrayList<Player> reported;

    public BanPlayer()
    {
        reported = new ArrayList<Player>();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(command.getName().equalsIgnoreCase("ban"))
        {
            if(!(sender instanceof Player))
            {
                sender.sendMessage(Main.prefix + "§4Only players can use this command!");
                return true;
            }
            Player p = (Player) sender;
            if(p.hasPermission("ban.player"))
            {
                // Exactly two words are accepted, so a reason with spaces fails: /ban Steve chat
                // spam has three arguments and only gets the usage hint.
                if(args.length == 2)
                {
                    String reason = args[1];
                    // This is null when no online player has exactly this name. The self check
                    // below compares by reference, so a null target passes through to the offline
                    // branch.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if(target == sender)
                    {
                        p.sendMessage(Main.prefix + "§4You can't ban yourself!");
                    }else {
                        if (args.length == 2)
                        {
                            if (target != null)
                            {
                                for (Player all : Bukkit.getOnlinePlayers())
                                {
                                    if (all.hasPermission("ban.view"))
                                    {
                                        all.sendMessage(Main.prefix + "§9The Player §l§4" + target.getName() + " §9has been banned!");
                                    }
                                }
                                target.kickPlayer("§9You has been banned for §4" + reason);
                                target.setBanned(true);

                            } else {
                                p.sendMessage(Main.prefix + "§4The Player is not online!");
                            }

                        }
                    }
                } else {
                    p.sendMessage(Main.prefix + "§9/Ban [Player] [Reason]");
                }

            } else {
                p.sendMessage(Main.prefix + "§4No Permissions!");
            }
        }
        return true;
    }
}
