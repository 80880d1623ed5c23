package app.cache;

import androidx.annotation.Nullable;

/**
 * Read-only view of the metadata of one cached resource.
 */
public interface Snapshot {
    /**
     * Null when the resource has no value under that name.
     */
    @Nullable
    String get(String name);
}
