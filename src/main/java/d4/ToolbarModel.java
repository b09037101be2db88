package d4;

import android.content.Context;

/**
 * The toolbar of a screen: the title it shows.
 */
public class ToolbarModel {
    private final String title;

    public ToolbarModel(Context context, String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
