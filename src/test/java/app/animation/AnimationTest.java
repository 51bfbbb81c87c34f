/*
 * Runs under Robolectric and checks three animation helpers. It covers ArgbEvaluator's blending at
 * both ends and the midpoint, and ChildrenAlphaProperty spreading one alpha to every child and
 * reading it back. It also checks the midpoint shape of three named Interpolators.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    @Test
    public void argbEvaluatorBlendsInLinearLight() {
        // At fraction 0 and 1 the start and end colours come back exactly, with no rounding drift
        // from the linear-light round trip.
        assertEquals(0xFFFF0000, ArgbEvaluator.instance.evaluate(0f, 0xFFFF0000, 0xFF0000FF));
        assertEquals(0xFF0000FF, ArgbEvaluator.instance.evaluate(1f, 0xFFFF0000, 0xFF0000FF));
        // Halfway between black and white in linear light is 186, not 128; alpha stays linear.
        assertEquals(0x80BABABA, ArgbEvaluator.instance.evaluate(0.5f, 0x00000000, 0xFFFFFFFF));
    }

    @Test
    public void childrenAlphaReachesEveryChildAndIsReadBack() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        // A group with no children reads as fully opaque, 1.
        assertEquals(1f, ChildrenAlphaProperty.instance.get(group), 0f);
        View first = new View(group.getContext());
        View second = new View(group.getContext());
        group.addView(first);
        group.addView(second);
        // Setting 0.25 on the group must change each child's own alpha, and get must then report
        // the same 0.25.
        ChildrenAlphaProperty.instance.set(group, 0.25f);
        assertEquals(0.25f, ChildrenAlphaProperty.instance.get(group), 0f);
        assertEquals(0.25f, first.getAlpha(), 0f);
        assertEquals(0.25f, second.getAlpha(), 0f);
    }

    @Test
    public void interpolatorsCurveAsNamed() {
        // At half time, the two curves that slow at the end are past 0.5, while fast-out-linear-in
        // is still below it.
        assertTrue(Interpolators.fastOutSlowInInterpolator.getInterpolation(0.5f) > 0.5f);
        assertTrue(Interpolators.linearOutSlowInInterpolator.getInterpolation(0.5f) > 0.5f);
        assertTrue(Interpolators.fastOutLinearInInterpolator.getInterpolation(0.5f) < 0.5f);
        assertEquals(1f, Interpolators.fastOutSlowInInterpolator.getInterpolation(1f), 0.01f);
    }
}
