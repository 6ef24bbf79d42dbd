/*
 * Mod entry point. preInit registers the network messages and subscribes both an
 * OwnershipInteraction and this instance to the Forge event bus, which is what lets the three
 * @SubscribeEvent methods here receive events. Through them the ownership wand goes into the item
 * registry, every EntityPlayerMP that logs in is sent the synced config, and a client that leaves
 * a server gets its own config values back.
 */
package pellaren.omlib;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pellaren.omlib.config.ConfigSync;
import pellaren.omlib.handler.OwnershipInteraction;
import pellaren.omlib.item.ItemOwnershipWand;
import pellaren.omlib.network.OMLibNetworkingHandler;

@Mod(modid = OMLib.MODID, name = "OMLib")
public class OMLib {

    public static final String MODID = "omlib";

    /**
     * One logger per mod id, shared through getLogger.
     */
    private static final Logger LOGGER = LogManager.getLogger(MODID);

    public static Logger getLogger() {
        return LOGGER;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        OMLibNetworkingHandler.registerMessages();
        MinecraftForge.EVENT_BUS.register(new OwnershipInteraction());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new ItemOwnershipWand());
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof check narrows the player to EntityPlayerMP, the type ConfigSync.sendTo
        // takes.
        if (event.player instanceof EntityPlayerMP) {
            ConfigSync.sendTo((EntityPlayerMP) event.player);
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onClientDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        ConfigSync.restoreLocal();
    }
}
