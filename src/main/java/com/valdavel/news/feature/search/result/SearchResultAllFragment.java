package com.valdavel.news.feature.search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentSearchResultAllBinding;

/**
 * The all-results search screen TVBSActivity opens on a SearchResultAll event, with the event's bundle as arguments. It shows its layout, fragment_search_result_all.
 */
public class SearchResultAllFragment extends Fragment {

    private FragmentSearchResultAllBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_all, container, false);
        return binding.getRoot();
    }
}
