// Stand-in for Minecraft: the recipes of the loaded data packs. Reads every data/<ns>/recipe/**.json
// on the class path and decodes it through the serializer its "type" names; types with no
// registered serializer (the vanilla ones) are skipped.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RecipeManager {
    private static final Pattern RECIPE_PATH = Pattern.compile("data/([a-z0-9_.-]+)/recipe/([a-z0-9_./-]+)\\.json");

    private final Map<Identifier, Recipe<?>> recipes;

    public RecipeManager(Map<Identifier, Recipe<?>> recipes) {
        this.recipes = Collections.unmodifiableMap(new LinkedHashMap<>(recipes));
    }

    /**
     * Loads the recipes found on the context class loader's class path.
     */
    public static RecipeManager load() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return load(loader != null ? loader : RecipeManager.class.getClassLoader());
    }

    public static RecipeManager load(ClassLoader loader) {
        Map<Identifier, Recipe<?>> recipes = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = loader.getResources("data");
            while (roots.hasMoreElements()) {
                for (Map.Entry<String, URL> file : listRecipeFiles(roots.nextElement()).entrySet()) {
                    Matcher matcher = RECIPE_PATH.matcher(file.getKey());
                    if (!matcher.matches()) {
                        continue;
                    }
                    Identifier id = Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2));
                    Recipe<?> recipe = decode(id, file.getValue());
                    if (recipe != null) {
                        // The first class-path root to give an id keeps it; in the game a later
                        // data pack overrides an earlier one.
                        recipes.putIfAbsent(id, recipe);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new RecipeManager(recipes);
    }

    @Nullable
    private static Recipe<?> decode(Identifier id, URL url) throws IOException {
        JsonObject json;
        try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // A file without a type throws and stops the whole load; the game logs a file it cannot
        // parse and loads the rest.
        if (!json.has("type")) {
            throw new IllegalStateException("Recipe " + id + " has no type");
        }
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
        return serializer == null ? null : serializer.codec().decode(json);
    }

    /**
     * Path inside the class path root ("data/ns/recipe/x.json") to its URL, for a directory or a jar.
     */
    private static Map<String, URL> listRecipeFiles(URL dataRoot) throws IOException {
        Map<String, URL> files = new LinkedHashMap<>();
        if ("file".equals(dataRoot.getProtocol())) {
            Path data;
            try {
                data = Paths.get(dataRoot.toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            Path root = data.getParent();
            try (Stream<Path> walk = Files.walk(data)) {
                List<Path> paths = walk.filter(Files::isRegularFile).sorted().toList();
                for (Path path : paths) {
                    files.put(root.relativize(path).toString().replace('\\', '/'), path.toUri().toURL());
                }
            }
        } else if ("jar".equals(dataRoot.getProtocol())) {
            URLConnection connection = dataRoot.openConnection();
            if (connection instanceof JarURLConnection jarConnection) {
                jarConnection.setUseCaches(false);
                try (JarFile jar = jarConnection.getJarFile()) {
                    List<JarEntry> entries = new ArrayList<>(Collections.list(jar.entries()));
                    for (JarEntry entry : entries) {
                        if (!entry.isDirectory() && entry.getName().startsWith("data/")) {
                            files.put(entry.getName(), new URL("jar:" + jarConnection.getJarFileURL() + "!/" + entry.getName()));
                        }
                    }
                }
            }
        }
        return files;
    }

    /**
     * The first crafting recipe the grid matches.
     */
    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        // Gives the first crafting match in load order, without the recipe type the game's lookup
        // takes or the holder it returns.
        for (Recipe<?> recipe : recipes.values()) {
            if (recipe instanceof CraftingRecipe crafting && crafting.matches(input, level)) {
                return Optional.of(crafting);
            }
        }
        return Optional.empty();
    }
}
