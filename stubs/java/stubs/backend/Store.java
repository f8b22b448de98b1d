package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/**
 * The replacement backend's state, in memory: one JSON object whose top-level keys (tables) are
 * seeded from the files in stubs/data/ and then changed by the handlers.
 */
public class Store {

    public final JsonObject data = new JsonObject();
    private long lastId = 1000;

    /** Seeds from every *.json file of the folder; each file adds its top-level keys. */
    public static Store load(File dir) throws IOException {
        Store store = new Store();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    store.data.add(e.getKey(), e.getValue());
                }
            }
        }
        return store;
    }

    /** A new id, unique within this run. */
    public long nextId() {
        return ++lastId;
    }
}
