/*
 * Client helpers for disowning a host: an owner check through the host's trust manager, a red
 * disown button, and a yes/no prompt that sends MessageDisown to the server. The helpers do not
 * call each other, so callers wire the button to ask themselves.
 */
package pellaren.omlib.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.api.tile.IHasTrustManager;
import pellaren.omlib.network.MessageDisown;
import pellaren.omlib.network.OMLibNetworkingHandler;
import pellaren.omlib.util.GeneralUtil;
import pellaren.omlib.util.player.PlayerUtil;

/** Shared owner-only disown flow for OMLib owned hosts. */
@SideOnly(Side.CLIENT)
public final class DisownConfirm {

    private DisownConfirm() {}

    public static boolean isOwner(EntityPlayer player, IHasTrustManager host) {
        return host.getTrustManager().core().isOwner(PlayerUtil.getPlayerInfo(player));
    }

    /**
     * Height is fixed at 20 pixels; the caller picks only id, position and width.
     */
    public static GuiButton button(int id, int x, int y, int w) {
        return new GuiButton(id, x, y, w, 20,
                TextFormatting.RED + GeneralUtil.safeLocalize("gui.omlib.disown"));
    }

    public static void ask(BlockPos pos, Runnable onCancelled) {
        Minecraft mc = Minecraft.func_71410_x();
        // Confirming sends the request for pos and closes the screen. Cancelling changes no screen
        // itself, so onCancelled must reopen one if a GUI should stay visible.
        mc.func_147108_a(new GuiYesNo((result, id) -> {
            if (result) {
                OMLibNetworkingHandler.INSTANCE.sendToServer(new MessageDisown(pos));
                mc.func_147108_a(null);
            } else {
                onCancelled.run();
            }
        }, GeneralUtil.safeLocalize("gui.omlib.disown.title"),
                GeneralUtil.safeLocalize("gui.omlib.disown.warning"), 0));
    }
}
