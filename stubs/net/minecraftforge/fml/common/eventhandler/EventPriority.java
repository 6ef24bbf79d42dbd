// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.fml.common.eventhandler;

/** Highest first. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
