/*
 * View saved state that carries extra per-child Bundles, keyed by string, alongside the parent's
 * saved state. The parcel holds the super state, then the entry count, then the keys array, then
 * the Bundles array. The reading constructor consumes exactly that order.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {

  /**
   * The loader-aware variant passes its class loader so the nested super state can be unparceled;
   * the plain variant passes null.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
          new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel) {
              return new ExtendableSavedState(parcel, null);
            }

            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
              return new ExtendableSavedState(parcel, loader);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
              return new ExtendableSavedState[size];
            }
          };

  /**
   * Key i and value i are written and read at the same index, which keeps each Bundle paired with
   * its key across a parcel round trip.
   */
  public final SimpleArrayMap<String, Bundle> childStates;

  public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);
    // The count comes first so both arrays can be sized to match what readStringArray and
    // readTypedArray expect.
    int size = parcel.readInt();
    String[] keys = new String[size];
    parcel.readStringArray(keys);
    Bundle[] values = new Bundle[size];
    parcel.readTypedArray(values, Bundle.CREATOR);
    childStates = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      childStates.put(keys[i], values[i]);
    }
  }

  public ExtendableSavedState() {
    // A fresh state has no parent state of its own, so it uses EMPTY_STATE and starts with no
    // child entries.
    super(EMPTY_STATE);
    childStates = new SimpleArrayMap<>();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This write order must mirror the reading constructor; changing either side alone breaks
    // restoring saved state.
    out.writeParcelable(getSuperState(), flags);
    int size = childStates.size();
    out.writeInt(size);
    String[] keys = new String[size];
    Bundle[] values = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = childStates.keyAt(i);
      values[i] = childStates.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(values, 0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
            + Integer.toHexString(System.identityHashCode(this))
            + " states="
            + childStates
            + "}";
  }
}
