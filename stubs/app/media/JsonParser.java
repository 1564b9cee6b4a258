// Stands for json-simple's JSONParser: parse(text) gives JsonMap, JsonList, String, Long, Double, Boolean or null.
package app.media;

import app.json.JsonList;
import app.json.JsonMap;
import app.parse.JsonFormatException;

import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JsonParser {
    private static final ContainerFactory FACTORY = new ContainerFactory() {
        @Override
        public Map createObjectContainer() {
            return new JsonMap();
        }

        @Override
        public List creatArrayContainer() {
            return new JsonList();
        }
    };

    public Object parse(String text) throws JsonFormatException {
        try {
            return new JSONParser().parse(text, FACTORY);
        } catch (ParseException e) {
            throw new JsonFormatException(e);
        }
    }
}
