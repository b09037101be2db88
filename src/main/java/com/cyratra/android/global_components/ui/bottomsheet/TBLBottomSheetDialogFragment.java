package com.cyratra.android.global_components.ui.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cyratra.android.R;

/**
 * Base of the SDK's bottom sheets: a dialog fragment whose dialog is a TBLBottomSheetDialog, so
 * the fragment's view sits at the bottom of the screen.
 */
public class TBLBottomSheetDialogFragment extends DialogFragment {
    @Override
    public int getTheme() {
        return R.style.TBLBottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TBLBottomSheetDialog(requireContext(), getTheme());
    }
}
