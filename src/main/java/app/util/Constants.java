package app.util;

public class Constants {

    /**
     * Zero, so it equals the default value of an unset int field.
     */
    public static final int NONE = 0;
}
