// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.item;

import net.minecraftforge.common.IRarity;

public enum EnumRarity implements IRarity { COMMON, EPIC }
