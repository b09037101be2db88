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

import databinding.FragmentSearchResultBinding;

/**
 * The search result screen TVBSActivity opens on a SearchResult event. Its arguments carry "title",
 * "newsid" and "type"; it shows its layout, fragment_search_result, with the title.
 */
public class SearchResultFragment extends Fragment {

    private FragmentSearchResultBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false);
        binding.titleView.setText(getArguments().getString("title"));
        return binding.getRoot();
    }
}
