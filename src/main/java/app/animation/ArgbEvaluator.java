package app.animation;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors. The color channels are interpolated
 * in linear RGB space.
 */
public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator instance = new ArgbEvaluator();

    @Override
    public Object evaluate(float fraction, Object startObj, Object endObj) {
        // Both values must be boxed Integers; any other type throws ClassCastException, and null
        // fails on unboxing.
        int startInt = (Integer) startObj;
        float startA = ((startInt >> 24) & 0xff) / 255f;
        // Color channels are raised to 2.2 to approximate linear light, while alpha stays linear.
        // E.g. 128/255 ≈ 0.502 becomes about 0.22.
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255f, 2.2);
        float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255f, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255f, 2.2);

        int endInt = (Integer) endObj;
        float endA = ((endInt >> 24) & 0xff) / 255f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255f, 2.2);
        float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255f, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255f, 2.2);

        // Compute the interpolated color in linear space.
        float a = (endA - startA) * fraction + startA;
        float r = (endR - startR) * fraction + startR;
        float g = (endG - startG) * fraction + startG;
        float b = (endB - startB) * fraction + startB;

        // Convert back to sRGB in the [0..255] range.
        a *= 255.f;
        // Raising to 1/2.2 undoes the earlier step. A linear value of 0.5 maps back to about 186,
        // not 128.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.f;

        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
