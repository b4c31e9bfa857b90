package android.support.v4.graphics;

/**
 * Stand-in for the support library's ColorUtils.
 */
public final class ColorUtils {

    /** Returns color with its alpha byte replaced by alpha (0 to 255). */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
