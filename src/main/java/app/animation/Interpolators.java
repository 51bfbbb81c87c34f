/*
 * Holds shared, stateless time interpolators so animations reuse one instance of each instead of
 * allocating new ones.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Utility class with {@link android.animation.TimeInterpolator} singletons.
 */
public final class Interpolators {
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  /**
   * Speeds up from rest, then eases into the end.
   */
  public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
  /**
   * Starts at full speed and eases into the end.
   */
  public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
  /**
   * Speeds up from rest and ends at full speed.
   */
  public static final FastOutLinearInInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
  /**
   * Uses the default factor, so motion starts fast and slows steadily to the end.
   */
  public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
