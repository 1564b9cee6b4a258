package media.metadata;

import media.MetadataItem;

/**
 * A parsed metadata entry.
 */
public interface MetadataEntry extends MetadataItem {
}
