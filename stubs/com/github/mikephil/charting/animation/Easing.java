package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's easing options (the library is not served here).
 */
public class Easing {

    public enum EasingOption {
        EaseInOutQuart
    }
}
