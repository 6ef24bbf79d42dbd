/*
 * Immutable integer block coordinates that can serve as hash keys, because equals and hashCode
 * both use all three axes.
 */
package pellaren.omlib.core.world;

/** An engine-free block position. */
public final class BlockPosition {

    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int z() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockPosition)) {
            return false;
        }
        BlockPosition other = (BlockPosition) o;
        return x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3) gives (1 * 31 + 2) * 31 + 3 = 1026; overflow only wraps, which keeps
        // hashCode consistent with equals.
        return (x * 31 + y) * 31 + z;
    }
}
