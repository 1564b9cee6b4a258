// Stands for json-simple's JSONObject (a HashMap); toJson = JSONObject.toJSONString(Map).
package app.json;

import java.util.Map;

import org.json.simple.JSONObject;

public class JsonMap extends JSONObject {
    public static String toJson(Map map) {
        return JSONObject.toJSONString(map);
    }
}
