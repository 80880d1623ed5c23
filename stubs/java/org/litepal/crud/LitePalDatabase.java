// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: the SQLite side. On first
// use it reads assets/litepal.xml (dbname, version, the mapping classes), creates each model's table
// and adds the columns of new fields. Values always go to SQLite as bound arguments.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalDatabase {
    private static Context appContext;
    private static LitePalDatabase instance;

    private final SQLiteDatabase db;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LitePalDatabase get() {
        if (instance == null) {
            if (appContext == null) throw new IllegalStateException("LitePal.initialize was not called");
            instance = new LitePalDatabase(appContext);
        }
        return instance;
    }

    private LitePalDatabase(Context context) {
        String name = "litepal";
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "dbname":
                        name = parser.getAttributeValue(null, "value");
                        break;
                    case "version":
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                        break;
                    case "mapping":
                        classes.add(parser.getAttributeValue(null, "class"));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml unreadable", e);
        }
        String file = name.endsWith(".db") ? name : name + ".db";
        db = new SQLiteOpenHelper(context, file, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // Raising the version in litepal.xml drops nothing here: onUpgrade is empty, and
            // createOrUpgrade only creates tables and adds columns. LitePal removes the columns of
            // fields deleted from a model when the version goes up.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        for (String className : classes) {
            try {
                createOrUpgrade(Class.forName(className));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("mapping class not found: " + className, e);
            }
        }
    }

    // ---- mapping ------------------------------------------------------------------------------

    private static String table(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    /** The stored fields by column name (lower case); "id" is the row id and not among them. */
    private static Map<String, Field> fields(Class<?> modelClass) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                String column = f.getName().toLowerCase(Locale.ROOT);
                if (column.equals("id") || fields.containsKey(column)) continue;
                f.setAccessible(true);
                fields.put(column, f);
            }
        }
        return fields;
    }

    /**
     * A field of any other type gets no column and is neither stored nor loaded; this includes
     * byte[] and references to other models. LitePal stores byte[] as a blob and maps associations
     * between models.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || t == Date.class) return "integer";
        return null;
    }

    private void createOrUpgrade(Class<?> modelClass) {
        Map<String, Field> fields = fields(modelClass);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table(modelClass))
                .append(" (id integer primary key autoincrement");
        for (Map.Entry<String, Field> e : fields.entrySet()) {
            sql.append(", \"").append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table(modelClass) + ")", null)) {
            int nameIndex = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
        }
        for (Map.Entry<String, Field> e : fields.entrySet()) {
            if (existing.contains(e.getKey())) continue;
            db.execSQL("alter table " + table(modelClass) + " add column \"" + e.getKey() + "\" " + sqlType(e.getValue().getType()));
        }
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : fields(model.getClass()).entrySet()) {
                Object v = e.getValue().get(model);
                String column = e.getKey();
                if (v == null) values.putNull(column);
                else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) values.put(column, ((Date) v).getTime());
                else if (v instanceof Float || v instanceof Double) values.put(column, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(column, ((Number) v).longValue());
                else values.put(column, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void setField(Object model, Field f, Cursor c, int index) throws IllegalAccessException {
        if (c.isNull(index)) {
            if (!f.getType().isPrimitive()) f.set(model, null);
            return;
        }
        Class<?> t = f.getType();
        if (t == String.class) f.set(model, c.getString(index));
        else if (t == char.class || t == Character.class) f.set(model, c.getString(index).isEmpty() ? '\0' : c.getString(index).charAt(0));
        else if (t == int.class || t == Integer.class) f.set(model, c.getInt(index));
        else if (t == long.class || t == Long.class) f.set(model, c.getLong(index));
        else if (t == short.class || t == Short.class) f.set(model, c.getShort(index));
        else if (t == byte.class || t == Byte.class) f.set(model, (byte) c.getInt(index));
        else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(index) != 0);
        else if (t == float.class || t == Float.class) f.set(model, c.getFloat(index));
        else if (t == double.class || t == Double.class) f.set(model, c.getDouble(index));
        else if (t == Date.class) f.set(model, new Date(c.getLong(index)));
    }

    // ---- operations ---------------------------------------------------------------------------

    public synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        List<T> result = new ArrayList<>();
        Map<String, Field> fields = fields(modelClass);
        try (Cursor c = db.query(table(modelClass), null, clause(conditions), args(conditions), null, null, "id")) {
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String column = c.getColumnName(i).toLowerCase(Locale.ROOT);
                    if (column.equals("id")) {
                        if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = c.getLong(i);
                        continue;
                    }
                    Field f = fields.get(column);
                    if (f != null) setField(model, f, c, i);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    public synchronized int count(Class<?> modelClass) {
        try (Cursor c = db.rawQuery("select count(*) from " + table(modelClass), null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public synchronized int delete(Class<?> modelClass, String[] conditions) {
        return db.delete(table(modelClass), clause(conditions), args(conditions));
    }

    synchronized boolean saveOrUpdate(LitePalSupport model, String[] conditions) {
        String table = table(model.getClass());
        ContentValues values = values(model);
        String clause = clause(conditions);
        String[] args = args(conditions);
        if (clause == null && model.baseObjId > 0) {
            clause = "id = ?";
            args = new String[]{String.valueOf(model.baseObjId)};
        }
        if (clause != null) {
            long firstId = 0;
            try (Cursor c = db.query(table, new String[]{"id"}, clause, args, null, null, "id")) {
                if (c.moveToFirst()) firstId = c.getLong(0);
            }
            if (firstId > 0) {
                db.update(table, values, clause, args);
                model.baseObjId = firstId;
                return true;
            }
        }
        long id = db.insert(table, null, values);
        if (id > 0) model.baseObjId = id;
        return id > 0;
    }
}
