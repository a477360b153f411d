// Stand-in for NeoForge FML: the host's loader. It reads the mod id from neoforge.mods.toml, finds
// the @Mod class and the @EventBusSubscriber classes, puts each @SubscribeEvent method on the mod bus
// or the game bus, constructs the mod, then posts the registration events in the game's order, the
// attribute, payload and config events and, as the client, the key mapping and renderer events.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Handles the single mod id read from the class path's mods file and does every step in one call
 * on the calling thread; unlike NeoForge it never writes config files or watches them, so
 * reloadConfigs must be called by hand, and failures come out as plain IllegalStateException or
 * UncheckedIOException.
 */
public final class ModLoader {
    private static LoadedMod loaded;

    private ModLoader() {
    }

    /**
     * What the loader made: the mod's container and bus.
     */
    public record LoadedMod(String modId, ModContainer container, IEventBus modBus) {
    }

    /**
     * Loads the mod on the class path once per JVM; a second call returns the first load.
     */
    public static synchronized LoadedMod load(Dist dist) {
        if (loaded == null) {
            loaded = doLoad(dist);
        }
        return loaded;
    }

    /**
     * Reads the loaded mod's config files again and posts the reloading event, as the game does
     * when a config file is edited while it runs.
     */
    public static synchronized void reloadConfigs() {
        for (ModConfig config : loaded.container().getConfigs()) {
            loadConfig(config);
            // Every config is reread and announced on each call, where the game posts Reloading
            // only for the file that changed.
            loaded.modBus().post(new ModConfigEvent.Reloading());
        }
    }

    private static LoadedMod doLoad(Dist dist) {
        URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        }
        String modId = readModId(modsToml);
        List<Class<?>> classes = scanClasses(classRoot(modsToml));

        // Vanilla content registers itself before any mod does.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, EntityType.class)) {
            initialise(vanilla);
        }

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId);
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = type;
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The modid must match exactly; NeoForge also accepts an empty modid and then takes
            // the mod that owns the class's file.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                subscribers.add(type);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        }
        construct(modClass, modBus, container);
        subscribers.forEach(type -> subscribe(type, modBus));

        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ModConfig config : container.getConfigs()) {
            loadConfig(config);
            // The Loading event carries no ModConfig here, so a listener cannot ask which config
            // was loaded, unlike NeoForge's getConfig.
            modBus.post(new ModConfigEvent.Loading());
        }
        Language.getInstance().load(modId);
        if (dist == Dist.CLIENT) {
            Minecraft.getInstance().registerKeyMappings(modBus);
            Minecraft.getInstance().loadRenderers(modBus);
        }
        return new LoadedMod(modId, container, modBus);
    }

    private static String readModId(URL modsToml) {
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            CommentedConfig toml = new TomlParser().parse(reader);
            List<Config> mods = toml.get("mods");
            // Only the first [[mods]] entry counts, while FML loads every mod the file declares.
            return mods.get(0).get("modId");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path classRoot(URL modsToml) {
        try {
            return Paths.get(modsToml.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every class under the mod's class path root, loaded without running its static initialiser.
     */
    private static List<Class<?>> scanClasses(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                // Loading each class by reflection, without initialising it, is this stub's own
                // scan; FML reads annotations from the class bytes instead.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
            return classes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void initialise(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) {
        try {
            // Only a constructor taking exactly an IEventBus and then a ModContainer is accepted,
            // while FML's mod container also matches other sets and orders of such parameters,
            // such as one taking a Dist.
            Constructor<?> constructor = modClass.getDeclaredConstructor(IEventBus.class, ModContainer.class);
            constructor.setAccessible(true);
            constructor.newInstance(modBus, container);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Failed to construct mod " + modClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modClass.getName(), e);
        }
    }

    /**
     * Each static @SubscribeEvent method goes to the mod bus when its event is a mod-bus event, else
     * to the game bus.
     */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) {
                continue;
            }
            if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Invalid @SubscribeEvent method " + method);
            }
            Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * Reads the config file when present; the spec corrects what it does not accept, and every
     * value the file lacks takes its default.
     */
    private static void loadConfig(ModConfig config) {
        // Every config type is read from ./config, whereas NeoForge keeps server configs in the
        // world's serverconfig folder.
        Path file = Paths.get("config").resolve(config.getFileName());
        Config values = Config.inMemory();
        if (Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                values = new TomlParser().parse(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // No file is ever written: NeoForge creates a missing config file from its defaults and
        // saves corrected values back, while here the file on disk is left as it is.
        config.getSpec().acceptConfig(values);
    }
}
