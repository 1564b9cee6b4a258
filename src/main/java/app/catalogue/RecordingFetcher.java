/*
 * Turns a fetched response body into a recording checked against the Archive identifier given at
 * construction. Mode 0 expects Archive metadata JSON and returns the whole object. Any other mode
 * expects a DraroTra feed and returns the first book mapped to AudiobookData. In that mode,
 * runtime errors during mapping are rethrown as IOException.
 */
package app.catalogue;

import app.mapper.AudiobookMapper;

import audiobook.data.AudiobookData;

import java.io.IOException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Mode 0 validates Archive metadata JSON. Any other mode maps the first DraroTra book.
 */
public final class RecordingFetcher implements DocumentLoader {
    public final int mode;
    public final String identifier;

    public RecordingFetcher(final String identifier0, final int mode) {
        this.mode = mode;
        identifier = identifier0;
    }

    @Override
    public Object fetch(String base) throws IOException {
        switch (mode) {
            case 0: {
                JSONObject value = CatalogueUtil.parseJson(base);
                // Both keys must have the expected types, so callers can cast them without further
                // checks.
                if (!(value.get("metadata") instanceof JSONObject) || !(value.get("files") instanceof JSONArray)) {
                    throw new IOException("Invalid Archive metadata");
                }
                if (((JSONArray) value.get("files")).isEmpty()) {
                    throw new IOException("Missing recording files");
                }
                JSONObject metadata = (JSONObject) value.get("metadata");
                String responseIdentifier = CatalogueUtil.textValue(metadata.get("identifier"));
                // A response for another recording, or one with no identifier, fails here.
                if (!identifier.equals(responseIdentifier)) {
                    throw new IOException("Recording identity mismatch");
                }
                return value;
            }
            default: {
                Object books = CatalogueUtil.parseJson(base).get("books");
                if (!(books instanceof JSONArray) || ((JSONArray) books).isEmpty()) {
                    throw new IOException("No DraroTra book");
                }
                try {
                    AudiobookData result = AudiobookMapper.fromMap((JSONObject) ((JSONArray) books).get(0));
                    if (null == result)
                        throw new IOException("No playable chapters");
                    String responseIdentifier = result.getArchiveIdentifier();
                    // A book without an Archive identifier is matched by the identifier in its
                    // first section's audio URL.
                    if (null == responseIdentifier)
                        responseIdentifier = CatalogueUtil.archiveIdentifier(result.getSections().get(0).getAudioUrl());
                    if (!identifier.equals(responseIdentifier))
                        throw new IOException("Recording identity mismatch");
                    // Stores the requested identifier, which fills it in when it came only from
                    // the audio URL.
                    result.setArchiveIdentifier(identifier);
                    return result;
                } catch (RuntimeException exception) {
                    throw new IOException("Invalid DraroTra book", exception);
                }
            }
        }
    }
}
