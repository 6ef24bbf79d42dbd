/*
 * Handles right-clicks on blocks at HIGH priority, so it runs before normal-priority handlers. A
 * wand held in the clicking hand is tried first, then a plain claim. Either one cancels the event
 * with SUCCESS, so the block's own use does not run. Both paths map the clicked block to its host
 * through ClaimSpread, so clicking an addon acts on its linked host. Ownership changes and status
 * messages happen only on the server, but the client also returns true so its click is cancelled
 * as well.
 */
package pellaren.omlib.handler;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pellaren.omlib.api.permission.IOwnedHost;
import pellaren.omlib.config.OMConfig;
import pellaren.omlib.item.ItemOwnershipWand;
import pellaren.omlib.util.player.Player;

/**
 * Forge interaction handling for ownership blocks: clicking an unowned host claims it (and its
 * connected unowned hosts), and the ownership wand claims or, when sneaking, resets the clicked
 * host or, when spreading, its connected hosts of the same owner.
 */
public class OwnershipInteraction {

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player.func_175149_v()) {
            return;
        }
        // The short-circuit means a wand click on an unowned host is handled by the wand alone and
        // never reaches the plain claim.
        if (useWand(player, event.getWorld(), event.getHand(), event.getPos())
                || claim(player, event.getWorld(), event.getHand(), event.getPos())) {
            event.setCanceled(true);
            event.setCancellationResult(EnumActionResult.SUCCESS);
        }
    }

    /**
     * Claims an unowned host and its connected unowned hosts on a main-hand click without
     * sneaking.
     */
    private static boolean claim(EntityPlayer player, World world, EnumHand hand, BlockPos pos) {
        // Only main-hand events count, so the off-hand event of the same click cannot claim a
        // second time.
        if (hand != EnumHand.MAIN_HAND || player.func_70093_af()) {
            return false;
        }
        // The flood fill starts from the host position rather than from the clicked addon.
        BlockPos target = ClaimSpread.ownerPos(world, pos);
        IOwnedHost host = ClaimSpread.ownedHost(world, pos);
        if (host == null || host.getOwnerOrNull() != null) {
            return false;
        }
        if (player instanceof FakePlayer && !OMConfig.GENERAL.fakePlayersCanClaim) {
            return false;
        }
        // If the fill finds more unowned hosts than the limit (for example 65 with a limit of 64),
        // at most 64 are claimed and the limit message is chosen instead. The count shown includes
        // only hosts whose claim call succeeded.
        if (!world.field_72995_K) {
            ClaimSpread.Result result = ClaimSpread.claim(world, target, new Player(player));
            String key = result.limitReached() ? "text.omlib.claimed_limit" : "text.omlib.claimed";
            player.func_146105_b(new TextComponentTranslation(key, result.claimed()), true);
        }
        return true;
    }

    private static boolean useWand(EntityPlayer player, World world, EnumHand hand, BlockPos pos) {
        ItemStack stack = player.func_184586_b(hand);
        if (!(stack.func_77973_b() instanceof ItemOwnershipWand)) {
            return false;
        }
        BlockPos target = ClaimSpread.ownerPos(world, pos);
        IOwnedHost clicked = ClaimSpread.ownedHost(world, pos);
        if (clicked == null) {
            return false;
        }
        // mayUse is checked only on the server, yet a denied wand click still cancels the event.
        if (!world.field_72995_K) {
            if (ItemOwnershipWand.mayUse(player)) {
                applyWand(player, world, target, clicked, player.func_70093_af(), ItemOwnershipWand.isSpreading(stack));
            } else {
                player.func_146105_b(new TextComponentTranslation("text.omlib.wand.game_masters_only"), true);
            }
        }
        return true;
    }

    private static void applyWand(EntityPlayer player, World world, BlockPos target, IOwnedHost clicked, boolean reset,
                                  boolean spread) {
        // spreading only follows hosts with the same owner as the clicked host
        UUID owner = ownerUuid(clicked);
        // With spread, the fill takes in connected hosts whose owner UUID matches the clicked
        // host's owner. Two nulls count as a match, so spreading from an unowned host gathers the
        // connected unowned hosts.
        List<IOwnedHost> hosts = spread
                ? ClaimSpread.connected(world, target, OMConfig.GENERAL.claimSpreadLimit,
                        host -> sameOwner(ownerUuid(host), owner))
                : Collections.singletonList(clicked);
        Player identity = new Player(player);
        for (IOwnedHost host : hosts) {
            // Clearing first means the claim runs on an unowned host, so a wand claim replaces an
            // existing owner.
            host.clearOwner();
            if (!reset) {
                host.claim(identity);
            }
        }
        String key = reset ? "text.omlib.wand.reset" : "text.omlib.wand.claimed";
        // The number reported is the count of hosts found, not the count of successful claims.
        player.func_146105_b(new TextComponentTranslation(key, hosts.size()), true);
    }

    @Nullable
    private static UUID ownerUuid(IOwnedHost host) {
        Player owner = host.getOwnerOrNull();
        return owner == null ? null : owner.getUuid();
    }

    private static boolean sameOwner(@Nullable UUID first, @Nullable UUID second) {
        // Null-safe equality, so two unowned hosts compare as having the same owner.
        return first == null ? second == null : first.equals(second);
    }
}
