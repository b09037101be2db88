package com.valdavel.news.feature.issuelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentIssueListBinding;

/**
 * The topic list TVBSActivity opens on an IssueTalkList event. Its arguments carry "title", "type"
 * (the topic id), "viewmodel" and "categorylabel"; it shows its layout, fragment_issue_list, with the title.
 */
public class IssueListFragment extends Fragment {

    private FragmentIssueListBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_issue_list, container, false);
        binding.titleView.setText(getArguments().getString("title"));
        return binding.getRoot();
    }
}
