package android.support.v4.c;

/**
 * Stand-in for the support library's colour utilities.
 */
public final class a_2 {

    private a_2() {
    }

    /** The colour with its alpha replaced, 0..255. */
    public static int b(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
