/*
 * Lets tests compare screens with the catalogue data the server answers from, read from a path
 * relative to the working directory. Every call reads and parses the file again. Any I/O or parse
 * failure is rethrown as IllegalStateException, so callers handle no checked exceptions.
 */
package fenix.team.aln.drgilaki;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** The server stand-in's catalogue, read by the tests to know what the screens must show. */
public class Catalogue {

    public static JsonObject read() {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server/catalogue.json"), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Names of the trainings, all of them or only those with the given flag set. */
    public static List<String> trainingNames(String flag) {
        List<String> names = new ArrayList<>();
        for (JsonElement training : read().getAsJsonArray("trainings")) {
            JsonObject t = training.getAsJsonObject();
            // A null flag keeps every training; otherwise a training counts only if the flag key
            // is present and true, so a missing key counts as false.
            if (flag == null || (t.has(flag) && t.get(flag).getAsBoolean())) {
                names.add(t.get("name").getAsString());
            }
        }
        return names;
    }
}
