/*
 * Runs OMLib outside a game in the order the loader would: it registers OMConfig, injects the
 * English lang file, calls preInit and only then posts the item registry event, because preInit is
 * what subscribes OMLib to the event bus. It prints the translated name of the registered wand,
 * places a TileEntityOwnedBlock at each of four positions in one world, and posts one main-hand
 * right click by a server player on the first. A final loop reads each block entity back and
 * prints its owner.
 */
package pellaren.omlib.example;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.omlib.OMLib;
import pellaren.omlib.config.OMConfig;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.player.Player;

/** Does the host's part on the stand-in: loads OMLib as Forge would, then lets a player claim blocks. */
public final class ExampleHost {

    private ExampleHost() {}

    public static void main(String[] args) {
        OMLib mod = new OMLib();
        ConfigManager.register(OMConfig.class);
        LanguageMap.inject(OMLib.class.getResourceAsStream("/assets/omlib/lang/en_us.lang"));
        mod.preInit(new FMLPreInitializationEvent());
        // This post reaches OMLib.registerItems, which preInit subscribed just above; before
        // preInit it would reach no OMLib handler.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        System.out.println("Registered " + LanguageMap.translate(
                ForgeRegistries.ITEMS.getValue("omlib:ownership_wand").func_77658_a() + ".name"));

        // Three connected hosts and one apart from them.
        WorldServer world = new WorldServer();
        BlockPos[] hosts = {new BlockPos(0, 64, 0), new BlockPos(1, 64, 0), new BlockPos(1, 65, 0), new BlockPos(5, 64, 0)};
        for (BlockPos pos : hosts) {
            world.func_175690_a(pos, new TileEntityOwnedBlock());
        }
        EntityPlayerMP steve = new EntityPlayerMP(new MinecraftServer(true, null), world, "Steve");
        // Only hosts[0] is clicked, so the loop below shows which of the other hosts the single
        // click reached.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(steve, EnumHand.MAIN_HAND, hosts[0]));

        for (BlockPos pos : hosts) {
            Player owner = ((TileEntityOwnedBlock) world.func_175625_s(pos)).getOwnerOrNull();
            // An owner whose UUID matches Steve's is printed by name, and any other owner by raw
            // UUID.
            System.out.println("Block at " + pos + ": " + (owner == null ? "unowned"
                    : owner.getUuid().equals(steve.func_110124_au()) ? "owned by " + steve.func_70005_c_() : "owned by " + owner.getUuid()));
        }
    }
}
