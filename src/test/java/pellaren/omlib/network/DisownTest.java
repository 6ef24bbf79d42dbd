/*
 * Covers disowning a host from the client. DisownConfirm uses the client's copy of the host to
 * tell whether the player owns it, builds the Disown button and shows a yes/no dialog.
 * MessageDisown then takes the request to the server, which checks who sent it. Each test begins
 * with Steve owning the host at POS. connect puts on the shared Minecraft instance a client player
 * tied to a server player's connection, so packets sent to the server act as that player.
 */
package pellaren.omlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import pellaren.omlib.TestHost;
import pellaren.omlib.client.gui.DisownConfirm;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.player.Player;

public class DisownTest {

  private static final BlockPos POS = new BlockPos(0, 64, 0);

  private final Minecraft mc = Minecraft.func_71410_x();
  private final World clientWorld = new World(true);
  private TileEntityOwnedBlock host;
  private EntityPlayerMP steve;

  @BeforeClass
  public static void start() {
    TestHost.start();
  }

  @Before
  public void placeOwnedHost() {
    WorldServer world = new WorldServer();
    steve = TestHost.player(world, "Steve");
    host = new TileEntityOwnedBlock();
    world.func_175690_a(POS, host);
    host.setOwner(new Player(steve));
  }

  private EntityPlayerSP connect(EntityPlayerMP player) {
    // Each call replaces the client player, so later packets go out as the newly connected player.
    mc.field_71439_g = new EntityPlayerSP(clientWorld, player.field_71135_a);
    return mc.field_71439_g;
  }

  @Test
  public void ownerDisownsThroughTheDialog() {
    TileEntityOwnedBlock seen = new TileEntityOwnedBlock();
    // The client copy is built only from the host's update packet, as a real client would receive
    // it.
    seen.onDataPacket(null, host.func_189518_D_());
    // Ownership is judged against the connected client player: Alex is refused, Steve accepted.
    assertFalse(DisownConfirm.isOwner(connect(TestHost.player(new WorldServer(), "Alex")), seen));
    assertTrue(DisownConfirm.isOwner(connect(steve), seen));
    assertEquals("\u00a7cDisown", DisownConfirm.button(0, 0, 0, 100).field_146126_j);

    boolean[] cancelled = {false};
    DisownConfirm.ask(POS, () -> cancelled[0] = true);
    GuiYesNo dialog = (GuiYesNo) mc.field_71462_r;
    assertEquals("Disown this block?", dialog.title);
    // Button 1 is No: the cancel callback runs and Steve keeps the host.
    dialog.func_146284_a(dialog.field_146292_n.get(1));
    assertTrue(cancelled[0]);
    assertEquals(new Player(steve).getUuid(), host.getOwnerOrNull().getUuid());

    DisownConfirm.ask(POS, () -> { });
    // Button 0 is Yes: the dialog closes, the host loses its owner and Steve is told.
    mc.field_71462_r.func_146284_a(mc.field_71462_r.field_146292_n.get(0));
    assertNull(mc.field_71462_r);
    assertNull(host.getOwnerOrNull());
    assertEquals("[status] You no longer own this block.", TestHost.lastMessage(steve));
  }

  @Test
  public void refusedToOthersAndIgnoredFromAfar() {
    EntityPlayerMP alex = TestHost.player(steve.func_71121_q(), "Alex");
    connect(alex);
    // Alex does not own the host, so the server answers in chat and changes nothing.
    OMLibNetworkingHandler.INSTANCE.sendToServer(new MessageDisown(POS));
    assertEquals("[chat] You don't have permission to do that.", TestHost.lastMessage(alex));

    connect(steve);
    // Steve is about 8 blocks from the host along x. The request is dropped with no message and
    // ownership stays.
    steve.func_70107_b(8.6, 64.5, 0.5);
    OMLibNetworkingHandler.INSTANCE.sendToServer(new MessageDisown(POS));
    assertTrue(steve.messages.isEmpty());
    assertEquals(new Player(steve).getUuid(), host.getOwnerOrNull().getUuid());
  }
}
