// Stand-in for the app's backend API server (not reachable here): small JSON helpers and the request view.
package apiserver;

import com.google.gson.*;
import java.util.*;

final class Json {
  private Json() {}

  /** An object from key/value pairs. Null values are left out; other scalars become strings, as the app's models read them. */
  static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) if (el(kv[i + 1]) != null) o.add((String) kv[i], el(kv[i + 1]));
    return o;
  }

  static JsonElement el(Object v) {
    if (v == null || v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (!(v instanceof Collection)) return new JsonPrimitive(v.toString());
    JsonArray a = new JsonArray();
    for (Object x : (Collection<?>) v) if (el(x) != null) a.add(el(x));
    return a;
  }

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
  }

  static String s(JsonObject o, String k, String def) {
    return s(o, k) == null ? def : s(o, k);
  }

  static String id(JsonObject o) {
    return s(o, "id");
  }

  static double d(JsonObject o, String k, double def) {
    try {
      return Double.parseDouble(s(o, k));
    } catch (RuntimeException e) {
      return def;
    }
  }

  static boolean b(JsonObject o, String k) {
    return "true".equals(s(o, k)) || "1".equals(s(o, k));
  }

  static JsonObject obj(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
  }

  static JsonArray ja(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
  }

  static List<JsonObject> objs(JsonObject o, String k) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : ja(o, k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
    return out;
  }

  static List<String> strs(JsonObject o, String k) {
    List<String> out = new ArrayList<>();
    for (JsonElement e : ja(o, k)) out.add(e.isJsonPrimitive() ? e.getAsString() : null);
    return out;
  }

  /** A small HTML page, for the pages the app opens in web views. */
  static String page(String title, String body) {
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
        + esc(title) + "</h1>" + body + "</body></html>";
  }

  static String esc(String text) {
    return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /** A request body as the app's Gson-serialized model sends it (Gson leaves null fields out). */
  static final class Req {
    final JsonObject body;

    Req(JsonObject body) {
      this.body = body;
    }

    String s(String key) {
      return Json.s(body, key);
    }

    /**
     * For keys written "#n": the n-th value of the body. Used where the app's model class is missing from the
     * sources, so its key names are unknown; Gson writes fields in declaration (= constructor) order.
     */
    String at(String key) {
      if (!key.startsWith("#")) return s(key);
      List<String> v = values();
      int n = Integer.parseInt(key.substring(1));
      return n < v.size() ? v.get(n) : null;
    }

    List<String> values() {
      List<String> out = new ArrayList<>();
      for (Map.Entry<String, JsonElement> e : body.entrySet())
        if (e.getValue().isJsonPrimitive()) out.add(e.getValue().getAsString());
      return out;
    }

    /** A JSON array, or a List.toString() text such as "[1, 0, 2]". */
    List<String> list(String key) {
      JsonElement e = body.get(key);
      if (e == null || e.isJsonNull() || e.isJsonArray()) return strs(body, key);
      List<String> out = new ArrayList<>();
      for (String p : e.getAsString().replace("[", "").replace("]", "").split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
      return out;
    }
  }
}
