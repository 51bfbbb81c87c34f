/*
 * Adapts a Drawable's integer alpha as an animatable property named "drawableAlphaCompat". get
 * reads the drawable's current alpha, and set writes each animated value straight back through the
 * shared instance.
 */
package app.animation;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Utility class used for animating alpha changes on a drawable
 */
public final class DrawableAlphaProperty extends Property<Drawable, Integer> {

  private final Map<Drawable, Integer> drawableToInitialVisibilityMap = new WeakHashMap<>();
  public static final DrawableAlphaProperty instance = new DrawableAlphaProperty();

  public DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Override
  public Integer get(Drawable drawable) {
    return drawable.getAlpha();
  }

  @Override
  public void set(Drawable drawable, Integer integer) {
      // The value is passed on unchanged; Drawable alpha is defined on the 0–255 range.
      drawable.setAlpha(integer);
  }
}
