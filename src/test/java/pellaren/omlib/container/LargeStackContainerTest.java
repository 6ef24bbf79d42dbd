/*
 * Exercises LargeStackContainer, LargeStackSlot and LargeStackGui on a machine with one large slot
 * over a 1000-limit bin and two slots over a regular handler. It covers clicks that place into and
 * take from the large slot, merging through all three slots, how an oversized count is sent to a
 * listener and rebuilt in a client container, and how the screen draws counts and tooltips. JUnit
 * builds fresh fields for each test, so contents never carry over; only the screen test starts the
 * host, for its font and lang.
 */
package pellaren.omlib.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import pellaren.omlib.TestHost;
import pellaren.omlib.client.gui.LargeStackGui;
import pellaren.omlib.inventory.LargeStackItemHandler;

/** Slot 0 is a large slot holding up to 1000; slots 1 and 2 are regular ones. */
public class LargeStackContainerTest {

    private static final Item ORE = new Item();

    private final Bin bin = new Bin();
    private final ItemStackHandler regular = new ItemStackHandler(2);
    private final Machine container = new Machine(bin, regular);
    private final EntityPlayer player = new EntityPlayer(new World(false), "Steve");

    private static ItemStack ore(int count) {
        return new ItemStack(ORE, count);
    }

    @Test
    public void cursorGoesIntoTheLargeSlotUpToItsLimit() {
        // Example: 990 in the slot and 64 on the cursor; only 1000 - 990 = 10 fit, which leaves 54
        // on the cursor.
        bin.setStackInSlot(0, ore(990));
        player.field_71071_by.func_70437_b(ore(64));

        ItemStack result = container.func_184996_a(0, 0, ClickType.PICKUP, player);

        assertEquals(1000, bin.getStackInSlot(0).func_190916_E());
        assertEquals(54, player.field_71071_by.func_70445_o().func_190916_E());
        // The returned stack shows 64, the cursor's count before the click, not the 10 that moved.
        assertEquals(64, result.func_190916_E());
    }

    @Test
    public void hotbarSwapTakesOneStackOut() {
        bin.setStackInSlot(0, ore(300));
        // Example: with 300 in the large slot, a swap with button 3 puts 64 in inventory slot 3
        // and leaves 300 - 64 = 236.
        container.func_184996_a(0, 3, ClickType.SWAP, player);

        assertEquals(64, player.field_71071_by.func_70301_a(3).func_190916_E());
        assertEquals(236, bin.getStackInSlot(0).func_190916_E());
    }

    @Test
    public void mergeTopsUpThenFillsOneEmptySlot() {
        bin.setStackInSlot(0, ore(990));
        ItemStack moving = ore(100);

        // Example: of 100 moving, 10 top the large slot up to 1000 and 64 fill regular slot 0. The
        // remaining 26 stay on the stack, since regular slot 1 is left empty.
        assertTrue(container.merge(moving));

        assertEquals(1000, bin.getStackInSlot(0).func_190916_E());
        assertEquals(64, regular.getStackInSlot(0).func_190916_E());
        assertTrue(regular.getStackInSlot(1).func_190926_b());
        assertEquals(26, moving.func_190916_E());
    }

    @Test
    public void clientReceivesRealCounts() {
        bin.setStackInSlot(0, ore(300));
        Machine client = new Machine(new Bin(), new ItemStackHandler(2));
        List<ItemStack> sent = new ArrayList<>();
        // Both overrides record what was sent and feed the same stacks into the client container,
        // standing in for a round trip over the network.
        container.func_75132_a(new Listener() {
            @Override
            public void func_71110_a(Container container, NonNullList<ItemStack> stacks) {
                stacks.forEach(stack -> sent.add(stack.func_77946_l()));
                client.func_190896_a(new ArrayList<>(sent));
            }

            @Override
            public void func_71111_a(Container container, int slot, ItemStack stack) {
                sent.set(slot, stack.func_77946_l());
                client.func_75141_a(slot, stack.func_77946_l());
            }
        });
        // The sent stack counts only 64, yet the client ends with 300 and no tag, so the real
        // count has to travel in the sent copy and be removed on arrival.
        assertEquals(64, sent.get(0).func_190916_E());
        assertEquals(300, client.func_75139_a(0).func_75211_c().func_190916_E());
        assertNull(client.func_75139_a(0).func_75211_c().func_77978_p());

        bin.setStackInSlot(0, ore(500));
        // After the bin changes to 500, the per-slot send carries 500 in the OMLibCount tag, and
        // the client slot reads 500.
        container.func_75142_b();
        assertEquals(500, sent.get(0).func_77978_p().func_74762_e("OMLibCount"));
        assertEquals(500, client.func_75139_a(0).func_75211_c().func_190916_E());
    }

    @Test
    public void screenDrawsOversizedCountsScaledDownAndTellsTheLimit() {
        TestHost.start();
        bin.setStackInSlot(0, ore(1000));
        regular.setStackInSlot(0, ore(30));
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        font.drawn.clear();
        Screen screen = new Screen(container);

        // The mouse at 12, 12 lies over the large slot placed at 10, 10, which the
        // getSlotUnderMouse check below confirms.
        screen.func_73863_a(12, 12, 0);

        // The font records each count string drawn, and the regular slot's 30 comes before the
        // large slot's 1000.
        assertEquals(Arrays.asList("30", "1000"), font.drawn);
        assertSame(bin.getStackInSlot(0), screen.getSlotUnderMouse().func_75211_c());
        assertEquals("\u00a771000 / 1000 in this slot", screen.func_191927_a(bin.getStackInSlot(0)).get(1));
    }

    private static final class Bin extends LargeStackItemHandler {

        Bin() {
            super(1);
        }

        @Override
        public int getSlotLimit(int slot, ItemStack stack) {
            // The same limit of 1000 holds for any stack; the bin has a single slot.
            return 1000;
        }
    }

    private static final class Machine extends LargeStackContainer {

        Machine(Bin bin, ItemStackHandler regular) {
            // The order of adds fixes the indices: 0 is the large slot, and 1 and 2 are the
            // regular ones. The clicks, the merge range and the listener's slot numbers depend on
            // it.
            func_75146_a(new LargeStackSlot(bin, 0, 10, 10));
            func_75146_a(new SlotItemHandler(regular, 0, 30, 10));
            func_75146_a(new SlotItemHandler(regular, 1, 50, 10));
        }

        boolean merge(ItemStack stack) {
            // The range 0 to 3 covers all three slots added in the constructor.
            return func_75135_a(stack, 0, 3, false);
        }

        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    }

    private abstract static class Listener implements IContainerListener {

        /**
         * An empty override, so the anonymous listeners handle only stack sends.
         */
        @Override
        public void func_71112_a(Container container, int id, int value) {}
    }

    private static final class Screen extends LargeStackGui {

        Screen(Container container) {
            super(container);
        }

        /**
         * The empty override makes the screen concrete without adding any drawing of its own.
         */
        @Override
        protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
    }
}
