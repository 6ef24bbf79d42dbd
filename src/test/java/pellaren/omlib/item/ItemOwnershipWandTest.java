/*
 * Calls ItemOwnershipWand directly. Using it in the air with func_70095_a set toggles a spreading
 * flag kept on the stack, and the tooltip shows that flag just before its last line. The wand is
 * fetched from the item registry after TestHost.start.
 */
package pellaren.omlib.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.omlib.TestHost;

public class ItemOwnershipWandTest {

  private static Item wand;

  @BeforeClass
  public static void start() {
    TestHost.start();
    wand = ForgeRegistries.ITEMS.getValue("omlib:ownership_wand");
  }

  @Test
  public void sneakUseInTheAirTogglesSpreading() {
    WorldServer world = new WorldServer();
    EntityPlayerMP admin = TestHost.player(world, "Admin");
    admin.creative = true;
    admin.permissionLevel = 2;
    admin.func_70095_a(true);
    ItemStack stack = new ItemStack(wand);
    admin.func_184611_a(EnumHand.MAIN_HAND, stack);

    // The first toggle turns spreading off, so a new stack starts with spreading on. The use
    // reports SUCCESS and a status message.
    assertEquals(EnumActionResult.SUCCESS, wand.func_77659_a(world, admin, EnumHand.MAIN_HAND).func_188397_a());
    assertFalse(ItemOwnershipWand.isSpreading(stack));
    assertEquals("[status] Ownership wand spreading: off", TestHost.lastMessage(admin));
    wand.func_77659_a(world, admin, EnumHand.MAIN_HAND);
    assertTrue(ItemOwnershipWand.isSpreading(stack));
    // Turning spreading back on leaves the stack with no NBT tag at all; a tagless stack counts as
    // spreading.
    assertNull(stack.func_77978_p());

    admin.lookingAt = new RayTraceResult(new BlockPos(0, 64, 0));
    // Pointing at a block gives PASS, so the toggle only happens when used in the air.
    assertEquals(EnumActionResult.PASS, wand.func_77659_a(world, admin, EnumHand.MAIN_HAND).func_188397_a());
  }

  @Test
  public void tooltipShowsTheSpreadStateBeforeTheLastLine() {
    ItemStack stack = new ItemStack(wand);
    // Spreading is set off so the tooltip line reads "off".
    ItemOwnershipWand.setSpreading(stack, false);
    List<String> tooltip = new ArrayList<>();
    wand.func_77624_a(stack, null, tooltip, null);

    assertEquals(Arrays.asList("\u00a77Right-click a block to claim it.",
        "\u00a77Sneak + right-click a block to reset its owner.",
        "\u00a77Sneak + right-click the air to toggle spreading.", "\u00a7bSpreading: off",
        "\u00a77Game masters only."), tooltip);
    // The wand's Forge rarity is EPIC.
    assertEquals(EnumRarity.EPIC, wand.getForgeRarity(stack));
  }
}
