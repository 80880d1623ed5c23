// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves: the base of the stored
// models.
package org.litepal.crud;

public class LitePalSupport {
    /** The row id once saved, 0 before. */
    long baseObjId;

    /**
     * Updates the rows matching the conditions with this model's values, or inserts it when none
     * match (with no conditions: inserts it, or updates its own row once saved).
     */
    public boolean saveOrUpdate(String... conditions) {
        return LitePalDatabase.get().saveOrUpdate(this, conditions);
    }
}
