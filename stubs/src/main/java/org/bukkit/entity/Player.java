// Stand-in for the Bukkit API, not the real thing: only the members that the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    String getName();

    boolean hasPermission(String permission);

    void kickPlayer(String message);

    void setBanned(boolean banned);

    boolean isBanned();

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
