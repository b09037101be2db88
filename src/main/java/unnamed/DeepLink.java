package unnamed;

import android.net.Uri;

/**
 * A link the app was opened with (a push's link or a VIEW intent's data), absolute, with the title the push gave it.
 */
public final class DeepLink {
    public final Uri uri;
    public final String title;

    public DeepLink(Uri uri, String title) {
        this.uri = uri;
        this.title = title;
    }
}
