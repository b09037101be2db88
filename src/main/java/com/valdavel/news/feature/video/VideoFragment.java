package com.valdavel.news.feature.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentLiveBinding;

/**
 * The live video screen TVBSActivity opens on a Live event. Its arguments carry "title" and "newsid";
 * it shows its layout, fragment_live, with the title.
 */
public class VideoFragment extends Fragment {

    private FragmentLiveBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        binding.titleView.setText(getArguments().getString("title"));
        return binding.getRoot();
    }
}
