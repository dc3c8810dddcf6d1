// Stand-in for the Fabric loader: starts the CC:Tweaked stand-in that the mod depends on, then reads
// the mod's fabric.mod.json from the classpath and calls its "main" entrypoints, then its "client" ones.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dan200.computercraft.ComputerCraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private Loader() {
    }

    public static void start() throws Exception {
        ComputerCraft.register();
        JsonObject entrypoints = read("/fabric.mod.json").getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    /** Reads a JSON object from a classpath resource, as the game reads mod and data files. */
    public static JsonObject read(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Loader.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }
}
