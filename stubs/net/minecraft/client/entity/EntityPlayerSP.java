// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

/** The client's player, connected to its server-side self. */
public class EntityPlayerSP extends EntityPlayer {
    public final NetHandlerPlayServer connection;

    public EntityPlayerSP(World world, NetHandlerPlayServer connection) {
        super(world, connection.field_147369_b.func_70005_c_());
        this.connection = connection;
    }
}
