/*
 * Full-screen activity that shows a classic interstitial unit held by the shared
 * InterstitialViewModel from InterstitialViewModelProvider. onCreate inflates the layout and hides
 * the system bars, and finishes at once if no view model or unit was prepared. Otherwise it moves
 * the unit into its frame, blocks back navigation and reports the show event. The unit's close
 * button notifies the view model and finishes the activity. onDestroy detaches the unit, tells the
 * view model the activity closed, and clears the provider so the next interstitial starts from a
 * fresh store.
 */
package com.cyratra.android.interstitial;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyratra.android.R;
import com.cyratra.android.TBLClassicInterstitialUnit;
import com.cyratra.android.utils.TBLLogger;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    private static final String TAG = InterstitialActivity.class.getSimpleName();

    private final InterstitialViewModel viewModel;
    private FrameLayout layout;

    public InterstitialActivity() {
        super();

        // Read once at construction, so the view model must be created through the provider before
        // the activity is launched; one created later is not picked up.
        viewModel = InterstitialViewModelProvider.INSTANCE.getViewModel();
    }
    private void configureImmersiveMode() {
        final View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = decorView.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // Bars stay hidden and reappear only briefly when the user swipes from a screen
                // edge.
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Fallback for older releases that uses the visibility flags for the same sticky
            // immersive effect.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    private void disableBackButton() {
        // An enabled callback that does nothing consumes every back press while the activity is
        // alive, so back never closes the interstitial.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    private void setupInterstitialUnit() {
        // main_interstitial_lyt must be a FrameLayout.
        layout = findViewById(R.id.main_interstitial_lyt);

        if (viewModel != null) {
            TBLClassicInterstitialUnit interstitialUnit = viewModel.getInterstitialUnit();
            if (interstitialUnit != null) {
                interstitialUnit.setDoOnCloseClick(new Function0() {
                    @Override
                    public Object invoke() {
                        viewModel.doOnACloseButtonClick();
                        finish();
                        return Unit.INSTANCE;
                    }
                });

                // A view can have only one parent, so the unit is removed from any earlier
                // container first; otherwise addView would throw IllegalStateException.
                ViewParent parentView = interstitialUnit.getParent();
                if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(interstitialUnit);
                }

                LinearLayout.LayoutParams unitLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                interstitialUnit.setLayoutParams(unitLayoutParams);
                layout.addView(interstitialUnit);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);

        configureImmersiveMode();
        if (viewModel == null || viewModel.getInterstitialUnit() == null) {
            TBLLogger.e(TAG, "InterstitialViewModel not initialized, finishing activity");
            finish();
            return;
        }

        setupInterstitialUnit();
        disableBackButton();
        viewModel.sendDidShowEventAndNotifyListener();
    }

    @Override
    public void onDestroy() {
        if (layout != null) {
            // Detaches the unit so it no longer keeps this destroyed activity's layout as its
            // parent.
            layout.removeView(viewModel != null ? viewModel.getInterstitialUnit() : null);
        }
        if (viewModel != null) {
            viewModel.doOnActivityClose();
        }
        // Runs after doOnActivityClose and drops both the static view model and the store, so the
        // next createViewModel builds a new model.
        InterstitialViewModelProvider.INSTANCE.clear();
        super.onDestroy();
    }

    public static final class Companion {
        // Private constructor to prevent external instantiation
        private Companion() {
        }
    }
}
