package android.support.v7.a;

import com.GarviNor.R;

/**
 * Stand-in for the support library's styleable table (obfuscated name b): the attributes of a
 * colour state list item, in ascending id order, and their indexes.
 */
public final class b {
    public static final int[] aD = {android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
    public static final int aE = 0;
    public static final int aF = 1;
    public static final int aG = 2;
}
