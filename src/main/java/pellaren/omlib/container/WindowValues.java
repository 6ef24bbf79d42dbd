package pellaren.omlib.container;

import java.util.List;
import java.util.function.IntSupplier;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;

/**
 * Syncs full 32-bit int values to the client as pairs of window properties: property
 * {@code 2 * index} carries the low 16 bits and property {@code 2 * index + 1} the high 16 bits
 * of the value at {@code index}.
 */
public final class WindowValues {

    /**
     * Each value is split into two 16-bit halves, so it takes two window properties.
     */
    private static final int HALF_BITS = Short.SIZE;
    private static final int HALF_MASK = 0xFFFF;

    private final IntSupplier[] suppliers;
    /**
     * Holds the last sent values on the server and the last received values on the client.
     */
    private final int[] values;

    public WindowValues(IntSupplier... suppliers) {
        this.suppliers = suppliers.clone();
        // All values start at 0, so a supplier returning 0 is not sent by detectAndSendChanges
        // until it changes. addListener sends everything.
        this.values = new int[suppliers.length];
    }

    /**
     * Sends all values to the given listener, like {@code Container#addListener}.
     */
    public void addListener(Container container, IContainerListener listener) {
        for (int i = 0; i < suppliers.length; i++) {
            send(container, listener, i, suppliers[i].getAsInt());
        }
    }

    /**
     * Syncs any changed values to the given listeners, like {@code Container#detectAndSendChanges}.
     */
    public void detectAndSendChanges(Container container, List<IContainerListener> listeners) {
        for (int i = 0; i < suppliers.length; i++) {
            int current = suppliers[i].getAsInt();
            if (current != values[i]) {
                values[i] = current;
                for (IContainerListener listener : listeners) {
                    send(container, listener, i, current);
                }
            }
        }
    }

    /**
     * Client side: call this with each received window property. Ids outside the tracked values
     * are ignored.
     */
    public void updateProgressBar(int id, int data) {
        int index = id >> 1;
        // The id check is needed because a negative id still gives a negative index after the
        // shift.
        if (id < 0 || index >= values.length) {
            return;
        }
        // Only the low 16 bits are used, so a sign-extended -1 becomes 0xFFFF.
        int half = data & HALF_MASK;
        // For 70000 (0x00011170), property 2 * index carries 0x1170 and property 2 * index + 1
        // carries 0x0001.
        values[index] = (id & 1) == 0
                ? (values[index] & ~HALF_MASK) | half
                : (values[index] & HALF_MASK) | (half << HALF_BITS);
    }

    /**
     * The current client-side value at the given index, in the order of the suppliers
     * this class was created with.
     */
    public int get(int index) {
        return values[index];
    }

    private static void send(Container container, IContainerListener listener, int index, int value) {
        listener.func_71112_a(container, 2 * index, value & HALF_MASK);
        // The unsigned shift keeps the high half within 16 bits: -1 sends 0xFFFF for both halves.
        listener.func_71112_a(container, 2 * index + 1, value >>> HALF_BITS);
    }
}
