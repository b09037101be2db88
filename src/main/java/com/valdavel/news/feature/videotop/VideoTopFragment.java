/*
 * Inflates the live tab's layout with data binding, holds the binding in a field and returns its
 * root as the fragment's view.
 */
package com.valdavel.news.feature.videotop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentLiveTopBinding;

/**
 * The live tab of TVBSActivity. It shows its layout, fragment_live_top.
 */
public class VideoTopFragment extends Fragment {

    private FragmentLiveTopBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_top, container, false);
        return binding.getRoot();
    }
}
