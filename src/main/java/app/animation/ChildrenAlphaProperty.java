/*
 * Exposes a float "childrenAlpha" animation property on a ViewGroup. set stores the value in a
 * view tag and applies it to every current child. get reads that tag back and returns 1f (fully
 * opaque) until set has run once.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.risingapps.xpsviewerandconverter.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {  public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public Float get(ViewGroup object) {
    Float value = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    return value != null ? value : 1f;
  }

  @Override
  public void set(ViewGroup object, Float value) {
    object.setTag(R.id.mtrl_internal_children_alpha_tag, value);
    // Only the children present at this moment are updated, so a child added later keeps its own
    // alpha until the next set.
    for (int i = 0, count = object.getChildCount(); i < count; i++) {
      object.getChildAt(i).setAlpha(value);
    }
  }
}
