/*
 * Dialog that places every content view inside the bottom_sheet_content LinearLayout of the
 * dialog_bottom_sheet container before handing it to AppCompatDialog. All three setContentView
 * overloads route through wrapContent, so the raw view is never set directly as the dialog
 * content. On creation the window is stretched to full screen with a transparent status bar, and
 * the window draws the system bar backgrounds.
 */
package com.cyratra.android.global_components.ui.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cyratra.android.R;

import androidx.appcompat.app.AppCompatDialog;

public class TBLBottomSheetDialog extends AppCompatDialog {

    public TBLBottomSheetDialog(@NonNull Context context) {
        // Unlike the themed constructor, this one does not request Window.FEATURE_NO_TITLE.
        super(context, 0);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(wrapContent(view));
    }

    @Override
    public void setContentView(@NonNull View view, @NonNull ViewGroup.LayoutParams layoutParams) {
        super.setContentView(wrapContent(view), layoutParams);
    }

    /**
     * Inflates the bottom sheet container layout and places the given view inside its
     * content area.
     *
     * @param view Content view.
     * @return Container view holding the content.
     */
    private View wrapContent(View view) {
        LayoutInflater inflater = getLayoutInflater();
        View containerView = inflater.inflate(R.layout.dialog_bottom_sheet, null);
        LinearLayout bottomSheetLayout = containerView.findViewById(R.id.bottom_sheet_content);
        // Fails fast with a clear message if the container resource lacks the content id, instead
        // of a NullPointerException at addView.
        if (bottomSheetLayout == null) {
            throw new IllegalStateException("The layout R.layout.dialog_bottom_sheet must contain a view with id R.id.bottom_sheet_content");
        }

        //Add view (if exist)
        if (view != null) {
            bottomSheetLayout.addView(view);
        }
        return containerView;
    }



    /**
     * Also removes the title area. Window features must be requested before content is set, which
     * is why this happens in the constructor.
     */
    public TBLBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // MATCH_PARENT in both directions makes the dialog window cover the whole screen
            // rather than wrap its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

    }


    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, so the resource root's layout_ attributes are dropped and
        // the LinearLayout's default params apply when wrapContent adds it.
        View view = inflater.inflate(layoutResID, null);
        super.setContentView(wrapContent(view));
    }

}
