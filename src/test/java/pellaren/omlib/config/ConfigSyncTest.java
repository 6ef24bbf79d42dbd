/*
 * Tests ConfigSync on the synctest mod, with a registered config class, a change callback that
 * counts applies, and one extra double value with its own getter and setter. Server values apply
 * to the client only until disconnect, Config.Ignore fields are not sent, the owner of an
 * integrated server is skipped, and syncLocal writes the client's own values to disk while the
 * server's stay in force.
 */
package pellaren.omlib.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import pellaren.omlib.TestHost;

/**
 * One process plays both sides here: the test sets the server's values before a player logs in,
 * then the client's own values before the client's tick applies what it was sent.
 */
public class ConfigSyncTest {

    /**
     * This count is shared by every test in the class, so each test compares against the value it
     * read at its start instead of zero.
     */
    private static int applied;
    private static double speed;

    @Config(modid = "synctest")
    public static final class SyncedConfig {

        public static int range;
        @Config.Ignore
        public static int clientOnly;
    }

    @BeforeClass
    public static void start() {
        TestHost.start();
        ConfigManager.register(SyncedConfig.class);
        ConfigSync.register("synctest", () -> applied++);
        ConfigSync.registerValue("synctest", "speed", Double.class, () -> speed, value -> speed = value);
    }

    @After
    public void disconnect() {
        // This runs after each test and relies on OMLib.onClientDisconnect calling
        // ConfigSync.restoreLocal, so the next test starts from local values.
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    }

    /**
     * Example: range is 9 when the login sends it and 5 locally afterwards; after the client tick
     * it reads 9 if the message was applied and 5 if it was not.
     */
    private static void join(EntityPlayerMP player) {
        SyncedConfig.range = 9;
        SyncedConfig.clientOnly = 9;
        speed = 9;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        SyncedConfig.range = 5;
        SyncedConfig.clientOnly = 1;
        speed = 1;
        // The client tick runs the work MessageHandlerConfigSync queued, which is where
        // ConfigSync.apply takes place.
        Minecraft.func_71410_x().func_71407_l();
    }

    @Test
    public void serverValuesHoldForTheSessionOnly() {
        int before = applied;
        join(TestHost.player(new WorldServer(), "Alex"));
        assertEquals(9, SyncedConfig.range);
        // clientOnly keeps its local 1 because it is marked Config.Ignore.
        assertEquals(1, SyncedConfig.clientOnly);
        assertEquals(9, speed, 0);
        assertEquals(before + 1, applied);

        // The test calls disconnect itself to check the restore, and @After then runs it a second
        // time.
        disconnect();
        assertEquals(5, SyncedConfig.range);
        assertEquals(1, speed, 0);
    }

    @Test
    public void notSentToTheOwnerOfAnIntegratedServer() {
        int before = applied;
        // The server's owner and the player share the name Steve. range staying 5 and applied
        // unchanged show that nothing was applied.
        join(new EntityPlayerMP(new MinecraftServer(false, "Steve"), new WorldServer(), "Steve"));
        assertEquals(5, SyncedConfig.range);
        assertEquals(before, applied);
    }

    @Test
    public void syncLocalSavesTheLocalValues() throws IOException {
        // The file is deleted first, so the line read below can only come from this syncLocal
        // call.
        Files.deleteIfExists(Paths.get("config", "synctest.cfg"));
        join(TestHost.player(new WorldServer(), "Alex"));
        ConfigSync.syncLocal("synctest");

        assertTrue(Files.readAllLines(Paths.get("config", "synctest.cfg")).contains("range=5"));
        // Writing the local 5 to disk leaves the server's 9 in force for the session.
        assertEquals(9, SyncedConfig.range);
    }
}
