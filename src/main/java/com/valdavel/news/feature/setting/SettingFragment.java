/*
 * Inflates the settings tab's member layout with data binding, keeps the binding in a field, and
 * returns the binding's root as the fragment's view.
 */
package com.valdavel.news.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentSettingsMemberBinding;

/**
 * The settings tab of TVBSActivity. It shows its layout, fragment_settings_member.
 */
public class SettingFragment extends Fragment {

    private FragmentSettingsMemberBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager itself adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_member, container, false);
        return binding.getRoot();
    }
}
