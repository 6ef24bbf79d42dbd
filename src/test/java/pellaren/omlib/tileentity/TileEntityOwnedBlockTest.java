/*
 * Checks that a host's first claim sticks and that its owner survives func_189515_b and
 * func_145839_a. It also checks the owner reaches a client copy through func_189518_D_ and
 * onDataPacket, and that clearing the owner reaches that copy too.
 */
package pellaren.omlib.tileentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

import net.minecraft.nbt.NBTTagCompound;

import pellaren.omlib.util.player.Player;

public class TileEntityOwnedBlockTest {

    @Test
    public void ownerSurvivesSaveAndLoadAndReachesClients() {
        UUID alex = UUID.randomUUID();
        TileEntityOwnedBlock host = new TileEntityOwnedBlock();
        assertTrue(host.claim(new Player(alex)));
        // A second claim on an owned host returns false and leaves Alex as owner.
        assertFalse(host.claim(new Player(UUID.randomUUID())));

        TileEntityOwnedBlock loaded = new TileEntityOwnedBlock();
        loaded.func_145839_a(host.func_189515_b(new NBTTagCompound()));
        assertEquals(alex, loaded.getOwnerOrNull().getUuid());

        TileEntityOwnedBlock client = new TileEntityOwnedBlock();
        // The client copy is filled only from the update packet.
        client.onDataPacket(null, host.func_189518_D_());
        assertEquals(alex, client.getOwnerOrNull().getUuid());
        host.clearOwner();
        // After clearOwner, a new packet must clear the client's owner rather than leave the old
        // one.
        client.onDataPacket(null, host.func_189518_D_());
        assertNull(client.getOwnerOrNull());
    }
}
