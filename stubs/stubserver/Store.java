// Stand-in for the app's backend servers and WeChat's sign-in API (not reachable here): the in-memory store and its seed.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Tables of JSON rows named after the entities, ids given on save. Callers hold the lock on this class. */
final class Store {
    /** Keys that hold dates: kept as "yyyy-MM-dd HH:mm:ss" whatever form they came in. */
    static final Set<String> DATE_KEYS = new HashSet<>(Arrays.asList("createTime", "applyTime", "startTime", "endTime",
            "startDate", "endDate", "statisticssDate", "startData", "endData", "finishData", "createData"));

    static final Map<String, List<JSONObject>> TABLES = new LinkedHashMap<>();
    private static final Map<String, Integer> LAST_ID = new HashMap<>();
    /** Uploaded files by the path they are served at. */
    static final Map<String, byte[]> FILES = new LinkedHashMap<>();
    /** WeChat access tokens handed out, to the code they stand for. */
    static final Map<String, String> TOKENS = new HashMap<>();

    private Store() {
    }

    static synchronized void reset() {
        TABLES.clear();
        LAST_ID.clear();
        FILES.clear();
        TOKENS.clear();
        String path = System.getProperty("stub.seed", "stubs/stubserver/seed.json");
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: seed file missing: " + path, e);
        }
        JSONObject seed = JSON.parseObject(text);
        for (String name : seed.keySet()) {
            if (seed.get(name) instanceof JSONArray) {
                for (JSONObject row : seed.getJSONArray(name).toJavaList(JSONObject.class)) {
                    insert(name, row);
                }
            }
        }
    }

    static List<JSONObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores the row, giving it the next id (or keeping the one it has) and a createTime. */
    static JSONObject insert(String name, JSONObject row) {
        int last = LAST_ID.getOrDefault(name, 0);
        Integer id = row.getInteger("id");
        if (id == null || id <= 0 || byId(name, id) != null) {
            id = last + 1;
        }
        row.put("id", id);
        LAST_ID.put(name, Math.max(last, id));
        if (!row.containsKey("createTime")) {
            row.put("createTime", now());
        }
        table(name).add(row);
        return row;
    }

    static JSONObject byId(String name, Object id) {
        if (id == null) {
            return null;
        }
        String key = String.valueOf(id);
        for (JSONObject row : table(name)) {
            if (key.equals(String.valueOf(row.get("id")))) {
                return row;
            }
        }
        return null;
    }

    static List<JSONObject> find(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(name)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    static JSONObject first(String name, Predicate<JSONObject> test) {
        List<JSONObject> rows = find(name, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Copies the non-null fields sent onto the stored row (id kept). */
    static JSONObject merge(JSONObject row, JSONObject changes) {
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            if (e.getValue() != null && !"id".equals(e.getKey())) {
                row.put(e.getKey(), e.getValue());
            }
        }
        return row;
    }

    static JSONObject copy(JSONObject row) {
        return row == null ? null : JSON.parseObject(row.toJSONString());
    }

    static boolean eq(JSONObject row, String key, Object value) {
        return value != null && String.valueOf(value).equals(String.valueOf(row.get(key)));
    }

    /** Date values sent as epoch millis become "yyyy-MM-dd HH:mm:ss" strings. */
    static JSONObject normalize(JSONObject json) {
        if (json != null) {
            for (String key : DATE_KEYS) {
                if (json.get(key) instanceof Number) {
                    json.put(key, fmt(new Date(json.getLongValue(key))));
                }
            }
        }
        return json;
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static String now() {
        return fmt(new Date());
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** Parses a Date, "yyyy-MM-dd HH:mm:ss" (digits may be unpadded), "yyyy-MM-dd" or epoch millis; null when it is none. */
    static Date parse(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            return null;
        }
        String s = String.valueOf(value).trim();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(s);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** The first instant of the day the value names. */
    static Date dayStart(Object value) {
        Date d = parse(value);
        return d == null ? null : parse(day(d));
    }

    /** The last second of the day the value names. */
    static Date dayEnd(Object value) {
        Date d = dayStart(value);
        return d == null ? null : new Date(d.getTime() + 86_399_000L);
    }

    static boolean sameDay(Object a, Object b) {
        Date x = parse(a);
        Date y = parse(b);
        return x != null && y != null && day(x).equals(day(y));
    }
}
