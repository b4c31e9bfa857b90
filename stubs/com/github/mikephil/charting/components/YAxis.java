/*
 * Stores limit lines and the range as given; setEnabled and the grid, zero-line and limit-line
 * drawing setters do nothing here, unlike MPAndroidChart's.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's y axis (the library is not served here): it keeps its limit
 * lines and range; styling is ignored.
 */
public class YAxis extends AxisBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private float axisMinValue;
    private float axisMaxValue;

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setAxisMinValue(float value) {
        axisMinValue = value;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void setAxisMaxValue(float value) {
        axisMaxValue = value;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    public void setEnabled(boolean enabled) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
