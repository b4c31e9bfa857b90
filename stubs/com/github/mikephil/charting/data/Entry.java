package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's data point (the library is not served here): it keeps its
 * value; its x index is its place in the data set.
 */
public class Entry {
    private final float val;

    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
