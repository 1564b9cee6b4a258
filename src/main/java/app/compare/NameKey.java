package app.compare;

import app.catalogue.CatalogueUtil;
import app.json.JsonMap;

import java.util.function.Function;

/**
 * The second sort key of an Archive file: its name.
 */
public final class NameKey implements Function<JsonMap, String> {
    public final int kind;

    public NameKey(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(JsonMap file) {
        return CatalogueUtil.textValue(file.get("name"));
    }
}
