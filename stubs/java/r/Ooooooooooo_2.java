// Stand-in for the app's string-hiding helper r.Ooooooooooo_2 (used by LoveShowTypes.kt).
// This is NOT a decoder: it decodes nothing and returns the seed as its decimal text, so the
// hidden strings stay hidden.
package r;

public final class Ooooooooooo_2 {
    private Ooooooooooo_2() {
    }

    public static String Ooooooooooo(long seed) {
        return Long.toString(seed);
    }
}
