/*
 * Supplies a view outline from one of two sources chosen by kind. Kind 0 copies the outline of a
 * Chip's drawable. Any other kind builds a rounded rectangle from a wt7's rect d and radius g.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class OutlineProvider extends ViewOutlineProvider {
    public final byte kind;
    public final Object source;


    public OutlineProvider(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                m11 drawable = ((Chip) source).e;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    // With no drawable, the outline becomes fully transparent rather than being
                    // left as it was.
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                wt7 target = (wt7) source;
                // Without target.c or with an empty rect, the outline is left untouched.
                if (target.c != null && !target.d.isEmpty()) {
                    RectF bounds = target.d;
                    // The float bounds are truncated by the int cast, so a left edge of 1.7
                    // becomes 1.
                    outline.setRoundRect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, target.g);
                    return;
                }
                return;
        }
    }
}
