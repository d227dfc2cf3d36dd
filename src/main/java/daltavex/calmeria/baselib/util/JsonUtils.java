package daltavex.calmeria.baselib.util;

import com.calmeria.xdrinfo.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The launcher's name for the app's Gson helper, with the request classes' names for it.
 */
public class JsonUtils extends JsonUtil {

    /**
     * Same as toJson. The explicit type carries generic parameters that o's runtime class loses.
     */
    public static String serialize(Object o, Type type) {
        return toJson(o, type);
    }

    public static <T> T deserialize(String json, TypeToken<T> t) {
        return fromJson(json, t);
    }
}
