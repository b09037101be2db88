/*
 * Saved state that appends one String after its parent's parcel data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends SavedStateBase {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelCreator((byte) 7);
    public String value;

    public StringParcelable(Parcelable parcelable) {
        super(parcelable);
    }

    public StringParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after super so the order matches writeToParcel, which writes the string after the
        // parent's data.
        this.value = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.value);
    }
}
