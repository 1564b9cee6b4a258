// Stands for json-simple's JSONArray (an ArrayList).
package app.json;

import org.json.simple.JSONArray;

public class JsonList extends JSONArray {
}
