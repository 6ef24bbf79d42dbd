// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;

public class Item {
    private String registryName;
    private String unlocalizedName;
    private int maxStackSize = 64;
    private CreativeTabs tab;

    public Item setRegistryName(String modId, String name) {
        registryName = modId + ":" + name;
        return this;
    }

    public String getRegistryName() { return registryName; }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() { return "item." + unlocalizedName; }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public int func_77639_j() { return maxStackSize; }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /**
     * Always COMMON; the real default gives RARE for an enchanted stack.
     */
    public IRarity getForgeRarity(ItemStack stack) { return EnumRarity.COMMON; }

    /**
     * Always false; the real default glints when the stack is enchanted.
     */
    public boolean func_77636_d(ItemStack stack) { return false; }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** What the player is looking at within reach; null when nothing is. */
    @Nullable
    protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
        // useLiquids is ignored; the real trace stops on liquids when it is true.
        return player.lookingAt;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {}
}
