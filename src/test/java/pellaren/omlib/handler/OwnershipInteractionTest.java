/*
 * Posts right-click events on the Forge event bus against a row of TileEntityOwnedBlock hosts at y
 * 64, then checks claims, owner resets and status messages. Each test starts with a fresh server
 * world, hosts at x 0 to 2 and a player, Steve. click returns whether the event was cancelled, and
 * owner and ownedBy read each host back. OMConfig.GENERAL is static and shared, so tests that
 * change it restore it in finally blocks.
 */
package pellaren.omlib.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.annotation.Nullable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.omlib.TestHost;
import pellaren.omlib.api.tile.IOwnedBlockAddon;
import pellaren.omlib.config.OMConfig;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.player.Player;

public class OwnershipInteractionTest {

    private WorldServer world;
    private EntityPlayerMP steve;

    @BeforeClass
    public static void start() {
        TestHost.start();
    }

    @Before
    public void placeHosts() {
        world = new WorldServer();
        steve = TestHost.player(world, "Steve");
        // Hosts at x 0, 1 and 2 touch, so one click can spread a claim along all three.
        for (int x = 0; x < 3; x++) {
            world.func_175690_a(new BlockPos(x, 64, 0), new TileEntityOwnedBlock());
        }
    }

    /**
     * EVENT_BUS.post returns true when a handler cancelled the event. A true result therefore
     * means the click was taken over.
     */
    private static boolean click(EntityPlayer player, EnumHand hand, int x) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, new BlockPos(x, 64, 0)));
    }

    @Nullable
    private Player owner(int x) {
        return ((TileEntityOwnedBlock) world.func_175625_s(new BlockPos(x, 64, 0))).getOwnerOrNull();
    }

    private boolean ownedBy(EntityPlayer player, int x) {
        return owner(x) != null && owner(x).getUuid().equals(player.func_110124_au());
    }

    /** An addon between two hosts joins them and, when clicked, claims from its linked host. */
    @Test
    public void clickOnAddonClaimsEveryConnectedHost() {
        // The addon at x 3 links to host 0 and touches host 4. Host 9 touches nothing.
        world.func_175690_a(new BlockPos(3, 64, 0), new Addon((TileEntityOwnedBlock) world.func_175625_s(new BlockPos(0, 64, 0))));
        world.func_175690_a(new BlockPos(4, 64, 0), new TileEntityOwnedBlock());
        world.func_175690_a(new BlockPos(9, 64, 0), new TileEntityOwnedBlock());

        assertTrue(click(steve, EnumHand.MAIN_HAND, 3));

        // Hosts 0, 1 and 2 are reached through the addon's link and host 4 by adjacency, giving 4
        // blocks. The addon itself is not counted.
        assertEquals("[status] Claimed 4 block(s).", TestHost.lastMessage(steve));
        for (int x : new int[] {0, 1, 2, 4}) {
            assertTrue(ownedBy(steve, x));
        }
        assertNull(owner(9));
    }

    @Test
    public void claimStopsAtTheLimit() {
        // With a limit of 2, a click on host 0 claims hosts 0 and 1 and stops before host 2.
        OMConfig.GENERAL.claimSpreadLimit = 2;
        try {
            click(steve, EnumHand.MAIN_HAND, 0);
        } finally {
            OMConfig.GENERAL.claimSpreadLimit = 64;
        }
        assertEquals("[status] Claimed 2 block(s); the claim limit was reached.", TestHost.lastMessage(steve));
        assertNull(owner(2));
    }

    @Test
    public void clicksThatClaimNothing() {
        // func_70095_a set to true, an off-hand click and spectator mode each leave the event
        // uncancelled and claim nothing.
        steve.func_70095_a(true);
        assertFalse(click(steve, EnumHand.MAIN_HAND, 0));
        steve.func_70095_a(false);
        assertFalse(click(steve, EnumHand.OFF_HAND, 0));
        steve.spectator = true;
        assertFalse(click(steve, EnumHand.MAIN_HAND, 0));

        // A FakePlayer is refused while fakePlayersCanClaim is false and can claim once it is
        // true.
        FakePlayer machine = new FakePlayer(world, "[Machine]");
        assertFalse(click(machine, EnumHand.MAIN_HAND, 0));
        assertNull(owner(0));
        OMConfig.GENERAL.fakePlayersCanClaim = true;
        try {
            assertTrue(click(machine, EnumHand.MAIN_HAND, 0));
        } finally {
            OMConfig.GENERAL.fakePlayersCanClaim = false;
        }
        assertTrue(ownedBy(machine, 0));
    }

    /** The client cancels the click too, but only the server claims. */
    @Test
    public void clientCancelsWithoutClaiming() {
        World client = new World(true);
        client.func_175690_a(new BlockPos(0, 64, 0), new TileEntityOwnedBlock());
        EntityPlayer player = new EntityPlayer(client, "Steve");

        assertTrue(click(player, EnumHand.MAIN_HAND, 0));
        assertNull(((TileEntityOwnedBlock) client.func_175625_s(new BlockPos(0, 64, 0))).getOwnerOrNull());
        // The click is cancelled on the client, yet no status message is sent there either.
        assertTrue(player.messages.isEmpty());
    }

    /**
     * Creative mode and permission level 2 are both set. The later test shows that turning
     * creative off alone makes the wand refuse.
     */
    private EntityPlayerMP gameMaster(String name) {
        EntityPlayerMP player = TestHost.player(world, name);
        player.creative = true;
        player.permissionLevel = 2;
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue("omlib:ownership_wand")));
        return player;
    }

    /** Spreading follows the clicked host's owner only; host 2 has another owner. */
    @Test
    public void wandTakesOverHostsOfTheClickedOwner() {
        EntityPlayerMP admin = gameMaster("Admin");
        click(steve, EnumHand.MAIN_HAND, 0);
        ((TileEntityOwnedBlock) world.func_175625_s(new BlockPos(2, 64, 0))).setOwner(new Player(admin));

        EntityPlayerMP moderator = gameMaster("Moderator");
        // Steve owned hosts 0 to 2 before host 2 was given to Admin. The wand spreads only over
        // Steve's hosts, 0 and 1, so 2 blocks are claimed and host 2 stays Admin's.
        assertTrue(click(moderator, EnumHand.MAIN_HAND, 0));

        assertEquals("[status] Claimed 2 block(s) with the ownership wand.", TestHost.lastMessage(moderator));
        assertTrue(ownedBy(moderator, 0) && ownedBy(moderator, 1) && ownedBy(admin, 2));
    }

    @Test
    public void wandSneakResetsAndRefusesOthers() {
        click(steve, EnumHand.MAIN_HAND, 0);
        EntityPlayerMP admin = gameMaster("Admin");
        admin.func_70095_a(true);

        // With func_70095_a set, the wand clears the owner on all 3 of Steve's connected hosts,
        // starting from host 1.
        assertTrue(click(admin, EnumHand.MAIN_HAND, 1));
        assertEquals("[status] Reset the owner of 3 block(s).", TestHost.lastMessage(admin));
        assertNull(owner(0));

        admin.creative = false;
        // Without creative, the click is still cancelled but only the refusal message is sent.
        assertTrue(click(admin, EnumHand.MAIN_HAND, 1));
        assertEquals("[status] Only game masters can use the ownership wand.", TestHost.lastMessage(admin));
    }

    /**
     * An addon tile with no owner of its own. getLinkedBlock is how the click handler reaches the
     * host it claims through.
     */
    private static final class Addon extends TileEntity implements IOwnedBlockAddon {

        private final TileEntityOwnedBlock host;

        Addon(TileEntityOwnedBlock host) {
            this.host = host;
        }

        @Override
        public TileEntityOwnedBlock getLinkedBlock() {
            return host;
        }
    }
}
