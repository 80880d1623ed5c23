package app.util;

public class Constants {

    /**
     * Zero, so it equals the default value of an unset int field.
     */
    public static final int NONE = 0;

    /**
     * The data-binding field id that stands for every field of the bound object.
     */
    public static final int ALL_FIELDS = 0;
}
