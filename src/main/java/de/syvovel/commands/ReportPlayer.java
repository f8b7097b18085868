/*
 * Handles the report command: a player holding report.player names an online target and a one-word
 * reason. Each online player with report.view then gets a framed notice naming the target, the
 * reason and the reporter. The reported list makes any later report of the same player fail with a
 * message. Other failures get the same replies as the ban command, and every path returns true.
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
public class ReportPlayer implements CommandExecutor {

    /**
     * Holds the players reported so far through this executor. Main registers one instance, so the
     * list is shared by all senders, and this class never removes entries.
     */
    private ArrayList<Player> reported;

    public ReportPlayer()
    {
        reported = new ArrayList<Player>();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
            if(cmd.getName().equalsIgnoreCase("report"))
            {
                if(!(sender instanceof Player))
                {
                    sender.sendMessage(Main.prefix + "§4Only players can use this command!");
                    return true;
                }
                Player p = (Player) sender;
                if(p.hasPermission("report.player"))
                {
                    if(args.length == 2)
                    {
                        String reason = args[1];
                        // Looks up an online player by exact name and gives null if there is none.
                        // Naming oneself returns the sender's own Player object, which the
                        // reference check below catches.
                        Player target = Bukkit.getPlayerExact(args[0]);
                        if(target == sender)
                        {
                            p.sendMessage(Main.prefix + "§4You can't report yourself!");
                        }else
                        {
                            if(args.length == 2 )
                            {
                                if(target != null)
                                {
                                    // The target is added before the broadcast, so any later
                                    // report of it from anyone lands in the else branch. For
                                    // example, if A reports C, then B reporting C is refused.
                                    if(!reported.contains(target))
                                    {
                                        reported.add(target);

                                        for(Player all : Bukkit.getOnlinePlayers())
                                        {
                                            if(all.hasPermission("report.view"))
                                            {
                                                // Two identical lines of repeated characters frame
                                                // the notice, and none of these lines carries the
                                                // prefix.
                                                all.sendMessage("§9\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581");
                                                all.sendMessage("§9Reported§8: §4" + target.getName());
                                                all.sendMessage("§9Reason§8: §4" + reason);
                                                all.sendMessage("§9Reported by§8: " + p.getName());
                                                all.sendMessage("§9\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581\u2581");
                                            }
                                        }
                                    }else
                                    {
                                        p.sendMessage(Main.prefix + "§4The Player has already reported!");
                                    }

                                }
                                else {
                                    p.sendMessage(Main.prefix + "§4The Player is not online!");
                                }
                            }
                        }
                    }else
                        {
                            p.sendMessage(Main.prefix + "§9/Report [Player] [Reason]");
                        }
                }else{
                    p.sendMessage(Main.prefix + "§4No Permissions!");
                }
        }
        return true;
    }
}
