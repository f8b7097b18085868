/*
 * Handles the warn command, which kicks the target rather than recording a warning: a player
 * holding warn.player names an online target and a one-word reason. The sender gets a confirmation
 * and a sound, and the target is disconnected with that reason. No ban flag is set, so the target
 * can reconnect. Console senders, self-targets, a wrong argument count, a missing permission and
 * offline targets each get a message, and every path returns true.
 */
package de.syvovel.commands;

import de.syvovel.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class WarnPlayer implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(command.getName().equalsIgnoreCase("warn"))
        {
            if(!(sender instanceof Player))
            {
                sender.sendMessage(Main.prefix + "§4Only players can use this command!");
                return true;
            }
            Player p =(Player) sender;
            if(p.hasPermission("warn.player"))
            {
                // Exactly two arguments are accepted, so a reason of more than one word gets the
                // usage hint.
                if(args.length == 2)
                {
                    String reason = args[1];
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if(target == sender)
                    {
                        p.sendMessage(Main.prefix + "§4You can't warn yourself!");
                    } else {
                        if(args.length == 2)
                        {
                            if(target != null)
                            {
                                p.sendMessage(Main.prefix + "§9You kicked the Player §4" + target.getName() + " §9→ §4" + reason);
                                // The sound plays only to the sender, at the sender's location,
                                // with volume 1 and pitch 0.
                                p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1, 0);
                                target.kickPlayer("§9You has been kicked for §4" + reason);

                            }else
                            {
                                p.sendMessage(Main.prefix + "§4The Player is not online!");
                            }
                        }

                    }

                }else
                    {
                        p.sendMessage(Main.prefix + "§9/Warn [Player] [Reason]");
                    }

            }else{
                p.sendMessage(Main.prefix + "§4No Permissions!");
            }

        }

        return true;
    }

}
