// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.client.resources;

import net.minecraft.util.text.translation.LanguageMap;

public class I18n {
    /**
     * Reads LanguageMap here, not the client's loaded Locale as Minecraft does.
     */
    public static String func_135052_a(String key, Object... args) { return LanguageMap.translate(key, args); }

    public static boolean func_188566_a(String key) { return LanguageMap.has(key); }
}
