// Stand-in for the Bukkit API, not the real thing: only the members that the plug-in calls.
package org.bukkit;

public enum Sound {
    BLAZE_HIT
}
