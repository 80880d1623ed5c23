/*
 * Declares a keyed file cache in which callers look up, acquire and release entries by key and
 * position, add files and store metadata, while a Listener hears of entries that are added,
 * removed or replaced. Most methods are marked WorkerThread and declare CacheException, but
 * getMetadata and removeEntry carry neither.
 */
package app.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;

public interface Cache {

    @WorkerThread
    File getFile(String key, long offset, long len) throws CacheException;

    @WorkerThread
    void addFile(File file, long length) throws CacheException;

    @Nullable
    @WorkerThread
    CacheEntry getEntry(String key, long position) throws CacheException;

    /**
     * Only this method also declares InterruptedException, so callers must handle interruption
     * while it runs.
     */
    @WorkerThread
    CacheEntry acquireEntry(String key, long position) throws InterruptedException, CacheException;

    @WorkerThread
    void releaseEntry(CacheEntry entry) throws CacheException;

    @WorkerThread
    void putMetadata(String key, Metadata metadata) throws CacheException;

    Snapshot getMetadata(String key);

    void removeEntry(CacheEntry entry);

    interface Listener {

        void onEntryReplaced(Cache cache, CacheEntry oldEntry, CacheEntry newEntry);

        void onEntryRemoved(Cache cache, CacheEntry entry);

        void onEntryAdded(Cache cache, CacheEntry entry);
    }

    /**
     * Extends IOException, so code that catches IOException also catches cache failures.
     */
    class CacheException extends IOException {
        public CacheException(String message) {
            super(message);
        }

        public CacheException(Throwable throwable) {
            super(throwable);
        }

        public CacheException(String message, Throwable throwable) {
            super(message, throwable);
        }
    }

}
