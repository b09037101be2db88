/*
 * Shows a deeper-dive full-screen unit inside a bottom-sheet dialog fragment, with a close button,
 * a beta badge that reveals a tooltip, and an explore-more button that opens a fixed page. The
 * unit and the theme flag are set through newInstance before the fragment is shown. If the unit is
 * missing, onViewCreated dismisses the dialog; otherwise it attaches the unit to the main layout,
 * wires the clicks, sizes the sheet and applies dark or light colors. The sheet height is the
 * screen content height, which is recomputed on configuration changes. A window-insets listener on
 * the root view adds the navigation-bar height and pads the sheet for the keyboard. onDestroyView
 * removes the unit from the main layout when the view can still be found.
 */
package com.cyratra.android.deeperdive;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.android.R;
import com.cyratra.android.TBLClassicDeeperDiveFullScreenUnit;
import com.cyratra.android.global_components.ui.bottomsheet.TBLBottomSheetDialogFragment;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLOnClickHelper;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Reflection;

public final class DeeperDiveBottomSheetDialogFragment extends TBLBottomSheetDialogFragment {
    /**
     * Holds the newInstance factory; its private constructor makes this the only instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * The root inflated in onCreateView; setBottomSheetBehavior finds the main layout through it
     * and attaches the insets listener to it.
     */
    private View mRootView;
    private LinearLayout deeperDiveContentLayout;
    private FrameLayout tooltipCard;
    private TextView tooltipDescriptionText;
    private ImageButton closeButton;
    private ImageButton tooltipCloseButton;
    /**
     * Set only by newInstance and never placed in the fragment arguments, so a fragment created
     * any other way has it null and dismisses itself in onViewCreated.
     */
    private TBLClassicDeeperDiveFullScreenUnit tblClassicDeeperDiveFullScreenUnit;
    /**
     * Fixed at creation; it selects the dark or light color set once the views exist.
     */
    private boolean isDarkModeEnabled;
    private static String TAG = Reflection.getOrCreateKotlinClass(DeeperDiveBottomSheetDialogFragment.class).getSimpleName();

    /**
     * Must run after onViewCreated has looked up the views, because every field it touches is
     * assigned there; the light variant mirrors it with dark icons and black text.
     */
    private void applyDarkModeUiColors(){
        closeButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_light);
        deeperDiveContentLayout.setBackground(requireContext().getDrawable(R.drawable.tbl_deeper_dive_bottom_sheet_background_dark));
        tooltipCard.setBackground(requireContext().getDrawable(R.drawable.tbl_deeper_dive_tooltip_background_dark));
        tooltipDescriptionText.setTextColor(requireContext().getColor(android.R.color.white));
        tooltipCloseButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_light);
    }
    private void applyLightModeUiColors(){
        closeButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_dark);
        deeperDiveContentLayout.setBackground(requireContext().getDrawable(R.drawable.tbl_deeper_dive_bottom_sheet_background_light));
        tooltipCard.setBackground(requireContext().getDrawable(R.drawable.tbl_deeper_dive_tooltip_background_light));
        tooltipDescriptionText.setTextColor(requireContext().getColor(android.R.color.black));
        tooltipCloseButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_dark);
    }

    /**
     * Static entry point that forwards to Companion, so Java callers need not go through the
     * companion field.
     */
    public static final DeeperDiveBottomSheetDialogFragment newInstance(TBLClassicDeeperDiveFullScreenUnit unit, boolean isDarkTheme) {
        return Companion.newInstance(unit, isDarkTheme);
    }

    public static final class Companion {
        private Companion() {
        }

        public final DeeperDiveBottomSheetDialogFragment newInstance(TBLClassicDeeperDiveFullScreenUnit unit, boolean isDarkTheme) {
            DeeperDiveBottomSheetDialogFragment dialog = new DeeperDiveBottomSheetDialogFragment();
            dialog.tblClassicDeeperDiveFullScreenUnit = unit;
            dialog.isDarkModeEnabled = isDarkTheme;
            return dialog;
        }
    }

    /**
     * A rotation or resize changes the available height, so the sheet is resized and the insets
     * listener is installed again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setBottomSheetBehavior();
    }

    /**
     * On API 30 and up, takes the current window bounds minus the system-bar insets, which are
     * counted even while the bars are hidden; older versions fall back to the display's full pixel
     * height. Example: bounds height 2400, top inset 80, bottom inset 48 gives 2272.
     */
    public int getScreenContentSize() {
        int screenContentSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = requireActivity().getWindowManager().getCurrentWindowMetrics();
            Insets visibleInsets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            screenContentSize = windowMetrics.getBounds().height() - visibleInsets.top - visibleInsets.bottom;
        } else {
            screenContentSize = getResources().getDisplayMetrics().heightPixels;
        }
        return screenContentSize;
    }

    /**
     * Sets the content layout's height to the screen content height. Then, if the main layout has
     * a ViewGroup parent, installs the insets listener that pads that parent.
     */
    private void setBottomSheetBehavior() {
        ((LinearLayout.LayoutParams) deeperDiveContentLayout.getLayoutParams()).height = getScreenContentSize();
        LinearLayout linearLayout = mRootView.findViewById(R.id.deeper_dive_main_lyt);
        if (linearLayout != null) {
            ViewParent viewParent = linearLayout.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) viewParent;
                // The listener is attached to the root view, but it pads the main layout's parent,
                // which is captured here.
                ViewCompat.setOnApplyWindowInsetsListener(mRootView, (v, insets) -> applyWindowInsets(this, parent, v, insets));
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Lets the dialog window draw behind the system bars, so the insets listener handles
            // the bar and keyboard sizes itself.
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_deeper_dive, container, false);
        // Kept for setBottomSheetBehavior, which also runs from onConfigurationChanged.
        mRootView = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        View view;
        LinearLayout linearLayout;
        super.onDestroyView();
        // Detaches the unit so this layout does not remain its parent; the step is skipped when
        // the unit, the view or the layout is null.
        if (tblClassicDeeperDiveFullScreenUnit != null && (view = getView()) != null && (linearLayout = view.findViewById(R.id.deeper_dive_main_lyt)) != null) {
            linearLayout.removeView(tblClassicDeeperDiveFullScreenUnit);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a unit there is nothing to show, so the dialog closes before any view field is
        // assigned and the rest of this method does not run.
        if (tblClassicDeeperDiveFullScreenUnit == null) {
            TBLLogger.d(TAG, "tblClassicDeeperDiveFullScreenUnit has not been initialized");
            dismiss();
            return;
        }
        // Records the open time on the monotonic clock, which is not affected by wall-clock
        // changes.
        tblClassicDeeperDiveFullScreenUnit.setPageOpenTime(SystemClock.elapsedRealtime());
        deeperDiveContentLayout = view.findViewById(R.id.deeper_dive_content_lyt);
        closeButton = view.findViewById(R.id.deeper_dive_close_button);
        tooltipCard = view.findViewById(R.id.deeper_dive_tooltip_card);
        tooltipDescriptionText = view.findViewById(R.id.deeper_dive_tooltip_description);
        tooltipCloseButton = view.findViewById(R.id.deeper_dive_tooltip_close_button);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tblClassicDeeperDiveFullScreenUnit.setLayoutParams(layoutParams);
        LinearLayout deeperDiveMainLyt = view.findViewById(R.id.deeper_dive_main_lyt);
        deeperDiveMainLyt.addView(tblClassicDeeperDiveFullScreenUnit);
        closeButton.setOnClickListener(v -> dismissAndReportClose(this, v));
        // Runs after deeperDiveContentLayout is assigned, because it reads that layout's params.
        setBottomSheetBehavior();
        view.findViewById(R.id.deeper_dive_beta_badge).setOnClickListener(v -> showTooltip(this, v));
        tooltipCloseButton.setOnClickListener(v -> hideTooltip(this, v));
        view.findViewById(R.id.deeper_dive_explore_more_btn).setOnClickListener(v -> openDiscoverLink(this, v));
        if (isDarkModeEnabled) {
            applyDarkModeUiColors();
        } else {
            applyLightModeUiColors();
        }
    }

    /**
     * Dismisses first, then reports the close event on the unit.
     */
    private static void dismissAndReportClose(DeeperDiveBottomSheetDialogFragment deeperDiveBottomSheetDialogFragment, View view) {
        deeperDiveBottomSheetDialogFragment.dismiss();
        deeperDiveBottomSheetDialogFragment.tblClassicDeeperDiveFullScreenUnit.reportMixpanelCloseEvent();
    }

    /**
     * Example: navigation-bar bottom 48 and keyboard 900. The content height becomes the screen
     * content size plus 48, the horizontal padding takes the bar's left and right insets, and the
     * parent gets bottom padding max(900, 48) = 900, so the keyboard pushes the content up. With
     * the keyboard closed, the padding is 48.
     */
    private static WindowInsetsCompat applyWindowInsets(DeeperDiveBottomSheetDialogFragment deeperDiveBottomSheetDialogFragment, ViewGroup viewGroup, View view, WindowInsetsCompat insets) {
        int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        androidx.core.graphics.Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        int navigationBarHeight = navigationBars.bottom;
        ViewGroup.LayoutParams layoutParams = deeperDiveBottomSheetDialogFragment.deeperDiveContentLayout.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
            int contentHeight = deeperDiveBottomSheetDialogFragment.getScreenContentSize() + navigationBarHeight;
            // The params are reapplied only when the height changed, which avoids a layout request
            // on every insets dispatch.
            if (lp.height != contentHeight) {
                lp.height = contentHeight;
                deeperDiveBottomSheetDialogFragment.deeperDiveContentLayout.setLayoutParams(lp);
            }
        }
        view.setPadding(navigationBars.left, view.getPaddingTop(), navigationBars.right, view.getPaddingBottom());
        viewGroup.setPadding(0, 0, 0, Math.max(imeHeight, navigationBarHeight));
        // Returning CONSUMED stops these insets from being passed on to the root's children.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Opens a fixed page through the click helper, using the fragment's context.
     */
    private static void openDiscoverLink(DeeperDiveBottomSheetDialogFragment deeperDiveBottomSheetDialogFragment, View view) {
        new TBLOnClickHelper().openClickUrl(deeperDiveBottomSheetDialogFragment.requireContext(), "https://discover.example/deeperdive-ai/");
    }

    private static void showTooltip(DeeperDiveBottomSheetDialogFragment deeperDiveBottomSheetDialogFragment, View view) {
        deeperDiveBottomSheetDialogFragment.tooltipCard.setVisibility(View.VISIBLE);
    }

    private static void hideTooltip(DeeperDiveBottomSheetDialogFragment deeperDiveBottomSheetDialogFragment, View view) {
        // GONE rather than INVISIBLE, so the hidden tooltip takes no space.
        deeperDiveBottomSheetDialogFragment.tooltipCard.setVisibility(View.GONE);
    }
}
