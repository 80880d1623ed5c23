// Stand-in for the device's media store (the provider behind MediaStore), for runs that save to
// the album. Robolectric's own fake refuses the generic type "image/*" that utilcode's
// ImageUtils.save2Album gives, where the device's store keeps such an item under its display name.
// An item is a file under external storage at its relative path: insert makes the row and the file
// its content is written to, update changes its columns (is_pending), query reads them with the
// file's path (_data); getType gives its type.
package com.velrilia.ll.backend;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class MediaStoreProvider extends ContentProvider {

    private final Map<Long, ContentValues> items = new HashMap<>();

    /** Puts this store in place of Robolectric's for the current run. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = items.size() + 1;
        items.put(id, new ContentValues(values));
        Uri item = ContentUris.withAppendedId(uri, id);
        File file = fileOf(values);
        // the item's content is written where ContentResolver.openOutputStream finds it under Robolectric
        ShadowContentResolver resolver = Shadow.extract(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(item, () -> {
            file.getParentFile().mkdirs();
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        return item;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues item = items.get(ContentUris.parseId(uri));
        if (item == null) return 0;
        item.putAll(values);
        return 1;
    }

    @Override
    public synchronized String getType(Uri uri) {
        ContentValues item = items.get(ContentUris.parseId(uri));
        return item == null ? null : item.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    /** The item's columns, with its file's path as _data. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentValues item = items.get(ContentUris.parseId(uri));
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (item == null) return cursor;
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = columns[i].equals(MediaStore.MediaColumns.DATA) ? fileOf(item).getPath() : item.get(columns[i]);
        }
        cursor.addRow(row);
        return cursor;
    }

    private static File fileOf(ContentValues item) {
        return new File(new File(Environment.getExternalStorageDirectory(), item.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                item.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
