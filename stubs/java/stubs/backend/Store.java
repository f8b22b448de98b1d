// Part of the stand-in for the app's backend (see BackendServer): its state in memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * The replacement backend's state, in memory: one JSON object whose top-level keys (tables) are
 * seeded from the files in stubs/data/ and then changed by the handlers. A table is either an object
 * keyed by id (merchants, clients) or an array of rows; the layout is described in MerchantApi.
 */
public class Store {

    public final JsonObject data = new JsonObject();
    private long lastId = 100000;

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

    /** A new id, unique within this run (seed ids stay below 100000). */
    public long nextId() {
        return ++lastId;
    }

    /** A table of rows keyed by id; created empty when the seed has none. */
    public JsonObject table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** A table of rows kept as a list; created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The merchant with this businessId, or null. */
    public JsonObject merchant(String businessId) {
        JsonElement e = businessId == null ? null : table("merchants").get(businessId);
        return e == null ? null : e.getAsJsonObject();
    }

    /**
     * The account behind an id that the app sends as businessId or clientId: a merchant (whose clientId
     * is its businessId) or a client (a shopper), or null.
     */
    public JsonObject account(String id) {
        JsonObject m = merchant(id);
        if (m != null || id == null) {
            return m;
        }
        JsonElement e = table("clients").get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    /** Now as the tables write dates ("yyyy-MM-dd HH:mm:ss"); row times in millis use System.currentTimeMillis(). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
