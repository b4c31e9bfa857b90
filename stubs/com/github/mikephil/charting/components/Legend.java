package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart legend (the library is not served here); it draws nothing.
 */
public class Legend {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
