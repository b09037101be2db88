package unnamed;

import android.net.Uri;

import java.net.URI;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    /**
     * A link without a scheme (a path such as "/news/1") is a page of the site at linkBase; any other link is kept.
     */
    public static DeepLink buildDeepLink(Uri uri, String linkBase, String title) {
        Uri link = uri.getScheme() != null ? uri : Uri.parse(URI.create(linkBase).resolve(uri.toString()).toString());
        return new DeepLink(link, title);
    }
}
