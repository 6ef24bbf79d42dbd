package pellaren.omlib.core.world;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.function.Predicate;

/** A breadth-first walk over block positions through their six face neighbours. */
public final class FloodFill {

    private static final int[][] FACES = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    private FloodFill() {}

    /**
     * The positions reached from start, the start included, that joins accepts, in walk order and
     * at most limit of them. A refused position is not walked through.
     */
    public static List<BlockPosition> collect(BlockPosition start, Predicate<BlockPosition> joins, int limit) {
        List<BlockPosition> found = new ArrayList<>();
        Set<BlockPosition> seen = new HashSet<>();
        Queue<BlockPosition> queue = new ArrayDeque<>();
        seen.add(start);
        queue.add(start);
        while (!queue.isEmpty() && found.size() < limit) {
            BlockPosition position = queue.remove();
            if (!joins.test(position)) {
                continue;
            }
            found.add(position);
            for (int[] face : FACES) {
                BlockPosition next = new BlockPosition(position.x() + face[0], position.y() + face[1], position.z() + face[2]);
                if (seen.add(next)) {
                    queue.add(next);
                }
            }
        }
        return found;
    }
}
