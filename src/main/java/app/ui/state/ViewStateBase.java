/*
 * Parcelable base for saved view state that wraps a parent's super state and uses the shared
 * EMPTY_STATE object as a marker for no parent state.
 */
package app.ui.state;

import parcel.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewStateBase implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<ViewStateBase> CREATOR = new StateCreator(8);
    public final Parcelable superState;

    public ViewStateBase() {
        this.superState = null;
    }

    /**
     * Rejects null. Passing EMPTY_STATE stores null, so the marker itself is never written to a
     * parcel.
     */
    public ViewStateBase(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        if (parcelable == EMPTY_STATE) {
            parcelable = null;
        }
        this.superState = parcelable;
    }

    public ViewStateBase(Parcel parcel, ClassLoader loader) {
        Parcelable parcelable = parcel.readParcelable(loader);
        // On read, a null entry becomes EMPTY_STATE, so superState is never null after
        // unparcelling.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
