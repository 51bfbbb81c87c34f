/*
 * Static helpers for the start icon of a text input layout. They set the icon view's background,
 * its click and accessibility flags, the decoding of a scale type attribute, and its tint.
 * applyIconTint and refreshIconTint both tint a wrapped and mutated copy of the icon drawable, so
 * the tint is not shared with other holders of that drawable. A stateful tint list is reduced to
 * one color: the color matching the merged states of layout and icon that iconState returns.
 * setIconLongClickListener reads hasOnClickListeners, so it must run after the icon's click
 * listener is set.
 */
package app.ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/** Icon helpers for StartIconLayout (Material's own are package-private). */
final class StartIconHelper {

    /**
     * Private constructor, because the class only has static methods.
     */
    private StartIconHelper() {
    }

    /** Before API 23 the icon gets a ripple background of its own. */
    static void setupIconView(CheckableImageButton iconView) {
        // On API 22 and below the button gets a RippleDrawable with no content and no mask layer.
        // From API 23 on, the background it already has is kept.
        if (Build.VERSION.SDK_INT <= 22) {
            iconView.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, null));
        }
    }

    /** Makes the icon focusable, clickable and long-clickable as its listeners allow. */
    static void setIconLongClickListener(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        // The icon is clickable only when it already has a click listener, and long-clickable only
        // when a non-null long-click listener is passed. For example, with no click listener and a
        // long-click listener, focusable is true, clickable and pressable are false, and
        // long-clickable is true.
        boolean clickable = iconView.hasOnClickListeners();
        boolean longClickable = onLongClickListener != null;
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        // The icon is reported to accessibility services only when it reacts to a click or a long
        // click. Otherwise it is marked as not important for accessibility.
        ViewCompat.setImportantForAccessibility(iconView, focusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** The scaleType attribute's values, as ImageView numbers them. */
    static ImageView.ScaleType toScaleType(int scaleType) {
        // Value 4 has no case, so it falls to CENTER like any unknown value. For example, 5 gives
        // CENTER_CROP and 4 gives CENTER.
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Applies tintList, and tintMode when it is non-null, to the icon. A null or non-stateful list
     * is set as it is, and a stateful one is first reduced to a single color. Does nothing when
     * the icon has no drawable.
     */
    static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView,
                              ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon == null) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        // A stateful list whose entries match none of the merged states falls back to its default
        // color, set as a one-color list.
        DrawableCompat.setTintList(icon, tintList == null || !tintList.isStateful() ? tintList
                : ColorStateList.valueOf(tintList.getColorForState(iconState(layout, iconView), tintList.getDefaultColor())));
        if (tintMode != null) {
            DrawableCompat.setTintMode(icon, tintMode);
        }
        // Wrapping can return a different drawable object, and only then is it put back on the
        // view.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /** Tints the icon for the layout's current state, when the tint depends on state. */
    static void refreshIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tintList) {
        Drawable icon = iconView.getDrawable();
        // There is nothing to refresh when there is no icon or no tint, or when the tint is the
        // same in every state.
        if (icon == null || tintList == null || !tintList.isStateful()) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon,
                ColorStateList.valueOf(tintList.getColorForState(iconState(layout, iconView), tintList.getDefaultColor())));
        iconView.setImageDrawable(icon);
    }

    /**
     * Concatenates the layout's states followed by the icon's states. For example, layout [a, b]
     * and icon [c] give [a, b, c], so a tint entry can match a state of either view.
     */
    private static int[] iconState(TextInputLayout layout, CheckableImageButton iconView) {
        int[] layoutStates = layout.getDrawableState();
        int[] iconStates = iconView.getDrawableState();
        int[] states = Arrays.copyOf(layoutStates, layoutStates.length + iconStates.length);
        System.arraycopy(iconStates, 0, states, layoutStates.length, iconStates.length);
        return states;
    }
}
