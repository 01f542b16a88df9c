/*
 * The API stand-in's records (stand-in for the service's database): named collections of JSON
 * records, seeded from stubs/api-server/seed.json, kept in memory while the server runs.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {

    /** seed.json: {"<collection>": {"id": "<id field>", "records": [...]}, ...} */
    private final Map<String, String> mIdFields = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> mRecords = new LinkedHashMap<>();
    private final Map<String, Long> mNextIds = new LinkedHashMap<>();
    /** the first seeded record of each collection: the shape and first states of new ones */
    private final Map<String, JsonObject> mTemplates = new LinkedHashMap<>();

    static Store load(File seed) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        // "@today", "@today-3", "@today+7": dates near the day the server starts, so tasks are current;
        // "@today+7:yyyy/MM/dd" in that form; "@today+7:ms" (quoted) the epoch milliseconds of its start
        Matcher m = Pattern.compile("\"@today([+-]\\d+)?:ms\"|@today([+-]\\d+)?(:[yMd/.]+)?").matcher(text);
        StringBuffer dated = new StringBuffer();
        while (m.find()) {
            String plus = m.group(1) != null ? m.group(1) : m.group(2);
            LocalDate day = LocalDate.now().plusDays(plus == null ? 0 : Integer.parseInt(plus));
            if (m.group().startsWith("\"")) {
                m.appendReplacement(dated, Long.toString(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            } else {
                m.appendReplacement(dated, m.group(3) == null ? day.toString()
                        : day.format(DateTimeFormatter.ofPattern(m.group(3).substring(1), Locale.ROOT)));
            }
        }
        m.appendTail(dated);
        JsonObject json = JsonParser.parseString(dated.toString()).getAsJsonObject();
        Store store = new Store();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue; // notes
            }
            JsonObject coll = e.getValue().getAsJsonObject();
            String idField = coll.get("id").getAsString();
            List<JsonObject> records = new ArrayList<>();
            long max = 0;
            for (JsonElement r : coll.getAsJsonArray("records")) {
                JsonObject record = r.getAsJsonObject();
                records.add(record);
                if (record.has(idField) && Api.text(record.get(idField)).matches("\\d+")) {
                    max = Math.max(max, record.get(idField).getAsLong());
                }
            }
            store.mIdFields.put(e.getKey(), idField);
            store.mTemplates.put(e.getKey(), records.isEmpty() ? new JsonObject() : records.get(0).deepCopy());
            store.mRecords.put(e.getKey(), records);
            store.mNextIds.put(e.getKey(), Math.max(max + 1, 100));
        }
        return store;
    }

    JsonObject template(String collection) {
        JsonObject t = mTemplates.get(collection);
        return t == null ? new JsonObject() : t.deepCopy();
    }

    String idField(String collection) {
        return mIdFields.get(collection);
    }

    /** The collection whose records are identified by idField ("agencyId" -> agencies), or null. */
    synchronized String collectionOfId(String idField) {
        for (Map.Entry<String, String> e : mIdFields.entrySet()) {
            if (e.getValue().equals(idField)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Copies of the records, so callers filter and shape them freely. */
    synchronized List<JsonObject> list(String collection) {
        List<JsonObject> copy = new ArrayList<>();
        List<JsonObject> records = mRecords.get(collection);
        if (records != null) {
            for (JsonObject r : records) {
                copy.add(r.deepCopy());
            }
        }
        return copy;
    }

    synchronized JsonObject find(String collection, String id) {
        List<JsonObject> records = mRecords.get(collection);
        String idField = mIdFields.get(collection);
        if (records != null && id != null) {
            for (JsonObject r : records) {
                if (r.has(idField) && Api.text(r.get(idField)).equals(id)) {
                    return r.deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * Adds the record (with a new id unless it brings one), or merges it into the record with its id;
     * returns the stored copy.
     */
    synchronized JsonObject save(String collection, JsonObject record) {
        List<JsonObject> records = mRecords.computeIfAbsent(collection, c -> new ArrayList<>());
        String idField = mIdFields.computeIfAbsent(collection, c -> "id");
        String id = record.has(idField) ? Api.text(record.get(idField)) : "";
        for (JsonObject r : records) {
            if (!id.isEmpty() && r.has(idField) && Api.text(r.get(idField)).equals(id)) {
                for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                    r.add(e.getKey(), e.getValue());
                }
                return r.deepCopy();
            }
        }
        long next = mNextIds.getOrDefault(collection, 100L);
        if (id.matches("\\d+")) {
            // a new record that comes with its own id keeps it
            mNextIds.put(collection, Math.max(next, Long.parseLong(id) + 1));
        } else {
            mNextIds.put(collection, next + 1);
            record.addProperty(idField, next);
        }
        records.add(0, record);
        return record.deepCopy();
    }

    synchronized int delete(String collection, List<String> ids) {
        List<JsonObject> records = mRecords.get(collection);
        String idField = mIdFields.get(collection);
        int n = 0;
        if (records != null) {
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i);
                if (r.has(idField) && ids.contains(Api.text(r.get(idField)))) {
                    records.remove(i);
                    n++;
                }
            }
        }
        return n;
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject r : records) {
            array.add(r);
        }
        return array;
    }
}
