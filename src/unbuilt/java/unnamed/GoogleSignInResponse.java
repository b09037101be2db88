/*
 * Parcelable sign-in result holding a version code, an Account, a request code and a
 * GoogleSignInAccount, written as numbered fields inside one object header.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GoogleSignInResponse extends SafeParcelableBase {
    public static final Parcelable.Creator<GoogleSignInResponse> CREATOR = new SafeParcelCreator((byte) 14);
    public final Account account;
    public final GoogleSignInAccount signInAccount;

    public final int requestCode;

    public final int versionCode;

    public GoogleSignInResponse(int versionCode, Account account, int requestCode, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.requestCode = requestCode;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the header position that finishHeader needs at the end, so every
        // field write must happen between these two calls.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 4 follow constructor order; each int field is preceded by a header
        // declaring 4 bytes, then written with writeInt.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
