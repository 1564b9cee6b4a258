/*
 * Reads a file object's name field through CatalogueUtil.textValue for use as a sort key; kind is
 * stored but apply does not read it.
 */
package app.compare;

import app.catalogue.CatalogueUtil;

import java.util.function.Function;

import org.json.simple.JSONObject;

/**
 * The second sort key of an Archive file: its name.
 */
public final class NameKey implements Function<JSONObject, String> {
    public final int kind;

    public NameKey(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(JSONObject file) {
        return CatalogueUtil.textValue(file.get("name"));
    }
}
