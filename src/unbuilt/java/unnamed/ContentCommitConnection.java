/*
 * Intercepts commitContent calls from an input method. It optionally requests read permission for
 * the content URI, wraps the content in a ClipData with its link URI and extras, and offers it to
 * the host's AppCompatEditText through ViewContentHelper.receiveContent. If the view consumes
 * everything the call returns true; if the permission request fails or content is left over, the
 * call falls back to the wrapped connection.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A connection wrapper that hands content committed by the IME to the host's edit text.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final EditTextHost host;

    public ContentCommitConnection(
            final InputConnection baseInputConnection, final EditTextHost host) {
        // Passing false makes the wrapper non-mutable, so its target connection cannot be swapped
        // later through setTarget.
        super(baseInputConnection, /* mutable = */ false);
        this.host = host;
    }

    @Override
    public boolean commitContent(
            InputContentInfo inputContentInfo,
            int flags,
            Bundle opts) {
        Bundle extras;
        // The platform InputContentInfo is wrapped twice, and every later step gets the original
        // object back through the inner CanvasHandle's value field.
        ContentInfoHolder contentInfoCompat = inputContentInfo == null ? null : new ContentInfoHolder(new CanvasHandle(inputContentInfo, (byte) 22), (byte) 25);

        final AppCompatEditText imageEditView = (AppCompatEditText) this.host.view;
        // Permission is requested only when the IME set the read-grant flag. On failure the code
        // logs and hands the whole commit to the base connection instead of inserting.
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((CanvasHandle) contentInfoCompat.impl).value).requestPermission();
            } catch (Exception e) {
                Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((CanvasHandle) contentInfoCompat.impl).value;
            // The extras are copied into a new Bundle so the caller's opts is not modified, and
            // the granted InputContentInfo is stored under a fixed key where the receiver can read
            // it.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = opts;
        }

        InputContentInfo contentInfo = (InputContentInfo) ((CanvasHandle) contentInfoCompat.impl).value;
        ClipData clip = new ClipData(
                contentInfo.getDescription(),
                new ClipData.Item(contentInfo.getContentUri())
        );

        final ContentInfoBuilder builder;
        // From Android 12 (S) the platform ContentInfo builder is used; older versions use a
        // compat builder whose clip and source fields are set directly. Both record the input
        // method as the source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new PlatformContentInfoBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }

        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(extras);

        // receiveContent returns the part it did not consume, so null means everything was handled
        // and the IME is told the commit succeeded.
        if (ViewContentHelper.receiveContent(imageEditView, builder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
