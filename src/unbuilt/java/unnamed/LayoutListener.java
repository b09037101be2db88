/*
 * Forwards each global layout pass of a view tree to the owner's updateLayout.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutHost owner;

    public LayoutListener(LayoutHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.updateLayout();
    }
}
