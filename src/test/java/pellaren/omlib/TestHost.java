/*
 * Test support. start loads OMLib once per JVM in the same order as the example host, player
 * builds a server player at a fixed spot, and lastMessage returns the final entry of a player's
 * messages.
 */
package pellaren.omlib;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.omlib.config.OMConfig;

/** Loads OMLib once for all tests, as Forge does, and makes players for them. */
public final class TestHost {

    private static boolean started;

    private TestHost() {}

    /**
     * The synchronized check of started runs setup once even across test classes. A second run
     * would call preInit again and subscribe another OwnershipInteraction and OMLib to the bus.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        // The flag is set before the setup steps, so if one of them throws, later calls return at
        // once and do not retry.
        started = true;
        ConfigManager.register(OMConfig.class);
        LanguageMap.inject(OMLib.class.getResourceAsStream("/assets/omlib/lang/en_us.lang"));
        new OMLib().preInit(new FMLPreInitializationEvent());
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
    }

    /** A player on a dedicated server, standing on the block at 0, 64, 0. */
    public static EntityPlayerMP player(WorldServer world, String name) {
        EntityPlayerMP player = new EntityPlayerMP(new MinecraftServer(true, null), world, name);
        // The values 0.5, 65, 0.5 put the player over the centre of the block at 0, 64, 0 named
        // above.
        player.func_70107_b(0.5, 65, 0.5);
        return player;
    }

    public static String lastMessage(EntityPlayerMP player) {
        // With no messages the index is -1 and get throws.
        return player.messages.get(player.messages.size() - 1);
    }
}
