/*
 * Builds a StartIconLayout from a real TextInputLayout and attributes made with Robolectric, under
 * a Material light theme so the attributes resolve. It checks that the icon, its description,
 * scale type, minimum size and prefix text given by the attributes are shown. Clearing the
 * drawable must hide only the icon and clear its description, while the strip stays visible for
 * the prefix. With no icon and an empty prefix, everything must stay gone and the prefix must be
 * null. A negative size must throw.
 */
package app.ui.textinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.risingapps.xpsviewerandconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartIconLayoutTest {
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    private StartIconLayout build(AttributeSet attrs) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.addView(new TextInputEditText(context));
        // Reads the attributes through the TextInputLayout styleable, so each R.attr value set
        // below maps to its index there.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TextInputLayout);
        return new StartIconLayout(layout, attributes);
    }

    @Test
    public void showsTheStartIconAndPrefixTheAttributesGive() {
        StartIconLayout strip = build(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startIconDrawable, "@drawable/mtrl_ic_cancel")
                .addAttribute(R.attr.startIconContentDescription, "clear")
                .addAttribute(R.attr.startIconScaleType, "fitXY")
                .addAttribute(R.attr.startIconMinSize, "20px")
                .addAttribute(R.attr.prefixText, "$")
                .build());

        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, strip.startIconView.getVisibility());
        assertEquals("clear", strip.startIconView.getContentDescription());
        assertEquals(ImageView.ScaleType.FIT_XY, strip.startIconView.getScaleType());
        // The size given as 20px comes back as 20 pixels.
        assertEquals(20, strip.startIconSize);
        assertEquals(View.VISIBLE, strip.prefixTextView.getVisibility());
        assertEquals("$", strip.prefixTextView.getText().toString());

        strip.setStartIconDrawable(null);
        assertEquals(View.GONE, strip.startIconView.getVisibility());
        assertEquals(null, strip.startIconView.getContentDescription());
        // The strip stays visible because the prefix is still shown.
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void staysGoneWithNoIconAndAnEmptyPrefix() {
        StartIconLayout strip = build(Robolectric.buildAttributeSet().addAttribute(R.attr.prefixText, "").build());
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.GONE, strip.prefixTextView.getVisibility());
        // An empty prefix is stored as null, not kept as text.
        assertEquals(null, strip.prefixText);
    }

    @Test
    public void aNegativeIconSizeIsRefused() {
        // The exception is thrown while the layout is being built, inside build.
        assertThrows(IllegalArgumentException.class, () -> build(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startIconMinSize, "-4px").build()));
    }
}
