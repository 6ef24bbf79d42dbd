// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    private final String name;
    private final UUID uuid;
    private boolean sneaking;

    /** The UUID follows from the name, as for an offline player. */
    public Entity(World world, String name) {
        field_70170_p = world;
        this.name = name;
        // The real game hashes "OfflinePlayer:" plus the name, so these UUIDs differ from its
        // offline ones.
        uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public World func_130014_f_() { return field_70170_p; }

    public String func_70005_c_() { return name; }

    public UUID func_110124_au() { return uuid; }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** To the block's centre. */
    public double func_174831_c(BlockPos pos) {
        double dx = field_70165_t - pos.func_177958_n() - 0.5, dy = field_70163_u - pos.func_177956_o() - 0.5;
        double dz = field_70161_v - pos.func_177952_p() - 0.5;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_145747_a(ITextComponent message) {}

    /**
     * Always null here; the real entity asks its world for the server.
     */
    @Nullable
    public MinecraftServer func_184102_h() { return null; }
}
