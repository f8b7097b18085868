// Stand-in for the Bukkit API, not the real thing: only the members that the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

    private final Player player;
    private String kickMessage;

    public PlayerLoginEvent(Player player, String kickMessage)
    {
        this.player = player;
        this.kickMessage = kickMessage;
    }

    public Player getPlayer()
    {
        return player;
    }

    public String getKickMessage()
    {
        return kickMessage;
    }

    public void setKickMessage(String kickMessage)
    {
        this.kickMessage = kickMessage;
    }
}
