/*
 * Checks that starting the host registers the wand as an ItemOwnershipWand whose English name is
 * Ownership Wand, and that every key in KEYS has a translation. A new lang key is covered only
 * once it is added to KEYS.
 */
package pellaren.omlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.omlib.item.ItemOwnershipWand;

public class OMLibTest {

    /**
     * Each key is checked with func_188566_a, the same test GeneralUtil.safeLocalize uses to
     * choose between the translation and the raw key.
     */
    private static final String[] KEYS = {"text.omlib.claimed", "text.omlib.claimed_limit", "text.omlib.disowned",
        "text.omlib.camo_invalid", "text.omlib.wand.claimed", "text.omlib.wand.reset",
        "text.omlib.wand.game_masters_only", "text.omlib.wand.spread_on", "text.omlib.wand.spread_off",
        "text.pellaren.omlib:status_permission", "tooltip.omlib.camouflage_slot", "tooltip.omlib.slot_count",
        "tooltip.omlib.ownership_wand.desc1", "tooltip.omlib.ownership_wand.desc2",
        "tooltip.omlib.ownership_wand.desc3", "tooltip.omlib.ownership_wand.desc4",
        "tooltip.omlib.ownership_wand.spread_on", "tooltip.omlib.ownership_wand.spread_off", "gui.omlib.disown",
        "gui.omlib.disown.title", "gui.omlib.disown.warning"};

    @Test
    public void startRegistersTheWandAndGivesEveryKeyItsText() {
        TestHost.start();

        Item wand = ForgeRegistries.ITEMS.getValue("omlib:ownership_wand");
        assertTrue(wand instanceof ItemOwnershipWand);
        assertEquals("Ownership Wand", I18n.func_135052_a(wand.func_77658_a() + ".name"));
        for (String key : KEYS) {
            // The key is the assertion message, so a failure names the key that is missing.
            assertTrue(key, I18n.func_188566_a(key));
        }
    }
}
