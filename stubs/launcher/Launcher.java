// The host's part: finds the mod as its loader does, loads it, fires that loader's events, builds the creative
// tabs, creates the renderers on a client, runs a few server ticks with the loader's tick hook, prints what it got.
package launcher;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    public final String loader, modId;
    public final boolean client;
    public final List<Object> mods = new ArrayList<>();
    public final Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
    public final MinecraftServer server;

    private Launcher(String loader, boolean client) throws Exception {
        this.loader = loader;
        this.client = client;
        boolean fabric = loader.equals("fabric"), forge = loader.equals("forge");
        if (!fabric && !forge && !loader.equals("neoforge")) throw new IllegalArgumentException("Unknown loader " + loader);
        String file = fabric ? "fabric.mod.json" : forge ? "META-INF/mods.toml" : "META-INF/neoforge.mods.toml";
        String metadata;
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(file)) {
            metadata = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The mod id is the first value after an "id" key (or modId =) anywhere in the text, found
        // by regex, unlike the loaders, which parse the JSON or TOML and read the id from its
        // place in the structure.
        modId = match(metadata, fabric ? "\"id\"\\s*:\\s*\"([^\"]+)\"" : "modId\\s*=\\s*\"([^\"]+)\"");
        BiConsumer<ResourceKey<CreativeModeTab>, CreativeModeTab.Output> tabContents;
        if (fabric) {
            for (Object mod : entrypoints(metadata, "main")) ((ModInitializer) mod).onInitialize();
            if (client) for (Object mod : entrypoints(metadata, "client")) ((ClientModInitializer) mod).onInitializeClient();
            tabContents = (tab, output) -> CreativeModeTabEvents.modifyOutputEvent(tab).invoker().modifyOutput(output);
        } else {
            IEventBus modBus = forge ? constructForge(file) : constructNeoForge(file);
            for (Map.Entry<ResourceKey<Registry<?>>, Registry<?>> registry : BuiltInRegistries.REGISTRY.entrySet())
                modBus.post(new RegisterEvent(registry.getKey()));
            modBus.post(forge ? new net.minecraftforge.event.entity.EntityAttributeCreationEvent() : new EntityAttributeCreationEvent());
            modBus.post(forge ? new net.minecraftforge.event.entity.SpawnPlacementRegisterEvent() : new RegisterSpawnPlacementsEvent());
            if (client) {
                modBus.post(forge ? new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions() : new EntityRenderersEvent.RegisterLayerDefinitions());
                modBus.post(forge ? new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers() : new EntityRenderersEvent.RegisterRenderers());
                modBus.post(forge ? new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent() : new RegisterMenuScreensEvent());
            }
            tabContents = (tab, output) -> modBus.post(forge
                    ? new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(tab, output) : new BuildCreativeModeTabContentsEvent(tab, output));
        }
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet())
            tab.getValue().buildContents(new CreativeModeTab.ItemDisplayParameters(), output -> tabContents.accept(tab.getKey(), output));
        renderers = client ? EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()) : Map.of();
        server = new MinecraftServer(
                forge ? tick -> MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, tick)) : tick -> {},
                fabric ? ServerTickEvents.END_SERVER_TICK.invoker()::onEndTick
                        : forge ? tick -> MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, tick))
                        : tick -> NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(tick)));
        for (int tick = 0; tick < 3; tick++) server.tickServer();
    }

    public static Launcher load(String loader, boolean client) {
        try {
            return new Launcher(loader, client);
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to load on " + loader, e);
        }
    }

    // Arguments: fabric, forge or neoforge, then client (the default) or server.
    public static void main(String[] args) {
        Launcher host = load(args[0], args.length < 2 || !args[1].equals("server"));
        System.out.println("Loaded " + host.modId + " on " + host.loader + (host.client ? ", client: " + host.renderers.size() + " renderers" : ", server"));
        for (Map.Entry<ResourceKey<Registry<?>>, Registry<?>> registry : BuiltInRegistries.REGISTRY.entrySet())
            for (ResourceKey<?> key : registry.getValue().entrySet().stream().map(Map.Entry::getKey).toList())
                if (key.identifier().namespace().equals(host.modId)) System.out.println(registry.getKey().identifier().getPath() + " " + key.identifier());
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet())
            System.out.println("tab " + tab.getKey().identifier() + ": " + tab.getValue().getDisplayItems().stream()
                    .map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey).map(Object::toString).collect(Collectors.joining(" ")));
    }

    private IEventBus constructForge(String file) throws Exception {
        net.minecraftforge.eventbus.api.IEventBus modBus = net.minecraftforge.eventbus.api.IEventBus.create();
        FMLEnvironment.dist = client ? net.minecraftforge.api.distmarker.Dist.CLIENT : net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER;
        new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : annotated(file, net.minecraftforge.fml.common.Mod.class))
            if (type.getAnnotation(net.minecraftforge.fml.common.Mod.class).value().equals(modId)) mods.add(type.getConstructor().newInstance());
        return modBus.delegate();
    }

    private IEventBus constructNeoForge(String file) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> type : annotated(file, Mod.class)) {
            Mod mod = type.getAnnotation(Mod.class);
            // Only a constructor taking the mod bus alone is used, unlike NeoForge, which also
            // accepts constructors taking the ModContainer or Dist.
            if (mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER))
                mods.add(type.getConstructor(IEventBus.class).newInstance(modBus));
        }
        return modBus;
    }

    // Scans the class files beside the metadata for the annotation, as a loader scans a mod's jar.
    private static List<Class<?>> annotated(String file, Class<? extends Annotation> annotation) throws Exception {
        URI uri = Launcher.class.getClassLoader().getResource(file).toURI();
        Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
        String descriptor = "L" + annotation.getName().replace('.', '/') + ";";
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path path : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                // A class is chosen when its raw bytes contain the annotation's descriptor, not by
                // parsing the class file as the loaders' scanners do; the isAnnotationPresent
                // check below rejects false hits.
                if (!new String(Files.readAllBytes(path), StandardCharsets.ISO_8859_1).contains(descriptor)) continue;
                String name = root.relativize(path).toString().replace('/', '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, Launcher.class.getClassLoader());
                if (type.isAnnotationPresent(annotation)) found.add(type);
            }
        }
        return found;
    }

    private static List<Object> entrypoints(String metadata, String name) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        // Each quoted string in the named array is built as a class with a no-argument
        // constructor; Fabric Loader also allows object entries with an adapter and a value, whose
        // keys this regex would take as class names.
        Matcher classes = Pattern.compile("\"([^\"]+)\"").matcher(match(metadata, "\"" + name + "\"\\s*:\\s*\\[([^\\]]*)\\]"));
        while (classes.find()) entrypoints.add(Class.forName(classes.group(1)).getConstructor().newInstance());
        return entrypoints;
    }

    private static String match(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (!matcher.find()) throw new IllegalStateException("No match for " + regex);
        return matcher.group(1);
    }
}
