package app.cache;

import java.io.File;

/**
 * A span of a cached resource: [position, position + length) of key, stored in file (null while
 * the span is not cached).
 */
public final class CacheEntry {
    public final String key;
    public final long position;
    public final long length;
    public final File file;

    /**
     * Values are stored as given with no checks; the span ends before position + length.
     */
    public CacheEntry(String key, long position, long length, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.file = file;
    }

    /**
     * True only when a file holds the span; a null file marks a span not yet cached.
     */
    public boolean isCached() {
        return file != null;
    }
}
