package pellaren.omlib.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.util.GeneralUtil;

/**
 * A Game-Master's ownership wand.
 * <p>
 * Sneak <b>right-clicking the air</b> toggles spreading off/on. Spreading is on by
 * default; turning it off is persisted in the NBT {@code OwnershipWandNoSpread}.
 * <p>
 * Tooltip text comes from the lang-file {@code tooltip.omlib.ownership_wand.desc1}…{@code desc4}
 * lines plus the on/off spread indicator.
 * <p>
 * <b>Permission gate:</b> {@link #mayUse(EntityPlayer)} decides who may use the wand;
 * the spreading toggle itself is gated by it.
 */
public class ItemOwnershipWand extends Item {

  /**
   * Present only while spreading is off; its absence means on.
   */
  private static final String NO_SPREAD = "OwnershipWandNoSpread";
  private static final String PREFIX = "tooltip.omlib.ownership_wand.";

  public ItemOwnershipWand() {
    setRegistryName("omlib", "ownership_wand");
    func_77655_b("ownership_wand");
    func_77625_d(1);
    func_77637_a(CreativeTabs.field_78040_i);
  }

  @Nonnull
  @Override
  public IRarity getForgeRarity(ItemStack stack) {
    return EnumRarity.EPIC;
  }

  // ── NBT-backed state ───────────────────────────────────────────────────────

  /**
   * Whether spreading is on (true unless explicitly turned off by the spread toggle).
   */
  public static boolean isSpreading(ItemStack stack) {
    final NBTTagCompound tag = stack.func_77978_p();
    // A stack with no NBT, or without the key, counts as spreading.
    return tag == null || !tag.func_74767_n(NO_SPREAD);
  }

  public static void setSpreading(ItemStack stack, boolean spreading) {
    // Turning spreading on removes the key and drops a compound left empty, so a default wand
    // carries no NBT at all, like a fresh one.
    if (spreading) {
      final NBTTagCompound tag = stack.func_77978_p();
      if (tag != null) {
        tag.func_82580_o(NO_SPREAD);
        if (tag.func_82582_d()) {
          stack.func_77982_d(null);
        }
      }
    } else {
      // Creates the compound on demand before setting the flag.
      if (stack.func_77978_p() == null) {
        stack.func_77982_d(new NBTTagCompound());
      }
      stack.func_77978_p().func_74757_a(NO_SPREAD, true);
    }
  }

  // ── Permission gate ────────────────────────────────────────────────────────

  /**
   * Whether {@code player} may use <i>any</i> wand action; only game masters may.
   */
  public static boolean mayUse(EntityPlayer player) {
    return player.func_189808_dh();
  }

  /**
   * True when {@code entity} is a player currently holding an ownership wand in
   * either hand. The permission gate is {@link #mayUse}, not duplicated here.
   */
  public static boolean isHeldBy(Entity entity) {
    // Non-player entities never count as holding a wand.
    if (!(entity instanceof EntityPlayer)) {
      return false;
    }
    final EntityPlayer player = (EntityPlayer) entity;
    // Either hand counts. No permission is checked here.
    return player.func_184614_ca().func_77973_b() instanceof ItemOwnershipWand
        || player.func_184592_cb().func_77973_b() instanceof ItemOwnershipWand;
  }

  @Override
  @SideOnly(Side.CLIENT)
  public boolean func_77636_d(ItemStack stack) {
    return true;
  }

  // ── Usage ──────────────────────────────────────────────────────────────────

  @Nonnull
  @ParametersAreNonnullByDefault
  @Override
  public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
    // Sneak-use with nothing targeted is consumed. Every other use passes so other handling can
    // run.
    final ItemStack stack = player.func_184586_b(hand);

    // Sneak + air with nothing under the crosshair toggles spreading, server-side only.
    if (player.func_70093_af()
        && func_77621_a(world, player, false) == null) {
      // NBT and messages change only on the server. The client returns the same SUCCESS without
      // touching the stack.
      if (!world.field_72995_K) {
        if (mayUse(player)) {
          // The new state is the inverse of this stack's current state.
          final boolean spread = !isSpreading(stack);
          setSpreading(stack, spread);
          player.func_146105_b(new TextComponentTranslation(
              "text.omlib.wand." + (spread ? "spread_on" : "spread_off")), true);
        } else {
          // The toggle is a game-master action too.
          player.func_146105_b(new TextComponentTranslation(
              "text.omlib.wand.game_masters_only"), true);
        }
      }
      // SUCCESS even when denied, so a sneak-air use is consumed either way.
      return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
    return new ActionResult<>(EnumActionResult.PASS, stack);
  }

  @SideOnly(Side.CLIENT)
  @ParametersAreNonnullByDefault
  @Override
  public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip,
                             ITooltipFlag advanced) {
    // The tooltip order is desc1 to desc3, then the spread state, then desc4 last.
    for (int i = 1; i <= 3; i++) {
      tooltip.add(TextFormatting.GRAY + GeneralUtil.safeLocalize(PREFIX + "desc" + i));
    }
    tooltip.add(TextFormatting.AQUA + GeneralUtil.safeLocalize(
        PREFIX + (isSpreading(stack) ? "spread_on" : "spread_off")));
    tooltip.add(TextFormatting.GRAY + GeneralUtil.safeLocalize(PREFIX + "desc4"));
  }
}
