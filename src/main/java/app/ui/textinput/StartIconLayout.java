/*
 * Builds the start area of a TextInputLayout, made of a start icon button followed by a prefix
 * text view, in one horizontal strip. The constructor inflates the icon, creates the prefix view
 * and configures both from the styled attributes, then calls updateVisibility and adds the two
 * views. setStartIconDrawable shows or hides the icon through setStartIconVisible, which
 * recomputes the prefix padding and this strip's visibility. The prefix's start padding depends on
 * whether the icon is visible, and onMeasure reapplies that padding on every measure pass. The
 * prefixText and hidden fields together decide whether the prefix is shown.
 */
package app.ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.risingapps.xpsviewerandconverter.R;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;

    /**
     * Null when the attribute text was empty, so updateVisibility treats an empty prefix as no
     * prefix.
     */
    public CharSequence prefixText;

    public ColorStateList startIconTintList;
    public ImageView.ScaleType startIconScaleType;
    public PorterDuff.Mode startIconTintMode;
    public int startIconSize;
    public View.OnLongClickListener startIconLongClickListener;

    public final TextInputLayout textInputLayout;
    /**
     * While true, the prefix stays hidden even when prefixText is set; the start icon is not
     * affected.
     */
    public boolean hidden;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;

        // Starts out gone; updateVisibility at the end of the constructor decides the real state.
        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        // FrameLayout params with start gravity and full height, for placement inside the text
        // input's frame.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        // Create and configure the views that will show the various states of this layout...
        startIconView = (CheckableImageButton)
                LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        StartIconHelper.setupIconView(startIconView);

        prefixTextView = new AppCompatTextView(getContext(), null);

        // Start icon view
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            // At font scales of 1.3 or more, the icon's end margin is removed.
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        View.OnLongClickListener savedStartIconOnLongClickListener;
        // The long-click field is still null at this point in construction, so both the click
        // listener and the long-click listener end up cleared.
        savedStartIconOnLongClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        StartIconHelper.setIconLongClickListener(startIconView, savedStartIconOnLongClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        StartIconHelper.setIconLongClickListener(startIconView, null);

        // Tint list and tint mode are read only if the attribute is present; otherwise they stay
        // null and are passed to applyIconTint as null.
        if (attributes.hasValue(67)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), attributes, 67);
        }
        if (attributes.hasValue(68)) {
            startIconTintMode = ViewUtils.parseTintMode(attributes.getInt(68, -1), null);
        }
        // Content description and the checkable flag apply only when a drawable attribute exists;
        // checkable defaults to true.
        if (attributes.hasValue(64)) {
            setStartIconDrawable(attributes.getDrawable(64));
            if (attributes.hasValue(63)) {
                final CharSequence contentDescription = attributes.getText(63);
                // This compares references, so the description is set whenever the object differs,
                // even if the text is equal.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(attributes.getBoolean(62, true));
        }
        // Defaults to the minimum touch target size. startIconSize starts at 0, so any positive
        // size is applied to both minimums, while a size of 0 leaves them unchanged.
        int iconSize = attributes.getDimensionPixelSize(65, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (iconSize != startIconSize) {
            startIconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        if (attributes.hasValue(66)) {
            startIconScaleType = StartIconHelper.toScaleType(attributes.getInt(66, -1));
            startIconView.setScaleType(startIconScaleType);
        }

        // Prefix text
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, 1);
        // A resource id of 0 is passed on when no appearance attribute is present.
        TextViewCompat.setTextAppearance(prefixTextView, attributes.getResourceId(58, 0));
        if (attributes.hasValue(59)) {
            prefixTextView.setTextColor(attributes.getColorStateList(59));
        }
        CharSequence prefix = attributes.getText(57);
        // The view is given the raw text, but the field stores null for empty text; visibility
        // follows the field.
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixTextView.setText(prefix);

        // Visibility is settled before the views are added; the icon is added first, so it sits
        // before the prefix.
        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * A non-null drawable is tinted and shown, and its tint is then refreshed against the layout.
     * A null drawable hides the icon, clears both of its listeners and removes any content
     * description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        CheckableImageButton startIconView = this.startIconView;
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            StartIconHelper.applyIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            StartIconHelper.refreshIconTint(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener savedStartIconOnLongClickListener;
            savedStartIconOnLongClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            StartIconHelper.setIconLongClickListener(startIconView, savedStartIconOnLongClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            StartIconHelper.setIconLongClickListener(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // This reads as (icon visible) != visible, so it acts only on a real change; for example,
        // visible=true on an already visible icon does nothing and causes no relayout.
        if (startIconView.getVisibility() == View.VISIBLE != visible) {
            startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Does nothing while the layout has no edit text. The prefix copies that view's compound top
     * and bottom padding and uses a fixed gap at its end.
     */
    public final void updatePrefixPadding() {
        TextView editText = textInputLayout.getEditText();
        if (editText == null) {
            return;
        }
        // The prefix takes the edit text's start padding only while no start icon is shown.
        boolean hasStartIcon = startIconView.getVisibility() == View.VISIBLE;
        // For example, with the icon shown the prefix start padding is 0; with it gone, the prefix
        // takes the edit text's start padding, so the text lines up with the input.
        int startPadding =
                hasStartIcon ? 0 : ViewCompat.getPaddingStart(editText);
        ViewCompat.setPaddingRelative(
                prefixTextView,
                startPadding,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // The strip is shown if the icon is visible or a prefix is shown; with neither, it
        // collapses to gone.
        boolean hasStartOrPrefix =
                (startIconView.getVisibility() == VISIBLE) || (prefixText != null && !hidden);
        setVisibility(hasStartOrPrefix ? View.VISIBLE : View.GONE);
        prefixTextView.setVisibility(prefixText != null && !hidden ? View.VISIBLE : View.GONE);
        // The parent is asked to lay out again, since the strip's width affects where the input
        // sits.
        textInputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the measure on every pass, so the prefix follows the edit text's current
        // padding and the icon's current visibility.
        updatePrefixPadding();
    }
}
