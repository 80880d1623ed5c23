// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: a query built by LitePal.where.
package org.litepal;

import org.litepal.crud.LitePalDatabase;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDatabase.get().find(modelClass, conditions);
    }
}
