package com.valdavel.news.feature.author;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentTalkBinding;

/**
 * The author screen TVBSActivity opens on an AuthorInfo event, with the event's bundle as arguments. It shows its layout, fragment_talk.
 */
public class AuthorFragment extends Fragment {

    private FragmentTalkBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talk, container, false);
        return binding.getRoot();
    }
}
