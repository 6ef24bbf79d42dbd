package pellaren.omlib.util;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class GeneralUtil {

    private GeneralUtil() {}

    /** The client translation of the key, or the key itself when no lang file has it. */
    @SideOnly(Side.CLIENT)
    public static String safeLocalize(String key) {
        return I18n.func_188566_a(key) ? I18n.func_135052_a(key) : key;
    }
}
