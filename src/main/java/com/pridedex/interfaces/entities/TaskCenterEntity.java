/*
 * Describes one task with a type and description string, an int diamond_count and two flags, all
 * plain stored values.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class TaskCenterEntity implements Serializable {
    private String type;
    private String description;
    private int diamond_count;
    /**
     * The fields named isCompleted and isHidden get bean-style accessors
     * isCompleted()/setCompleted() and isHidden()/setHidden(), so their property names are
     * completed and hidden. Both read false when unset.
     */
    private boolean isCompleted;
    private boolean isHidden;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDiamond_count() {
        return diamond_count;
    }

    public void setDiamond_count(int diamond_count) {
        this.diamond_count = diamond_count;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }
}
