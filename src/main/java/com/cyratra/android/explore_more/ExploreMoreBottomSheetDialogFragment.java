package com.cyratra.android.explore_more;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cyratra.android.R;
import com.cyratra.android.TBLClassicExploreMoreUnit;
import com.cyratra.android.global_components.ui.bottomsheet.TBLBottomSheetDialogFragment;
import com.cyratra.android.utils.TBLBitmapUtil;
import com.cyratra.android.utils.TBLVisibilityUtil;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This class displays a fully functional and customizable {@link TBLClassicExploreMoreUnit} in a bottom sheet
 * modal while blurring the activity behind it
 */
public final class ExploreMoreBottomSheetDialogFragment extends TBLBottomSheetDialogFragment {
    /**
     * Shared factory holder; the fragment's fields are filled only through its newInstance.
     */
    public static final Companion Companion = new Companion(null);

    private Function0<Unit> mOnClose;
    private TBLClassicExploreMoreUnit mTBLExploreMoreClassicUnit;

    private View mRootView;
    private Bitmap mBlurredBitmap;

    /**
     * Captures the activity behind the bottom sheet and scales it down so it can be blurred.
     *
     * @param activityDecorView The activity's root view to capture
     * @return A half-size bitmap of the activity's root view
     */
    private Bitmap createActivityScreenshotBitmap(View activityDecorView) {

        // The bitmap is half the view size in each dimension, e.g. a 1080 x 2400 decor view gives
        // 540 x 1200. The canvas is scaled by the same 0.5 so the whole view still fits.
        int width = (int) (activityDecorView.getWidth() * 0.5F);
        int height = (int) (activityDecorView.getHeight() * 0.5F);

        Bitmap activityBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        if (activityDecorView.getWidth() > 0 && activityDecorView.getHeight() > 0) {
            Canvas canvas = new Canvas(activityBitmap);
            // scale the canvas that we can blur it
            canvas.scale(0.5F, 0.5F);
            activityDecorView.draw(canvas);
        }
        return activityBitmap;
    }

    /**
     * Generates a blurred background image that appears behind the bottom sheet.
     * If the activity's decor view is ready, the blur is generated immediately.
     * Otherwise, it waits for the next layout event and then creates the blurred background.
     */
    private void generateBlurredBackground() {
        // Check if the decor view has already been laid out
        View activityDecorView = requireActivity().getWindow().getDecorView();
        // Capture only once layout is done and none is pending. Otherwise the screenshot could
        // show stale or unsized content.
        if (activityDecorView.isLaidOut() && !activityDecorView.isLayoutRequested()) {
            Bitmap activityBitmap = createActivityScreenshotBitmap(activityDecorView);
            // The status bar offset is passed only in portrait. Landscape, or no attached
            // activity, passes 0.
            float statusBarsHeight = getActivity() != null &&
                    getActivity().getResources() != null &&
                    getActivity().getResources().getConfiguration() != null &&
                    getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                    getStatusBarHeight() : 0F;
            float scaleFactor = 0.5F;
            // Blur radius 20 on the half-size bitmap. The last argument is half the sheet's top
            // margin plus 40 dp in pixels, e.g. a 300 px margin at density 3 gives 150 + 120 =
            // 270.
            Bitmap blurredBitmap = TBLBitmapUtil.applyStackBlur(
                    activityBitmap,
                    scaleFactor,
                    20,
                    statusBarsHeight,
                    (int) (getBottomSheetTopMargin() * scaleFactor + 40.0F * getResources().getDisplayMetrics().density));
            // If the blur returns null, the plain screenshot still gets the overlay tint, so
            // mBlurredBitmap is set either way.
            mBlurredBitmap = TBLBitmapUtil.applyColorOverlay(
                    blurredBitmap != null ? blurredBitmap : activityBitmap,
                    requireContext().getColor(R.color.explore_more_bottom_sheet_background_overlay_color));
            return;
        }

        // If the view isn't ready, listen for when it gets a new layout
        activityDecorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // Removed first so the capture runs on the first layout only, not on every later
                // relayout.
                view.removeOnLayoutChangeListener(this);
                // Create the blurred bitmap
                Bitmap activityBitmap = createActivityScreenshotBitmap(view);
                float statusBarsHeight = getActivity() != null &&
                        getActivity().getResources() != null &&
                        getActivity().getResources().getConfiguration() != null &&
                        getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                        getStatusBarHeight() : 0F;
                float scaleFactor = 0.5F;
                Bitmap blurredBitmap = TBLBitmapUtil.applyStackBlur(
                        activityBitmap,
                        scaleFactor,
                        20,
                        statusBarsHeight,
                        (int) (getBottomSheetTopMargin() * scaleFactor +  40.0F * getResources().getDisplayMetrics().density));
                mBlurredBitmap = TBLBitmapUtil.applyColorOverlay(
                        blurredBitmap != null ? blurredBitmap : activityBitmap,
                        requireContext().getColor(R.color.explore_more_bottom_sheet_background_overlay_color));
            }
        });
    }

    /**
     * Determines the margin to apply at the top of the bottom sheet based on device orientation
     * <p>
     * In landscape mode a smaller margin ensures the sheet fits well on wide screens whereas a larger margin provides more space for content in portrait mode
     *
     * @return The top margin value in pixels
     */
    private int getBottomSheetTopMargin() {
        // Landscape gets the smaller 40 css-pixel margin. Portrait, other orientations and a
        // detached fragment get 100.
        if (getActivity() != null && getActivity().getResources() != null) {
            Configuration configuration = getActivity().getResources().getConfiguration();
            if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return TBLVisibilityUtil.convertCssPixelToPixel(40);
            } else {
                return TBLVisibilityUtil.convertCssPixelToPixel(100);
            }
        }
        return TBLVisibilityUtil.convertCssPixelToPixel(100);
    }

    /**
     * Calculates the maximum height available for the bottom sheet window.
     * This takes into account the available screen height and the top margin of the bottom sheet.
     *
     * @return The usable height in pixels
     */
    private int getMaxWindowHeight() {
        // E.g. 2200 px of content minus a 300 px margin leaves a 1900 px sheet. Both parts are
        // read on each call, so rotation changes the result.
        return getScreenContentSize() - getBottomSheetTopMargin();
    }

    /**
     * Computes the usable screen height excluding system insets such as the status bar and navigation bar.
     *
     * @return The height of the visible content area on the screen in pixels
     */
    private int getScreenContentSize() {
        // From API 30 the system bar insets are subtracted even while the bars are hidden, e.g.
        // 2400 - 80 - 120 = 2200. Older versions use the display height as is.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = requireActivity().getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().height() - insets.top - insets.bottom;
        } else {
            return getResources().getDisplayMetrics().heightPixels;
        }
    }

    /**
     * Retrieves the height of the status bar using window insets.
     * The status bar height is used to adjust the position of the blurred background and bottom sheet.
     *
     * @return The height of the status bar in pixels
     */
    private int getStatusBarHeight() {
        View windowDecorView = requireActivity().getWindow().getDecorView();
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(windowDecorView);
        // No root insets, as for a window not yet attached, counts as a 0 px status bar.
        if (windowInsets == null) {
            return 0;
        }
        androidx.core.graphics.Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
        // getClass() only forces a NullPointerException if no insets object came back.
        insets.getClass();
        return insets.top;
    }

    /**
     * Dismisses the bottom sheet fragment when called.
     * This is typically triggered by user interaction such as a close button click.
     *
     */
    public static void dismissFragment(ExploreMoreBottomSheetDialogFragment fragment, View view) {
        // The clicked view is ignored.
        fragment.dismiss();
    }

    /**
     * Creates a new instance of {@link ExploreMoreBottomSheetDialogFragment}.
     *
     * @param exploreMoreClassicUnit The explore more classic unit to display inside the bottom sheet
     * @param onClose                A callback to execute when the bottom sheet is closed
     * @return A configured instance of {@link ExploreMoreBottomSheetDialogFragment}
     */
    public static ExploreMoreBottomSheetDialogFragment newInstance(
            TBLClassicExploreMoreUnit exploreMoreClassicUnit,
            Function0<Unit> onClose) {
        // Delegates to Companion, which rejects null arguments.
        return ExploreMoreBottomSheetDialogFragment.Companion.newInstance(
                exploreMoreClassicUnit,
                onClose);
    }

    /**
     * Sets the height of the bottom sheet window.
     * Ensures the sheet occupies the available usable height minus the top margin, so that the sheet adapts to different screen sizes and orientations.
     */
    private void setBottomSheetBehavior() {
        // Reads mRootView, so this must not run before onCreateView has set it.
        ViewGroup.LayoutParams contentParams = mRootView.findViewById(R.id.content_lyt).getLayoutParams();
        ((LinearLayout.LayoutParams) contentParams).height = getMaxWindowHeight();
    }

    /**
     * Handles configuration changes such as screen rotation. Adjusts the layout/window sizes based on the new orientation.
     *
     * @param newConfig The new device configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applied because both the top margin and the content height depend on orientation.
        setBottomSheetBehavior();
    }

    /**
     * Creates the dialog for the bottom sheet and applies a blurred background when the dialog is shown.
     *
     * @param savedInstanceState Previously saved instance state, if available
     * @return The created instance of {@link Dialog}
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create the dialog instance
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Apply blurred background once the dialog is shown
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            // If the blur is not ready when the dialog shows, the window keeps its default
            // background. Nothing applies the bitmap later.
            Bitmap blurredBitmap = mBlurredBitmap;
            if (blurredBitmap != null) {
                Resources resources = getResources();
                resources.getClass();

                BitmapDrawable blurredBackgroundDrawable = new BitmapDrawable(resources, blurredBitmap);


                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(blurredBackgroundDrawable);
                }
            }
        });
        return dialog;
    }

    /**
     * Creates and returns the content view of the bottom sheet dialog fragment.
     * This method inflates the layout {@code R.layout.dialog_fragment_explore_more},
     * assigns it to {@code mRootView}, and initializes the blurred background if the
     * classic unit instance is available.
     *
     * @param inflater           The LayoutInflater used to inflate the view.
     * @param container          The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The previously saved state of the fragment, if any.
     * @return The root view of the inflated layout for this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_fragment_explore_more, container, false);

        // Without a unit, onViewCreated dismisses, so no screenshot is taken.
        if (mTBLExploreMoreClassicUnit != null) {
            generateBlurredBackground();
        }

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs whenever the view is destroyed, whatever caused the dismissal.
        Function0<Unit> onClosedListener = mOnClose;
        if (onClosedListener != null) {
            onClosedListener.invoke();
        }

        View currentView = getView();
        LinearLayout mainContainer = null;
        if (currentView != null) {
            mainContainer = currentView.findViewById(R.id.main_lyt);
        }

        if (mainContainer != null) {
            // Detaches the caller-owned unit so it has no parent and can be added to another
            // layout later. addView throws for a child that already has a parent.
            mainContainer.removeView(mTBLExploreMoreClassicUnit);
        }
    }

    /**
     * Called after the view hierarchy has been created.
     * Adds the classic widget view, and initializes the bottom sheet height based on the screen size.
     *
     * @param viewContainer The view returned by onCreateView
     * @param bundle        Saved instance state
     */
    @Override
    public void onViewCreated(View viewContainer, Bundle bundle) {
        super.onViewCreated(viewContainer, bundle);

        // The unit is set only through newInstance, not kept in arguments. A fragment the
        // framework recreates has none and closes at once.
        if (mTBLExploreMoreClassicUnit == null) {
            dismiss();
            return;
        }
        LinearLayout mainLayout = viewContainer.findViewById(R.id.main_lyt);

        if (mTBLExploreMoreClassicUnit != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mTBLExploreMoreClassicUnit.setLayoutParams(layoutParams);
            mainLayout.addView(mTBLExploreMoreClassicUnit);
        }

        ImageButton closeButton = viewContainer.findViewById(R.id.close_button);
        closeButton.setOnClickListener(v -> dismissFragment(this, v));

        // Sized after the unit is added, once the view exists.
        setBottomSheetBehavior();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public ExploreMoreBottomSheetDialogFragment newInstance(
                TBLClassicExploreMoreUnit exploreMoreClassicUnit,
                Function0<Unit> onClose) {
            // getClass() throws NullPointerException on a null argument before any instance is
            // built.
            exploreMoreClassicUnit.getClass();
            onClose.getClass();

            ExploreMoreBottomSheetDialogFragment instance = new ExploreMoreBottomSheetDialogFragment();

            // Held in fields rather than the arguments Bundle, so they do not survive recreation.
            instance.mTBLExploreMoreClassicUnit = exploreMoreClassicUnit;
            instance.mOnClose = onClose;

            return instance;
        }
    }
}
