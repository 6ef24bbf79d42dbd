// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    private final EntityPlayer player;
    private final EnumHand hand;
    private final BlockPos pos;
    private EnumActionResult cancellationResult = EnumActionResult.PASS;

    protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public EntityPlayer getEntityPlayer() { return player; }

    public World getWorld() { return player.func_130014_f_(); }

    public EnumHand getHand() { return hand; }

    public BlockPos getPos() { return pos; }

    public EnumActionResult getCancellationResult() { return cancellationResult; }

    public void setCancellationResult(EnumActionResult result) { cancellationResult = result; }

    /**
     * This event has no face, hit vector or useBlock/useItem results, which Forge's
     * RightClickBlock provides.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos) { super(player, hand, pos); }
    }
}
