/*
 * One-method callback that is handed a loaded Typeface.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontRequestCallback {
    void onFontLoaded(Typeface typeface);
}
