/*
 * On each login attempt, replaces the kick message for a player flagged as banned; it sets only
 * the message, not whether the login is allowed.
 */
package de.syvovel.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onPlayerBan(PlayerLoginEvent e)
    {
        Player p = e.getPlayer();
        if(p.isBanned())
            e.setKickMessage("§9You has permanently banned form DemoLand.");
    }

}
