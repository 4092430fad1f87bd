// The example: the game can't run here, so this does the host's part for one scene file. It builds
// the stand-in client from the scene, loads the mod as Fabric or NeoForge does, edits the config
// screen where the scene names options, and renders HUD frames, printing what was drawn.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;

import java.awt.Color;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4184;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_9304;
import net.minecraft.class_9779;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

/**
 * GameHost runs one scene in this order: main parses it, builds the client, runs the chosen
 * loader's entry points, then edits and saves the config screen if the scene names options, then
 * draws frames; the tests call the same public steps one by one.
 */
public final class GameHost {
    /**
     * Camera height above the player's feet: a player at y 80 gets its camera at y 81.62.
     */
    private static final double EYE_HEIGHT = 1.62D;
    /**
     * Scene names map to registry handles here; a name missing from these maps gives null from
     * get, which is passed on rather than rejected.
     */
    private static final Map<String, class_6880<class_1291>> EFFECTS = Map.of("slow_falling", class_1294.field_5906, "resistance", class_1294.field_5907);
    private static final Map<String, class_6880<class_1320>> ATTRIBUTES = Map.of("safe_fall_distance", class_5134.field_49079, "fall_damage_multiplier", class_5134.field_49077);
    private static final Map<String, class_5321<class_1887>> ENCHANTMENTS = Map.of("protection", class_1893.field_9111, "feather_falling", class_1893.field_9129);
    /**
     * The slot names a scene's enchantments may use; any other name gives a null slot key.
     */
    private static final Map<String, class_1304> SLOTS = Map.of("feet", class_1304.field_6166, "legs", class_1304.field_6172, "chest", class_1304.field_6174, "head", class_1304.field_6169);

    /** A scene file: the world as the game would hold it, and what the host does with it. */
    public static final class Scene {
        /**
         * Only the exact text neoforge picks NeoForge; any other value, a typo included, loads as
         * Fabric.
         */
        public String loader = "fabric";
        /**
         * Relative paths resolve against the working directory; the config file is read back from
         * config/fall_damage_preview.json under it.
         */
        public String gameDir = "run";
        public int[] screen = {320, 240};
        /**
         * Keys are three whitespace-separated integers such as '0 60 0'; values are block ids
         * looked up in class_2246.BY_ID.
         */
        public Map<String, String> blocks = Map.of();
        public Player player = new Player();
        /**
         * Given only to the camera; in the tests pitch 45 hides the preview while this default of
         * 90 shows it.
         */
        public float pitch = 90.0F;
        public float yaw;
        /**
         * Pressed state of the client's field_1907 key; false hides the preview in the tests.
         */
        public boolean playerListKey = true;
        /**
         * True sets a screen titled Inventory as the client's open screen, which also hides the
         * preview in the tests.
         */
        public boolean screenOpen;
        /**
         * Keys are option labels as the config screen shows them, values JSON of that option's
         * kind; an empty map skips the config step.
         */
        public Map<String, JsonElement> options = Map.of();
        public int frames = 1;
    }

    /**
     * Gson builds Scene and Player through their no-argument constructors, so keys a scene leaves
     * out keep these values: a full-health player at 0.5, 80, 0.5, above the block at 0 60 0.
     */
    public static final class Player {
        public double x = 0.5D;
        public double y = 80.0D;
        public double z = 0.5D;
        public float health = 20.0F;
        public float maxHealth = 20.0F;
        public boolean sneaking;
        public Map<String, Integer> effects = Map.of();
        public Map<String, Double> attributes = Map.of();
        public Map<String, Map<String, Integer>> enchantments = Map.of();
    }

    public static void main(String[] args) throws Exception {
        // The event bus logs through Log4j's API; its plain logger needs no Log4j core.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // Without a path argument this throws ArrayIndexOutOfBoundsException.
        Scene scene = parse(Files.readString(Path.of(args[0])));
        boolean neoForge = "neoforge".equals(scene.loader);
        // Null when no display is available; the run is otherwise the same, only without event
        // polling.
        class_1041 window = openWindow(scene);
        class_310 client = createClient(scene, window);

        if (neoForge) {
            loadNeoForge();
        } else {
            loadFabric();
        }

        if (!scene.options.isEmpty()) {
            // Both factories get a null parent and the result is cast to YACLScreen, so a factory
            // returning another screen type fails here with ClassCastException.
            YACLScreen screen = (YACLScreen) (neoForge ? openNeoForgeConfigScreen(null) : openFabricConfigScreen(null));
            Map<String, Option<?>> options = options(screen);
            System.out.println("config screen \"" + screen.title + "\":");
            options.forEach((name, option) -> System.out.println("  " + name + ": " + option.shownValue()));
            // A label not on the screen gives a null option, and set then throws
            // NullPointerException.
            scene.options.forEach((name, value) -> set(options.get(name), value));
            // Saving writes the file printed next; set alone only changes pending values.
            screen.save();
            System.out.println("saved config/fall_damage_preview.json:");
            System.out.println(Files.readString(client.field_1697.toPath().resolve("config/fall_damage_preview.json")));
        }

        // Starting from null makes frame 0 always print, since a list never equals null; later
        // frames print only when the draw list changes, so 20 identical frames print once.
        List<String> previous = null;
        for (int frame = 0; frame < scene.frames; frame++) {
            if (window != null) {
                GLFW.glfwPollEvents();
            }
            List<String> drawn = renderFrame(neoForge, scene);
            if (!drawn.equals(previous)) {
                System.out.println("frame " + frame + (drawn.isEmpty() ? ": nothing drawn" : ":"));
                drawn.forEach(line -> System.out.println("  " + line));
            }
            previous = drawn;
            // Frames are about 50 ms apart, so 40 frames take roughly two seconds.
            Thread.sleep(50L);
        }
    }

    /**
     * Gson's fromJson reads leniently, so scenes may use unquoted keys and single quotes as the
     * tests do; {} gives a Fabric scene with one frame.
     */
    public static Scene parse(String json) {
        return new Gson().fromJson(json, Scene.class);
    }

    /** A real GLFW window where a display is available, so the raw-mode key comes from the keyboard. */
    private static class_1041 openWindow(Scene scene) {
        // No DISPLAY variable or a failed glfwInit means no window; null is returned, as the tests
        // also pass in.
        if (System.getenv("DISPLAY") == null || !GLFW.glfwInit()) {
            return null;
        }
        // GLFW_NO_API creates the window without a graphics context; only its input is used.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(scene.screen[0], scene.screen[1], "Fall Damage Preview", 0L, 0L);
        if (handle == 0L) {
            return null;
        }
        GLFW.glfwFocusWindow(handle);
        return new class_1041(handle);
    }

    public static class_310 createClient(Scene scene, class_1041 window) {
        class_310 client = new class_310(new File(scene.gameDir), window);
        class_638 world = new class_638();
        scene.blocks.forEach((pos, id) -> {
            // '0 60 0' becomes {0, 60, 0}; fewer than three numbers throws
            // ArrayIndexOutOfBoundsException, and a non-integer throws NumberFormatException.
            int[] xyz = Arrays.stream(pos.trim().split("\\s+")).mapToInt(Integer::parseInt).toArray();
            // An unknown block id throws NullPointerException with the id as its message.
            world.blocks.put(new class_2338(xyz[0], xyz[1], xyz[2]), Objects.requireNonNull(class_2246.BY_ID.get(id), id).state);
        });

        Player scenePlayer = scene.player;
        class_746 player = new class_746(new class_243(scenePlayer.x, scenePlayer.y, scenePlayer.z));
        player.health = scenePlayer.health;
        player.maxHealth = scenePlayer.maxHealth;
        player.sneaking = scenePlayer.sneaking;
        scenePlayer.effects.forEach((id, amplifier) -> player.effects.put(EFFECTS.get(id), new class_1293(EFFECTS.get(id), amplifier)));
        scenePlayer.attributes.forEach((id, value) -> player.attributes.put(ATTRIBUTES.get(id), value));
        scenePlayer.enchantments.forEach((slot, levels) -> {
            Object2IntLinkedOpenHashMap<class_6880<class_1887>> enchantments = new Object2IntLinkedOpenHashMap<>();
            // Each level is keyed by a holder of the enchantment key and a new class_1887; the
            // linked map keeps the scene's order.
            levels.forEach((id, level) -> enchantments.put(class_6880.of(ENCHANTMENTS.get(id), new class_1887()), (int) level));
            // One item per slot carries all of that slot's levels, e.g. feet with protection 4 and
            // feather_falling 4.
            player.equipment.put(SLOTS.get(slot), new class_1799(new class_9304(enchantments)));
        });

        client.field_1724 = player;
        client.field_1687 = world;
        // The camera is placed at eye height over the player and takes the scene's pitch and yaw,
        // not anything set on the player.
        client.field_1773 = new class_757(new class_4184(new class_243(scenePlayer.x, scenePlayer.y + EYE_HEIGHT, scenePlayer.z), scene.pitch, scene.yaw));
        client.field_1690.field_1907.pressed = scene.playerListKey;
        client.field_1755 = scene.screenOpen ? new class_437(class_2561.method_43470("Inventory")) : null;
        return client;
    }

    /** As Fabric Loader does: the entry points named in fabric.mod.json, main first, then client. */
    public static void loadFabric() throws Exception {
        // Every main entry point finishes before any client one starts; within each kind the order
        // follows the JSON array.
        for (ModInitializer initializer : entrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
        for (ClientModInitializer initializer : entrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
    }

    /** As Mod Menu does with the mod's modmenu entry point. */
    public static class_437 openFabricConfigScreen(class_437 parent) throws Exception {
        // Only the first modmenu entry point is used; an empty list throws
        // IndexOutOfBoundsException.
        return entrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent);
    }

    private static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        JsonObject modJson = JsonParser.parseString(resource("/fabric.mod.json")).getAsJsonObject();
        List<T> entrypoints = new ArrayList<>();
        // A key absent from entrypoints gives a null array, so the loop throws
        // NullPointerException.
        for (JsonElement className : modJson.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            // Each named class must implement the requested type, else asSubclass throws
            // ClassCastException, and is built through its no-argument constructor.
            entrypoints.add(Class.forName(className.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    /**
     * As FML does on a client: the mod id from neoforge.mods.toml, the @Mod class with that id
     * constructed, and its client @EventBusSubscriber classes registered on the game bus.
     */
    public static void loadNeoForge() throws Exception {
        // Set first because the subscriber filter below compares annotation sides against it.
        FMLEnvironment.dist = Dist.CLIENT;
        String modId = neoForgeModId();
        // Loaded once and scanned twice, so every matching @Mod class is constructed before any
        // subscriber is registered.
        List<Class<?>> classes = modClasses();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            // A class is registered only if it names this mod id and lists the client side, as
            // FallDamagePreviewNeoForgeClient does; its onRenderGui then receives each
            // RenderGuiEvent.Post that renderFrame posts.
            if (annotation != null && annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(FMLEnvironment.dist)) {
                NeoForge.EVENT_BUS.register(subscriber);
            }
        }
    }

    /** As the mod list does with the registered IConfigScreenFactory. */
    public static class_437 openNeoForgeConfigScreen(class_437 parent) throws Exception {
        // A new container is made from the mod id on each call; the factory must already be
        // registered, so loadNeoForge has to run first.
        return ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).createScreen(new ModContainer(neoForgeModId()), parent);
    }

    private static String neoForgeModId() throws Exception {
        Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(resource("/META-INF/neoforge.mods.toml"));
        // If no modId line matches, group(1) throws IllegalStateException; otherwise the first
        // match is used.
        matcher.find();
        return matcher.group(1);
    }

    /** The mod's own classes, found in its class folder as FML scans a mod file. */
    private static List<Class<?>> modClasses() throws Exception {
        // The folder GameHost was loaded from; the mod's classes are searched under com/evdevo in
        // that same folder.
        Path root = Path.of(GameHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("com/evdevo"))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                // com/evdevo/ExampleMod.class becomes com.evdevo.ExampleMod.class here and loses
                // its suffix on the next line.
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                // Loaded without initialising, so no static initialiser runs during the scan;
                // nested classes are listed too.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, GameHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static String resource(String name) throws Exception {
        try (InputStream stream = GameHost.class.getResourceAsStream(name)) {
            // A missing resource throws NullPointerException naming it; the bytes are read as
            // UTF-8.
            return new String(Objects.requireNonNull(stream, name).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** One HUD frame as the loader draws it, with a fresh draw context; returns what was drawn. */
    public static List<String> renderFrame(boolean neoForge, Scene scene) {
        // A fresh context each frame, so the returned list holds only what this frame drew.
        class_332 graphics = new class_332(scene.screen[0], scene.screen[1]);
        if (neoForge) {
            NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        } else {
            // The invoker calls every callback registered on HudRenderCallback.EVENT, with a new
            // class_9779 for each frame.
            HudRenderCallback.EVENT.invoker().onHudRender(graphics, new class_9779());
        }
        return graphics.drawn;
    }

    /** Every option of a config screen by its label. */
    public static Map<String, Option<?>> options(class_437 screen) {
        // Insertion order keeps the screen's order for printing; two options with the same label
        // leave only the later one.
        Map<String, Option<?>> options = new LinkedHashMap<>();
        for (ConfigCategory category : ((YACLScreen) screen).config.categories()) {
            for (OptionGroup group : category.groups()) {
                for (Option<?> option : group.options()) {
                    options.put(option.name().toString(), option);
                }
            }
        }
        return options;
    }

    /** Sets an option as a user would, from a JSON value of the option's kind. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Option<?> option, JsonElement value) {
        // The kind is chosen from the pending value's runtime class, e.g. a Boolean takes
        // getAsBoolean; requestSet then changes only the pending value, which reaches the config
        // when the screen saves.
        Object current = option.pendingValue();
        Object wanted;
        if (current instanceof Boolean) {
            wanted = value.getAsBoolean();
        } else if (current instanceof Float) {
            wanted = value.getAsFloat();
        } else if (current instanceof Integer) {
            wanted = value.getAsInt();
        } else if (current instanceof Color) {
            wanted = Color.decode(value.getAsString());
        } else {
            // Any other value is taken as an enum: the text must match a constant exactly, e.g.
            // SHIFT, or valueOf throws IllegalArgumentException; a value that is not an enum fails
            // the cast.
            wanted = Enum.valueOf((Class) ((Enum<?>) current).getDeclaringClass(), value.getAsString());
        }
        ((Option) option).requestSet(wanted);
    }
}
