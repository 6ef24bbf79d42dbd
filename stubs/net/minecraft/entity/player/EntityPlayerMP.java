// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.entity.player;

import javax.annotation.Nullable;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    @Nullable private final MinecraftServer server;

    public EntityPlayerMP(@Nullable MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.server = server;
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    /**
     * May be null here; a real server player always has its server.
     */
    @Override
    @Nullable
    public MinecraftServer func_184102_h() { return server; }
}
