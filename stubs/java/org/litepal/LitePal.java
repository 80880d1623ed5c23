// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: the entry point. Models
// listed in assets/litepal.xml are stored in SQLite tables named after the class, one column per
// field; conditions are "column = ? and ..." followed by their values.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalDatabase;

public class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePalDatabase.init(context);
    }

    /** conditions[0] is the where clause, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int count(Class<?> modelClass) {
        return LitePalDatabase.get().count(modelClass);
    }

    /** Deletes the rows matching the conditions (all rows when none are given); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDatabase.get().delete(modelClass, conditions);
    }
}
