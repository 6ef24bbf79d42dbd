// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The translations of every lang file the host has loaded. */
public class LanguageMap {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void inject(InputStream lang) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean has(String key) { return TRANSLATIONS.containsKey(key); }

    /** The key itself when no lang file has it. */
    public static String translate(String key, Object... args) {
        String format = TRANSLATIONS.get(key);
        return format == null ? key : String.format(format, args);
    }
}
