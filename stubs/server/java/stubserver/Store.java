// The back end's stand-in (not the real service): the in-memory store behind stubserver.StubServer, seeded from
// stubs/server/seed.json. It keeps what the app uploads, so later queries show it. Tests read it through the
// public accessors (copies).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    /** One request as the server got it: kind soap/form/json/get, the method, action or path, and its body. */
    public record Received(String kind, String name, String body) {}

    final JsonObject seed;
    final List<JsonObject> users, modules, animals, vaccines, diseases, plans, workers, regions, owners, batches,
            immunes, factories, apps;
    final List<JsonObject> earTags = new ArrayList<>(), queue = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Received> received = new ArrayList<>();
    final KeyPair rsa;
    String baseUrl = "";
    private long nextId = 10000;

    public Store() {
        seed = loadSeed();
        users = list("users"); modules = list("modules"); animals = list("animals"); vaccines = list("vaccines");
        diseases = list("diseases"); plans = list("plans"); workers = list("workers"); regions = list("regions");
        owners = list("owners"); batches = list("batches"); immunes = list("immunes"); factories = list("factories");
        apps = list("apps");
        for (JsonObject o : owners) {
            o.addProperty("Modified", fmt(System.currentTimeMillis() - n(o, "Modified") * 86400000L, "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("ShortName", regionName(n(o, "RegionId")));
            o.addProperty("ImgName", "");
            o.addProperty("Status", 1);
        }
        for (JsonObject im : immunes) {
            im.addProperty("Created", s(im, "Immuned"));
            im.addProperty("Modified", s(im, "Immuned"));
            for (JsonElement d : im.getAsJsonArray("Details")) {
                JsonObject o = d.getAsJsonObject();
                o.addProperty("ImmDetailId", next());
                o.addProperty("EarTagId", tagId(s(o, "Number"), n(im, "UserId")));
                o.addProperty("VaccineName", s(byId(vaccines, "Id", n(o, "VaccineId")), "Name"));
            }
        }
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            rsa = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject loadSeed() {
        try {
            String prop = System.getProperty("stubserver.seed");
            Path p = Path.of(prop != null ? prop : "stubs/server/seed.json");
            if (Files.exists(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IllegalStateException("seed not found: " + p.toAbsolutePath());
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    // ---- accessors for tests (copies) ----
    public synchronized List<Received> received() { return new ArrayList<>(received); }
    public synchronized List<JsonObject> immunisations() { return copy(immunes); }
    public synchronized List<JsonObject> queueData() { return copy(queue); }
    public synchronized List<JsonObject> owners() { return copy(owners); }
    public synchronized List<JsonObject> earTags() { return copy(earTags); }
    public synchronized List<JsonObject> batches() { return copy(batches); }
    public synchronized List<JsonObject> users() { return copy(users); }
    /** The SMS code last sent to this phone (SendCode), or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    private static List<JsonObject> copy(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    // ---- lookups and rules shared by the SOAP and JSON sides ----
    long next() { return nextId++; }

    JsonObject user(String account) {
        for (JsonObject u : users) if (s(u, "Account").equals(account)) return u;
        return null;
    }

    JsonObject owner(long xdrId) {
        for (JsonObject o : owners) if (n(o, "XdrId") == xdrId && n(o, "Status") == 1) return o;
        return null;
    }

    static JsonObject byId(Collection<JsonObject> l, String key, long id) {
        for (JsonObject o : l) if (n(o, key) == id) return o;
        return null;
    }

    String regionName(long id) { return s(byId(regions, "Id", id), "Name"); }

    /** True when region lies in (or is) ancestor; an unknown region falls back to its code's digits. */
    boolean within(long region, long ancestor) {
        if (ancestor <= 0) return true;
        for (long r = region; r > 0; ) {
            if (r == ancestor) return true;
            JsonObject o = byId(regions, "Id", r);
            if (o == null) {
                String a = String.valueOf(ancestor).replaceAll("0+$", "");
                return String.valueOf(r).startsWith(a);
            }
            r = n(o, "Parent");
        }
        return false;
    }

    /** The ear tag's id, registering the number on first sight. */
    long tagId(String number, long userId) {
        for (JsonObject t : earTags) if (s(t, "Number").equals(number)) return n(t, "EarTagId");
        long id = next();
        earTags.add(obj("EarTagId", id, "Number", number, "UserId", userId, "Created", now()));
        return id;
    }

    long knownTagId(String number) {
        for (JsonObject t : earTags) if (s(t, "Number").equals(number)) return n(t, "EarTagId");
        return 0;
    }

    /** The numbers of a batch: its explicit Tags, else Prefix + every 8-digit serial from RangeStart to RangeEnd. */
    static List<String> tagsOf(JsonObject b) {
        List<String> out = new ArrayList<>();
        if (b.has("Tags")) {
            for (JsonElement e : b.getAsJsonArray("Tags")) out.add(e.getAsString());
            return out;
        }
        long from = n(b, "RangeStart"), to = n(b, "RangeEnd");
        for (long i = from; i <= to && to - from < 100000; i++) out.add(s(b, "Prefix") + String.format("%08d", i));
        return out;
    }

    Set<String> immunisedTags() {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject im : immunes)
            for (JsonElement d : im.getAsJsonArray("Details")) if (!s(d.getAsJsonObject(), "Number").isEmpty())
                out.add(s(d.getAsJsonObject(), "Number"));
        return out;
    }

    // ---- small JSON and date helpers ----
    static JsonElement get(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null) for (String key : o.keySet()) if (key.equalsIgnoreCase(k)) return o.get(key);
        return e;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        String v = s(o, k).trim();
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return v.equalsIgnoreCase("true") ? 1 : 0;
            }
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString().isEmpty() ? "[]" : e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** An object from key, value pairs; values may be strings, numbers, booleans, JSON or collections. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement e) return e;
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(json(x));
            return a;
        }
        JsonObject tmp = new JsonObject();
        if (v instanceof Number num) tmp.addProperty("v", num);
        else if (v instanceof Boolean b) tmp.addProperty("v", b);
        else tmp.addProperty("v", v == null ? null : v.toString());
        return tmp.get("v");
    }

    /** Page `index` (1-based) of `size` rows; size 0 or less gives all. */
    static <T> List<T> page(List<T> l, long index, long size) {
        if (size <= 0) return l;
        int from = (int) Math.min(l.size(), (Math.max(index, 1) - 1) * size);
        return l.subList(from, (int) Math.min(l.size(), from + size));
    }

    static String now() { return fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"); }

    static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(t); }

    /** Millis of a date in any of the app's formats, or -1. */
    static long time(String v) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
                "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(v.trim()).getTime();
            } catch (ParseException | RuntimeException ignored) {
            }
        }
        return -1;
    }
}
