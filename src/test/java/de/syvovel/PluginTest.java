/*
 * Drives the plug-in end to end. Each test builds a fresh StandInServer, which loads the plug-in
 * from plugin.yml and writes every message into the shared buffer. The test then feeds it console
 * lines and compares the printed lines in order. type resets the buffer after the server starts,
 * so the three enable lines appear only in the enable test, and printed empties the buffer once it
 * has been read.
 */
package de.syvovel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;

/** Each job as a player types it, through the stand-in server loading the plug-in from its plugin.yml. */
class PluginTest {

    private static final String PREFIX = "§9System §8-> ";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private StandInServer start() throws Exception
    {
        // Autoflush and UTF-8 on both the writing and the decoding side keep characters such as §,
        // → and ▁ intact when printed reads the buffer back.
        return new StandInServer(getClass().getClassLoader(), new PrintStream(out, true, "UTF-8"));
    }

    private List<String> printed() throws Exception
    {
        // \R matches any line break, so the platform separator that println writes does not
        // matter. split also drops the trailing empty string after the last newline, so three
        // printed lines give a list of three.
        List<String> lines = Arrays.asList(out.toString("UTF-8").split("\\R"));
        out.reset();
        return lines;
    }

    /** Starts a server, types the console lines and gives what it printed after enabling. */
    private List<String> type(String... lines) throws Exception
    {
        StandInServer server = start();
        // Without this reset, the three loaded lines printed while enabling would lead every list.
        out.reset();
        for(String line : lines)
            server.line(line);
        return printed();
    }

    @Test
    void enablePrintsTheThreeLoadedLines() throws Exception
    {
        start();
        assertEquals(Arrays.asList("[console] " + PREFIX + "§9Report has been loaded",
                "[console] " + PREFIX + "§9Warn has been loaded",
                "[console] " + PREFIX + "§9Ban has been loaded"), printed());
    }

    @Test
    void warnConfirmsPlaysTheSoundAndKicksTheTarget() throws Exception
    {
        // Expected order: first the confirmation to alice, then the sound alice hears, then bob's
        // kick. bob was given no permissions at all.
        assertEquals(Arrays.asList("[alice] " + PREFIX + "§9You kicked the Player §4bob §9→ §4spam",
                "[alice sound] BLAZE_HIT",
                "[bob kicked] §9You has been kicked for §4spam"),
                type("join alice warn.player", "join bob", "alice /warn bob spam"));
    }

    @Test
    void reportReachesViewersOnlyAndEachTargetOnce() throws Exception
    {
        String rule = "[bob] §9▁▁▁▁▁▁▁▁▁▁▁▁▁";
        // alice holds only report.player, so she gets nothing. bob, who holds report.view, gets
        // the framed report. dave's second report on carol is refused even though its reason
        // differs.
        assertEquals(Arrays.asList(rule, "[bob] §9Reported§8: §4carol", "[bob] §9Reason§8: §4hacking",
                "[bob] §9Reported by§8: alice", rule,
                "[dave] " + PREFIX + "§4The Player has already reported!"),
                type("join alice report.player", "join bob report.view", "join carol", "join dave report.player",
                        "alice /report carol hacking", "dave /report carol spam"));
    }

    @Test
    void banTellsViewersAndKicksTheTarget() throws Exception
    {
        assertEquals(Arrays.asList("[bob] " + PREFIX + "§9The Player §l§4carol §9has been banned!",
                "[carol kicked] §9You has been banned for §4grief"),
                type("join alice ban.player", "join bob ban.view", "join carol", "alice /ban carol grief"));
    }

    @Test
    void bannedPlayerIsRefusedWithPlayerJoinText() throws Exception
    {
        List<String> printed = type("join alice ban.player", "join carol", "alice /ban carol grief", "join carol");
        // Only the last line is checked: carol's second join must be refused with the plug-in's
        // text, not with the default kick message that the server passes into the login event.
        assertEquals("[carol refused] §9You has permanently banned form DemoLand.", printed.get(printed.size() - 1));
    }

    @Test
    void everyCommandRefusesConsoleNoPermissionWrongArgumentsItselfAndOfflineTargets() throws Exception
    {
        for(String command : new String[] { "warn", "report", "ban" })
        {
            // For example, warn gives /Warn [Player] [Reason].
            String usage = "/" + command.substring(0, 1).toUpperCase() + command.substring(1) + " [Player] [Reason]";
            // The five expected lines match the five command lines typed after the joins: console,
            // bob without permission, a missing reason, alice naming herself, and bo, which is no
            // online name. The third argument is the failure message, so it tells which of the
            // three commands broke.
            assertEquals(Arrays.asList("[console] " + PREFIX + "§4Only players can use this command!",
                    "[bob] " + PREFIX + "§4No Permissions!",
                    "[alice] " + PREFIX + "§9" + usage,
                    "[alice] " + PREFIX + "§4You can't " + command + " yourself!",
                    "[alice] " + PREFIX + "§4The Player is not online!"),
                    type("join alice " + command + ".player", "join bob", "console /" + command + " bob x",
                            "bob /" + command + " alice x",
                            "alice /" + command + " bob", "alice /" + command + " alice x", "alice /" + command + " bo x"),
                    command);
        }
    }
}
