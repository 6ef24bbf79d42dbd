/*
 * Checks that MessageCamoBack opens the parent menu of the camo host at the sent position only
 * when the sender's open container is a ContainerCamo for that same host. CamoHost counts its
 * openParentMenu calls.
 */
package pellaren.omlib.network;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import pellaren.omlib.TestHost;
import pellaren.omlib.api.render.camo.ICamoSupport;
import pellaren.omlib.container.ContainerCamo;

public class MessageCamoBackTest {

  @BeforeClass
  public static void start() {
    TestHost.start();
  }

  @Test
  public void backOpensTheParentMenuOfTheOpenCamoHost() {
    WorldServer world = new WorldServer();
    CamoHost host = new CamoHost();
    world.func_175690_a(new BlockPos(0, 64, 0), host);
    EntityPlayerMP steve = TestHost.player(world, "Steve");
    // The client player shares Steve's connection, so sendToServer acts as Steve.
    Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(new World(true), steve.field_71135_a);

    // This container belongs to a different CamoHost that is not in the world, so the host at the
    // position must not open.
    steve.field_71070_bA = new ContainerCamo(new CamoHost());
    OMLibNetworkingHandler.INSTANCE.sendToServer(new MessageCamoBack(new BlockPos(0, 64, 0)));
    assertEquals(0, host.opened);

    // Now the open container is for the host at the sent position, so its parent menu opens once.
    steve.field_71070_bA = new ContainerCamo(host);
    OMLibNetworkingHandler.INSTANCE.sendToServer(new MessageCamoBack(new BlockPos(0, 64, 0)));
    assertEquals(1, host.opened);
  }

  private static final class CamoHost extends TileEntity implements ICamoSupport {

    /**
     * Counts openParentMenu calls; the test reads it directly.
     */
    private int opened;

    @Override
    public boolean hasParentMenu() {
      return true;
    }

    @Override
    public void openParentMenu(EntityPlayerMP player) {
      opened++;
    }
  }
}
