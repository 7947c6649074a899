// Host stand-in (FML): loads the one mod on the classpath, finds its classes with ASM, builds its bus,
// constructs it, registers its subscribers and posts the loading events in FML's order.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static IEventBus modBus;
    private static Path modRoot;

    public static Path getModRoot() {
        return modRoot;
    }

    public static <T extends Event> T postEvent(T event) {
        return modBus.post(event);
    }

    private static String tomlValue(String toml, String key) {
        Matcher matcher = Pattern.compile(key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        if (!matcher.find()) throw new IllegalStateException(key + " missing from " + MODS_TOML);
        return matcher.group(1);
    }

    public static void load(Dist dist, Path gameDirectory) {
        if (modBus != null) throw new IllegalStateException("Mods are already loaded");
        Bootstrap.bootStrap();
        try {
            URL url = ModLoader.class.getClassLoader().getResource(MODS_TOML);
            if (url == null) throw new IllegalStateException("No mod on the classpath");
            String modId;
            try (InputStream in = url.openStream()) {
                modId = tomlValue(new String(in.readAllBytes()), "modId");
            }
            URI uri = url.toURI();
            modRoot = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(Path.of(URI.create(uri.getSchemeSpecificPart().split("!")[0]))).getPath("/") : Path.of(uri).getParent().getParent();
            modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(modId);
            List<ClassNode> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(modRoot)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    if (node.visibleAnnotations != null) classes.add(node);
                }
            }
            for (ClassNode node : classes) {
                if (annotation(node, "Lnet/neoforged/fml/common/Mod;") != null) construct(Class.forName(node.name.replace('/', '.')), container, dist);
            }
            for (ClassNode node : classes) {
                AnnotationNode subscriber = annotation(node, "Lnet/neoforged/fml/common/EventBusSubscriber;");
                // The modid element is never checked here, unlike FML, which registers a
                // subscriber only for its own mod.
                if (subscriber != null && dists(subscriber).contains(dist.name())) {
                    (isModBus(subscriber) ? modBus : NeoForge.EVENT_BUS).register(Class.forName(node.name.replace('/', '.')));
                }
            }
            modBus.post(new NewRegistryEvent());
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry));
            modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            modBus.post(new RegisterPayloadHandlersEvent());
            for (ModConfig config : container.configs) {
                // Every type, SERVER included, loads here from the game's config folder; NeoForge
                // loads SERVER configs per world when a server starts.
                config.spec().load(gameDirectory.resolve("config").resolve(config.fileName()));
                modBus.post(new ModConfigEvent.Loading(config));
            }
            modBus.post(new FMLCommonSetupEvent());
            if (dist.isClient()) {
                modBus.post(new FMLClientSetupEvent());
                modBus.post(new EntityRenderersEvent.RegisterRenderers());
            }
            Language.inject(Language.loadDefault(List.of("minecraft", modId)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /**
     * Uses the first public constructor and hands the Dist to any parameter that is not a bus or
     * container; FML requires exactly one public constructor and rejects parameter types it does
     * not support.
     */
    private static void construct(Class<?> modClass, ModContainer container, Dist dist) throws ReflectiveOperationException {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = constructor.getParameterTypes()[i];
            args[i] = type == IEventBus.class ? modBus : type == ModContainer.class ? container : dist;
        }
        constructor.newInstance(args);
    }

    private static AnnotationNode annotation(ClassNode node, String desc) {
        return node.visibleAnnotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return null;
    }

    private static boolean isModBus(AnnotationNode subscriber) {
        return value(subscriber, "bus") instanceof String[] bus && bus[1].equals("MOD");
    }

    private static List<String> dists(AnnotationNode subscriber) {
        if (!(value(subscriber, "value") instanceof List<?> values)) return List.of(Dist.CLIENT.name(), Dist.DEDICATED_SERVER.name());
        return values.stream().map(v -> ((String[]) v)[1]).toList();
    }
}
