package app.cache;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values kept with one cached resource (e.g. its length or content type).
 */
public final class Metadata implements Snapshot {
    /**
     * Unsynchronized; each name holds one value.
     */
    private final Map<String, String> values = new HashMap<>();

    public Metadata set(String name, String value) {
        // Setting a name again replaces its earlier value.
        values.put(name, value);
        return this;
    }

    @Nullable
    @Override
    public String get(String name) {
        // Null when the name was never set or was set to null.
        return values.get(name);
    }
}
