// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.LanguageMap;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() { return key; }

    public Object[] func_150271_j() { return args; }

    /**
     * A component argument is formatted by its toString here; the real one inserts its text.
     */
    @Override
    public String func_150260_c() { return LanguageMap.translate(key, args); }
}
