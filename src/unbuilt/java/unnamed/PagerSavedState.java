/*
 * Saved state for a pager that adds an int position and a nested Parcelable to the state kept by
 * NestedSavedState, written and read through the parcel in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends NestedSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator((byte) 10);
    public int position;
    public Parcelable state;

    public PagerSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // A null loader falls back to this class's own loader for reading the nested state.
        ClassLoader classLoader = loader == null ? PagerSavedState.class.getClassLoader() : loader;
        position = parcel.readInt();
        state = parcel.readParcelable(classLoader);
    }

    @Override
    public final String toString() {
        return FormatUtils.appendAndFinish(new StringBuilder("FragmentPager.SavedState{")
                .append(Integer.toHexString(System.identityHashCode(this))).append(" position="), position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(position);
        parcel.writeParcelable(state, flags);
    }

    /**
     * The wrapping constructor leaves position at 0 and state null until they are set.
     */
    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
