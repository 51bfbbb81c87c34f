package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Utility class with {@link android.animation.TimeInterpolator} singletons.
 */
public final class Interpolators {
  /**
   * One shared instance per interpolator, so animations reuse these instead of allocating new
   * ones.
   */
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  public static final t0.b_2 fastOutSlowInInterpolator = new t0.b_2();
  public static final t0.a_2 linearOutSlowInInterpolator = new t0.a_2();
  public static final t0.c_2 fastOutLinearInInterpolator = new t0.c_2();
  public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
