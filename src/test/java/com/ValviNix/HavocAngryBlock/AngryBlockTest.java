/*
 * Runs the plug-in end to end through the stub Server. Each test writes
 * target/AngryBlock/config.yml, builds a new Server that loads the plug-in named in plugin.yml,
 * feeds it space-split text lines, and checks what was printed to System.out. run uses the server
 * that start stores in the shared field, so start must come first. Later run calls keep working in
 * the same world.
 */
package com.ValviNix.HavocAngryBlock;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.junit.Test;

public class AngryBlockTest {

    /**
     * Matches the data folder Server derives, which is target plus the plugin.yml name.
     */
    private static final Path CONFIG = Path.of("target/AngryBlock/config.yml");
    private static final String ALWAYS = "PercentChance: 100\n";
    private Server server;

    /**
     * The file must be written before the Server is built, because the constructor loads
     * config.yml during init. Each call replaces server, so earlier blocks and entities are
     * dropped.
     */
    private String start(String settings, String... lines) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, settings);
        server = new Server(new File("target"));
        return run(lines);
    }

    /**
     * Captures everything printed while the lines run. Lines are split on single spaces.
     */
    private String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        Arrays.stream(lines).forEach(line -> server.handle(line.split(" ")));
        System.setOut(out);
        return buffer.toString();
    }

    @Test
    public void enableModeAndReload() throws Exception {
        assertTrue(start("BlockSet: mimic", "cmd console AngryBlock mode").contains("MIMIC"));
        // The saved file must list keys in the order the pattern gives.
        assertTrue(Files.readString(CONFIG).matches("(?s)Bl.*Per.*Har.*Hea.*Dam.*List.*"));
        Files.writeString(CONFIG, "BlockSet: custom");
        assertTrue(run("cmd console angryblock reload", "cmd console angryblock mode").contains("CUSTOM"));
    }

    @Test
    public void ghostSpawnsHitsDiesAndDrops() throws Exception {
        // Entity 1 is a baby Zombie whose helmet is the broken block type, with 10/10 health and
        // one invisibility effect.
        assertEquals("spawned 1 baby Zombie STONE 10.0/10.0 [PotionEffect[type=INVISIBILITY, duration=9999999, amplifier=9]] at 0.0 64.0 0.0\n",
                start(ALWAYS + "BlockDamage: 7", "join steve", "break stone 0 64 0"));
        // If each hit is raised to BlockDamage 7, health goes 20, 13, 6, and the third hit is
        // clamped from -1 to 0.
        assertTrue(run("attack 1 steve 1", "attack 1 steve 1", "attack 1 steve 1").endsWith("health 0.0\nsteve was slain by a stone block\n"));
        assertEquals("drop STONE x1 at 0.0 64.0 0.0\n", run("kill 1"));
        // A spawned Zombie is entity 2, with an AIR helmet, and keeps 1.0 damage and rotten flesh.
        assertTrue(run("spawn", "attack 2 steve 1", "kill 2").matches("(?s)spawned 2 Zombie AIR.*took 1.0 .*drop ROTTEN_FLESH.*"));
    }

    @Test
    public void blockSetsChooseBlocks() throws Exception {
        assertTrue(start(ALWAYS + "BlockSet: mimic", "break stone 0 64 0", "break chest 1 64 0").matches("drop STONE.*\nspawned 1 baby Zombie CHEST.*\n"));
        assertTrue(start(ALWAYS + "BlockSet: custom", "break dirt 0 64 0", "break stone 1 64 0").matches("drop DIRT.*\nspawned 1 baby Zombie STONE.*\n"));
        // An unknown set spawns nothing and is saved back as all.
        assertTrue(start(ALWAYS + "BlockSet: bogus", "break stone 0 64 0").startsWith("drop STONE"));
        assertTrue(Files.readString(CONFIG).contains("BlockSet: all"));
    }

    @Test
    public void chanceAndHardMode() throws Exception {
        assertFalse(start("PercentChance: 0", "break stone 0 64 0").contains("spawned"));
        // A block above the broken one blocks the spawn unless HardModeEnabled is true.
        assertTrue(start(ALWAYS, "set dirt 0 65 0", "break stone 0 64 0").matches("drop STONE.*\n"));
        assertTrue(start(ALWAYS + "HardModeEnabled: true", "set dirt 0 65 0", "break stone 0 64 0").contains("spawned"));
    }

    @Test
    public void repliesAndJoinMessages() throws Exception {
        assertTrue(start("", "join steve op").startsWith("[steve] " + AngryBlock.getPrefix() + "The BlockSet is currently set to: "));
        String reply = AngryBlock.getPrefix() + "/AngryBlock [reload | mode]\n/angryblock [reload | mode]\n";
        // The plug-in prints prefixed help and returns false, so Server adds the usage line with
        // <command> replaced by the label.
        assertEquals(reply + reply, run("cmd console angryblock", "cmd console angryblock foo"));
        assertEquals("[bob] /angryblock [reload | mode]\n", run("join bob", "cmd bob angryblock mode"));
        // The AngryBlock.admin permission suffices without op.
        assertTrue(run("join ann AngryBlock.admin", "cmd ann angryblock mode").startsWith("[ann] " + AngryBlock.getPrefix()));
    }
}
