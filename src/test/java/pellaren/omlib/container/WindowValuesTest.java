/*
 * Checks that WindowValues passes int values to a client as pairs of short window properties and
 * that a receiving WindowValues rebuilds them. Values are rebuilt both when a listener is added
 * and when a value later changes.
 */
package pellaren.omlib.container;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class WindowValuesTest {

    @Test
    public void fullIntsCrossAsSixteenBitHalves() {
        // -5 splits into the halves 0xFFFF and 0xFFFB, both negative as shorts. 70000 is
        // 0x0001_1170, too big for one short. The receiver must rebuild both values from
        // sign-extended halves.
        int[] server = {-5, 70000};
        WindowValues sent = new WindowValues(() -> server[0], () -> server[1]);
        WindowValues received = new WindowValues(() -> 0, () -> 0);
        List<Integer> ids = new ArrayList<>();
        // A window property travels as a short, so the client sees it sign-extended.
        IContainerListener client = new IContainerListener() {
            @Override
            public void func_71110_a(Container container, NonNullList<ItemStack> stacks) {}

            @Override
            public void func_71111_a(Container container, int slot, ItemStack stack) {}

            @Override
            public void func_71112_a(Container container, int id, int value) {
                ids.add(id);
                received.updateProgressBar(id, (short) value);
            }
        };

        // The container argument is null; this listener ignores it.
        sent.addListener(null, client);
        assertEquals(-5, received.get(0));
        assertEquals(70000, received.get(1));

        sent.detectAndSendChanges(null, Collections.singletonList(client));
        server[1] = 1;
        // Clearing here means the next call's sends are the only ids checked.
        ids.clear();
        sent.detectAndSendChanges(null, Collections.singletonList(client));
        // Changing value 1 from 70000 to 1 changes both of its halves, so both of its ids, 2 and
        // 3, are sent.
        assertEquals(Arrays.asList(2, 3), ids);
        assertEquals(1, received.get(1));
    }
}
