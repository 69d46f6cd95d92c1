// Stands in for the app's backend server, which cannot be had: its data, one generic store of
// kind -> list of JSON objects, filled from seed.json. Tests may read and change it; every access
// goes through the one lock that request handling holds too.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    private static final Map<String, List<JsonObject>> DATA = new LinkedHashMap<>();
    private static long ids = 100000;

    private Store() {
    }

    /** The live list of a kind (created empty when absent). */
    public static synchronized List<JsonObject> all(String kind) {
        return DATA.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public static synchronized JsonObject find(String kind, String field, String value) {
        for (JsonObject o : all(kind)) if (value != null && value.equals(str(o, field))) return o;
        return null;
    }

    public static synchronized List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(kind)) if (value != null && value.equals(str(o, field))) out.add(o);
        return out;
    }

    /** Adds o first in kind, giving it a new id under idField (if it has none) and a createTime. */
    public static synchronized JsonObject add(String kind, String idField, JsonObject o) {
        if (idField != null && str(o, idField) == null) o.addProperty(idField, newId());
        if (!o.has("createTime")) o.addProperty("createTime", now());
        all(kind).add(0, o);
        return o;
    }

    public static synchronized boolean remove(String kind, JsonObject o) {
        return all(kind).remove(o);
    }

    public static synchronized String newId() {
        return String.valueOf(++ids);
    }

    /** The last verification code issued for a phone number (api/common/getCode), or null. */
    public static synchronized String smsCode(String telphone) {
        JsonObject o = find("smsCode", "telphone", telphone);
        return o == null ? null : str(o, "code");
    }

    /** The text of the captcha image last served for a key (telphone or vote objectId), or null. */
    public static synchronized String captcha(String key) {
        JsonObject o = find("captcha", "key", key);
        return o == null ? null : str(o, "code");
    }

    /** Empties the store and fills it from the seed text, with ${base} replaced by base. */
    static synchronized void load(String seed, String base) {
        DATA.clear();
        JsonObject root = JsonParser.parseString(seed.replace("${base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> list = all(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) list.add(x.getAsJsonObject());
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String f) {
        try {
            String s = str(o, f);
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void inc(JsonObject o, String f, int d) {
        o.addProperty(f, Math.max(0, num(o, f) + d));
    }
}
