package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's limit line (the library is not served here): it keeps its value;
 * its label and styling are ignored.
 */
public class LimitLine {
    private final float limit;

    public enum LimitLabelPosition {
        RIGHT_TOP, RIGHT_BOTTOM
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public void setLineWidth(float width) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
