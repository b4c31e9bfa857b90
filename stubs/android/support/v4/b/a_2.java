package android.support.v4.b;

/**
 * Stand-in for the support library's colour helper (obfuscated name a_2).
 */
public final class a_2 {

    /** Returns color with its alpha byte replaced by alpha (0 to 255). */
    public static int b(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
