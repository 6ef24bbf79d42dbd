package pellaren.omlib.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;

import pellaren.omlib.OMLib;
import pellaren.omlib.network.MessageConfigSync;
import pellaren.omlib.network.OMLibNetworkingHandler;

/**
 * Server-authoritative config sync for Forge config fields.
 * Client joins overwrite synced fields with server values for the session,
 * then restore local values when disconnecting.
 */
public final class ConfigSync {

    private static final Gson GSON = new Gson();

    private static final Map<String, Runnable> MODS = new LinkedHashMap<>();
    private static final Map<String, List<Value<?>>> VALUES = new HashMap<>();
    private static final Map<String, List<Runnable>> LOCAL = new HashMap<>();
    private static final Map<String, String> REMOTE = new HashMap<>();

    private ConfigSync() {}

    /** Registers a mod whose config fields are synced to clients. */
    public static void register(String modId) {
        register(modId, () -> {});
    }

    /** Like register(modId), but runs the callback after a sync is applied or local values are restored. */
    public static synchronized void register(String modId, Runnable onApply) {
        MODS.put(modId, onApply);
    }

    /** Syncs a plain config value rather than a Forge config field. */
    public static synchronized <T> void registerValue(String modId, String id, Type type, Supplier<T> get, Consumer<T> set) {
        VALUES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new Value<>(id, type, get, set));
    }

    /**
     * Sends every synced field and value of every registered mod to a player,
     * except to the owner of an integrated server.
     */
    public static void sendTo(EntityPlayerMP player) {
        MinecraftServer server = player.func_184102_h();

        // An integrated server runs in the same JVM as its owner's client, so that player's fields
        // already hold the server values.
        if (server == null || (!server.func_71262_S() && player.func_70005_c_().equals(server.func_71214_G()))) {
            return;
        }

        for (String modId : registered()) {
            OMLibNetworkingHandler.sendMessageToPlayer(new MessageConfigSync(modId, serialize(modId)), player);
        }
    }

    public static synchronized void apply(String modId, String json) {
        // Mods that were never registered are ignored, including their callback.
        if (!MODS.containsKey(modId)) return;

        applyValues(modId, json);
        MODS.get(modId).run();
    }

    /** Backs up local values, then overwrites them with the server's - never triggers a config save. */
    private static void applyValues(String modId, String json) {
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();

        // Backup is taken only on the first apply per mod. A later apply keeps it, so restoring
        // returns the values from before joining, not older server values.
        if (!LOCAL.containsKey(modId)) {
            List<Runnable> backup = new ArrayList<>();

            for (Field f : syncedFields(modId)) {
                Object local = get(f);
                backup.add(() -> set(f, local));
            }

            for (Value<?> v : values(modId)) {
                backup.add(v.restorer());
            }

            LOCAL.put(modId, backup);
        }

        for (Field f : syncedFields(modId)) {
            JsonElement value = root.get(key(f));
            // Fields and values missing from the JSON keep their current value.
            if (value != null) set(f, GSON.fromJson(value, f.getType()));
        }

        for (Value<?> v : values(modId)) {
            JsonElement value = root.get(v.jsonKey());
            if (value != null) v.apply(value);
        }

        // Kept so syncLocal can apply the server values again after saving.
        REMOTE.put(modId, json);
    }

    public static synchronized void restoreLocal() {
        // Keys are copied before clearing so the callbacks can run after every mod has been
        // restored.
        List<String> modified = new ArrayList<>(LOCAL.keySet());

        for (List<Runnable> backup : LOCAL.values()) {
            backup.forEach(Runnable::run);
        }

        LOCAL.clear();
        REMOTE.clear();

        for (String modId : modified) {
            MODS.getOrDefault(modId, () -> {}).run();
        }
    }

    /** Restores the pre-join values, persists them, then lets the server's values win again for this session. */
    public static synchronized void syncLocal(String modId) {
        String remote = REMOTE.remove(modId);
        List<Runnable> backup = LOCAL.remove(modId);

        if (backup != null) backup.forEach(Runnable::run);

        // At this point the fields hold the local values, so this sync writes those and never the
        // server's. It must stay between restore and reapply.
        ConfigManager.sync(modId, Config.Type.INSTANCE);

        // LOCAL was removed above, so this takes a fresh backup of the values just synced.
        if (remote != null) applyValues(modId, remote);
        MODS.getOrDefault(modId, () -> {}).run();
    }

    private static synchronized List<String> registered() {
        return new ArrayList<>(MODS.keySet());
    }

    private static synchronized List<Value<?>> values(String modId) {
        // Copies are returned so callers iterate without holding the lock.
        return new ArrayList<>(VALUES.getOrDefault(modId, new ArrayList<>()));
    }

    static String serialize(String modId) {
        JsonObject root = new JsonObject();

        for (Field f : syncedFields(modId)) {
            root.add(key(f), GSON.toJsonTree(get(f), f.getType()));
        }

        for (Value<?> v : values(modId)) {
            root.add(v.jsonKey(), v.toJson());
        }

        return GSON.toJson(root);
    }

    private static List<Field> syncedFields(String modId) {
        List<Field> fields = new ArrayList<>();

        for (Class<?> clazz : ConfigManager.getModConfigClasses(modId)) {
            for (Field f : clazz.getDeclaredFields()) {
                int m = f.getModifiers();

                // Only public static non-final fields without Config.Ignore are synced.
                if (Modifier.isPublic(m) && Modifier.isStatic(m) && !Modifier.isFinal(m)
                        && !f.isAnnotationPresent(Config.Ignore.class)) {
                    fields.add(f);
                }
            }
        }

        return fields;
    }

    /** Two distinct config classes can share a simple name, so the key is fully qualified. */
    private static String key(Field f) {
        return f.getDeclaringClass().getName() + "#" + f.getName();
    }

    private static Object get(Field f) {
        try {
            return f.get(null);
        } catch (IllegalAccessException e) {
            // Reading fails loudly; a failed write below is only logged.
            throw new IllegalStateException("Config field " + key(f) + " is not accessible", e);
        }
    }

    private static void set(Field f, Object value) {
        try {
            f.set(null, value);
        } catch (IllegalAccessException e) {
            OMLib.getLogger().error("Could not set config field {}", key(f), e);
        }
    }

    /** A synced value that is not backed by a public static Forge config field. */
    private static final class Value<T> {

        private final String key;
        private final Type type;
        private final Supplier<T> get;
        private final Consumer<T> set;

        Value(String key, Type type, Supplier<T> get, Consumer<T> set) {
            this.key = key;
            this.type = type;
            this.get = get;
            this.set = set;
        }

        String jsonKey() {
            // Class names cannot contain ':', so "value:" keys never collide with field keys of
            // the form class#name.
            return "value:" + key;
        }

        JsonElement toJson() {
            return GSON.toJsonTree(get.get(), type);
        }

        void apply(JsonElement value) {
            set.accept(GSON.fromJson(value, type));
        }

        Runnable restorer() {
            // Captures the value now, when the backup is taken, not when it is restored.
            T local = get.get();
            return () -> set.accept(local);
        }
    }
}
