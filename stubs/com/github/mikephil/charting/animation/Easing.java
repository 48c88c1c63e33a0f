// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** Easing curves for the chart animations. */
    public enum EasingOption implements TimeInterpolator {
        EaseInOutQuad;

        @Override
        public float getInterpolation(float t) {
            // Quadratic: speeds up over the first half, slows down over the second.
            if (t < 0.5f) {
                return 2f * t * t;
            }
            float u = -2f * t + 2f;
            return 1f - u * u / 2f;
        }
    }
}
