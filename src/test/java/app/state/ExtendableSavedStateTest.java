/*
 * Writes an ExtendableSavedState holding two child bundles to a Parcel and reads it back through
 * CREATOR. It checks that the bundle count, a stored int and an empty bundle all survive the round
 * trip.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void childStatesSurviveAParcel() {
        ExtendableSavedState state = new ExtendableSavedState();
        Bundle first = new Bundle();
        first.putInt("count", 3);
        state.childStates.put("first", first);
        state.childStates.put("second", new Bundle());

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Reading must start at 0, where writeToParcel began, or CREATOR would read from the end
        // of the data.
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, read.childStates.size());
        assertEquals(3, read.childStates.get("first").getInt("count"));
        assertEquals(0, read.childStates.get("second").size());
    }
}
