package me.or.dorlenix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ConsoleServer;

class OreTest {
    /**
     * The trailing newline stands for the one println adds after each reply, so expected lines can
     * be joined directly.
     */
    static final String USAGE = "/of [credits|enable|disable|reload] or /of <iron|gold|diamond> <true|false>\n";
    static final String TAG = "broadcast: §7[§bOre§6Founder§7] ";
    static final String DISABLED = "[OreFounder] OreFounder version 1.0 has been disabled!\n";
    @TempDir Path dir;

    Path config() { return dir.resolve("plugins/OreFounder/config.yml"); }

    /** Runs the server on the lines; the line EDIT writes "Gold: false" to config.yml instead. */
    String run(String... lines) throws Exception {
        // Overriding readLine lets a script edit config.yml mid-run: EDIT is consumed, the file is
        // rewritten and the following line is returned, so the server never sees EDIT. An EDIT at
        // the end yields null and ends the run.
        BufferedReader in = new BufferedReader(new StringReader(String.join("\n", lines))) {
            public String readLine() throws IOException {
                String line = super.readLine();
                if (!"EDIT".equals(line)) return line;
                // The file gets no Iron or Diamond keys, and writeString creates no folders, so
                // the plugin folder must already exist when EDIT is read.
                Files.writeString(config(), "Enable: true\nGold: false\n");
                return readLine();
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The UTF-8 stream keeps the § colour character intact, and the test class loader supplies
        // plugin.yml and the main class.
        new ConsoleServer(in, new PrintStream(out, true, "UTF-8"), getClass().getClassLoader(), dir.toFile()).run();
        return out.toString("UTF-8");
    }

    void assertConfig(String enable) throws IOException {
        assertEquals("Enable: " + enable + "\nIron: true\nGold: true\nDiamond: true\n", Files.readString(config()));
    }

    @Test
    void enableLogsAndKeepsSavedFlags() throws Exception {
        // Writing Enable: false before start shows that enabling keeps a saved flag instead of
        // resetting it.
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "Enable: false\n");
        assertTrue(run().startsWith("[OreFounder] OreFounder version 1.0 has been enabled!\n"));
        assertConfig("false");
    }

    @Test
    void stopLogsDisable() throws Exception {
        assertTrue(run("stop").endsWith("enabled!\n" + DISABLED));
    }

    @Test
    void helpForOpsAndGrantedPlayers() throws Exception {
        // Alex qualifies as op and Bea through the node, and the upper-case /OF still matches
        // because the server lowercases labels.
        String out = run("op Alex", "Alex /of", "grant Bea orefounder.use", "Bea /OF");
        for (String name : new String[] {"Alex", "Bea"})
            assertTrue(out.contains(name + ": §6/OF Credits = §bCredits\n") && out.contains("Diamond Ore MEssage\nto " + name + ": " + USAGE), out);
    }

    @Test
    void credits() throws Exception {
        assertTrue(run("op Alex", "Alex /of credits").contains("to Alex: §cCoder : §aAlex/SampleDev/_ExampleGamer_\nto Alex: " + USAGE));
    }

    @Test
    void masterSwitch() throws Exception {
        // No broadcast text between the disable and enable replies proves that the three breaks
        // made while disabled were silent.
        String out = run("op Alex", "Alex /of disable", "Alex break GOLD_ORE", "Alex break IRON_ORE", "Alex break DIAMOND_ORE", "Alex /of enable", "Alex break GOLD_ORE", "Alex /of disable");
        assertTrue(out.contains("Alex: Ore Founder Is now Disable\nto Alex: " + USAGE + "to Alex: Ore Founder is now Enable\nto Alex: " + USAGE + TAG), out);
        assertConfig("false");
    }

    @Test
    void oreSwitchesSetTheirFlag() throws Exception {
        // TRUE must count as true, while maybe and a missing value produce only the usage reply.
        String out = run("op Alex", "Alex /of iron false", "Alex /of gold false", "Alex /of diamond false",
                "Alex /of iron true", "Alex /of gold TRUE", "Alex /of diamond true", "Alex /of gold maybe", "Alex /of iron");
        String to = "\nto Alex: " + USAGE + "to Alex: ";
        assertTrue(out.endsWith(String.join(to, "Iron Messages are now Off", "The Gold messages are now OFF", "The Diamond messages are now OFF",
                "The Iron Messages are now ON", "The Gold messages are now ON", "The Diamond messages are now ON") + to + USAGE + "to Alex: " + USAGE + DISABLED), out);
        assertConfig("true");
    }

    @Test
    void reloadReadsHandEdits() throws Exception {
        String out = run("op Alex", "EDIT", "Alex break GOLD_ORE", "Alex /of reload", "Alex break GOLD_ORE");
        assertTrue(out.endsWith("enabled!\n" + TAG + "§6Alex Has just Found a Gold Ore !\nto Alex: " + USAGE + DISABLED), out);
    }

    @Test
    void oreBreaksBroadcastWhileTheirFlagIsOn() throws Exception {
        // Four pieces mean exactly three broadcasts, so STONE and the breaks made while a flag was
        // off printed none.
        String out = run("Alex break STONE", "Alex break GOLD_ORE", "Alex break IRON_ORE", "Alex break DIAMOND_ORE", "op Alex",
                "Alex /of gold false", "Alex break GOLD_ORE", "Alex /of gold true", "Alex /of iron false", "Alex break IRON_ORE",
                "Alex /of iron true", "Alex /of diamond false", "Alex break DIAMOND_ORE");
        assertTrue(out.contains("enabled!\n" + TAG + "§6Alex Has just Found a Gold Ore !\n" + TAG + "§fAlex Has just Found a Iron Ore !\n"
                + TAG + "§bAlex Has just Found a Diamond Ore !\nto") && out.split("broadcast").length == 4, out);
    }

    @Test
    void othersAndTheConsoleGetOnlyTheUsage() throws Exception {
        // Bea has neither op nor the node, and the console line carries no player name, so none of
        // these lines may change Enable.
        String out = run("Bea /of disable", "Bea /of", "/of disable");
        assertTrue(out.endsWith("enabled!\nto Bea: " + USAGE + "to Bea: " + USAGE + "to console: " + USAGE + DISABLED), out);
        assertConfig("true");
    }
}
