// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.common.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager {
    private static final Map<String, List<Class<?>>> CLASSES = new HashMap<>();

    /** What the host does for each @Config class it finds when it loads a mod. */
    public static void register(Class<?> configClass) {
        String modId = configClass.getAnnotation(Config.class).modid();
        CLASSES.computeIfAbsent(modId, k -> new ArrayList<>()).add(configClass);
    }

    public static Class<?>[] getModConfigClasses(String modId) {
        return CLASSES.getOrDefault(modId, new ArrayList<>()).toArray(new Class<?>[0]);
    }

    /** Writes the public static fields of the mod's config classes to config/<modid>.cfg. */
    public static void sync(String modId, Config.Type type) {
        // The type argument is ignored and each public static field becomes a bare name=value
        // line, whereas Forge writes its own categorised config format with typed entries and
        // comments.
        List<String> lines = new ArrayList<>();
        try {
            for (Class<?> configClass : getModConfigClasses(modId)) {
                for (Field field : configClass.getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) lines.add(field.getName() + "=" + field.get(null));
                }
            }
            Path file = Paths.get("config", modId + ".cfg");
            Files.createDirectories(file.getParent());
            Files.write(file, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
