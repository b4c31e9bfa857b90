package com.github.mikephil.charting.components;

/**
 * Stand-in for what MPAndroidChart's chart axes share (the library is not served here).
 */
public abstract class AxisBase {

    public void setTextColor(int color) {
    }
}
