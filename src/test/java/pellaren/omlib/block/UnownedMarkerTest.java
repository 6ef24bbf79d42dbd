/*
 * Checks that UnownedMarker.randomDisplayTick spawns one VILLAGER_HAPPY particle over an unowned
 * host and none once it has an owner. The world's particle method is overridden to assert the type
 * and record each position, so the list size counts calls.
 */
package pellaren.omlib.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.player.Player;

public class UnownedMarkerTest {

    @Test
    public void happyVillagersAboveAnUnownedHostOnly() {
        List<double[]> particles = new ArrayList<>();
        World world = new World(true) {
            @Override
            public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed,
                                      double ySpeed, double zSpeed, int... params) {
                assertEquals(EnumParticleTypes.VILLAGER_HAPPY, type);
                particles.add(new double[] {x, y, z});
            }
        };
        BlockPos pos = new BlockPos(3, 64, 7);
        TileEntityOwnedBlock host = new TileEntityOwnedBlock();
        world.func_175690_a(pos, host);

        // A Random seeded with 1 makes the particle position repeatable from run to run.
        UnownedMarker.randomDisplayTick(world, pos, new Random(1));
        assertEquals(1, particles.size());
        double[] at = particles.get(0);
        // Example: for the block at 3, 64, 7 the particle must lie in x 3 to 4, z 7 to 8, and y
        // 65.05 to 65.35, just above the block's top face.
        assertTrue(at[0] >= 3 && at[0] < 4 && at[1] >= 65.05 && at[1] < 65.35 && at[2] >= 7 && at[2] < 8);

        // The host object placed above gets an owner, and the count still being 1 afterwards shows
        // that no particle was added.
        host.setOwner(new Player(UUID.randomUUID()));
        UnownedMarker.randomDisplayTick(world, pos, new Random(1));
        assertEquals(1, particles.size());
    }
}
