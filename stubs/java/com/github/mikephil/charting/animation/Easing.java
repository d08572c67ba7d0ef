/* Stand-in for MPAndroidChart's Easing (the library is not served by the registry): named easing curves for chart animations. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public enum EasingOption {
        /**
         * Only seven curves exist here, fewer than in the library's enum; a null option gives
         * Linear here rather than throwing.
         */
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }

    public static TimeInterpolator getEasingFunctionFromOption(final EasingOption option) {
        return new TimeInterpolator() {
            @Override
            public float getInterpolation(float t) {
                switch (option == null ? EasingOption.Linear : option) {
                    case EaseInQuad:
                        return t * t;
                    case EaseOutQuad:
                        return -t * (t - 2f);
                    case EaseInOutQuad:
                        return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
                    case EaseInCubic:
                        return t * t * t;
                    case EaseOutCubic:
                        float u = t - 1f;
                        return u * u * u + 1f;
                    case EaseInOutCubic:
                        return t < 0.5f ? 4f * t * t * t : (t - 1f) * (2f * t - 2f) * (2f * t - 2f) + 1f;
                    default:
                        return t;
                }
            }
        };
    }
}
