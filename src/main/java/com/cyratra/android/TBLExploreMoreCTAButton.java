/*
 * A FrameLayout that inflates a call-to-action button and a close button into itself and routes
 * their clicks to callbacks supplied by the caller. Tapping the button only calls onClick. Tapping
 * close calls the close callback and then removes every child view, which leaves an empty
 * container in place.
 */
package com.cyratra.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TBLExploreMoreCTAButton extends FrameLayout {

    private Button exploreMoreCTA;

    private ImageButton exploreMoreCTAClose;

    private final Function0<Unit> doOnCloseClick;

    public TBLExploreMoreCTAButton(Context context,
                                   Function0<Unit> onClick) {
        // Without a close callback, the shared no-op DefaultCloseClick is used, so closing only
        // removes the views.
        this(context, onClick, DefaultCloseClick.INSTANCE);
    }

    public TBLExploreMoreCTAButton(final Context context,
                                   final Function0<Unit> onClick,
                                   final Function0<Unit> onCloseClick) {
        super(context);
        this.doOnCloseClick = onCloseClick;
        // Inflate view.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing attachToRoot as true adds the inflated layout as children of this FrameLayout,
        // and the findViewById calls below depend on that.
        inflater.inflate(R.layout.tbl_explore_more_button_layout, this, true);

        // Initialize views.
        exploreMoreCTA = findViewById(R.id.explore_more_cta);
        exploreMoreCTAClose = findViewById(R.id.explore_more_cta_close);

        // Set up instances.
        exploreMoreCTA.setClipToOutline(true);
        exploreMoreCTAClose.setClipToOutline(true);

        // Set up listeners.
        exploreMoreCTA.setOnClickListener(view -> onClick.invoke());
        exploreMoreCTAClose.setOnClickListener(this::handleCloseClick);
    }

    private void handleCloseClick(View view) {
        doOnCloseClick.invoke();
        // The callback runs before removal, so the button's views are still attached while it
        // executes.
        removeExploreMoreButton();
    }

    /**
     * Remove the views of the ExploreMoreButton.
     */
    public final void removeExploreMoreButton() {
        removeAllViews();
    }
}
