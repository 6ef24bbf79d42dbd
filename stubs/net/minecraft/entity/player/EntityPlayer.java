// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA;
    public boolean creative;
    public boolean spectator;
    public int permissionLevel;
    /** What the player looks at within reach, or null. */
    @Nullable public RayTraceResult lookingAt;
    /** Every message the player was sent, status line and chat, in order, as its client shows them. */
    public final List<String> messages = new ArrayList<>();

    public EntityPlayer(World world, String name) { super(world, name); }

    public boolean func_175149_v() { return spectator; }

    public boolean func_189808_dh() { return creative && permissionLevel >= 2; }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        show((actionBar ? "[status] " : "[chat] ") + message.func_150260_c());
    }

    @Override
    public void func_145747_a(ITextComponent message) { func_146105_b(message, false); }

    private void show(String line) {
        messages.add(line);
        System.out.println(func_70005_c_() + " sees " + line);
    }
}
