/*
 * Inflates the topics tab's layout with data binding, keeps the binding in a field and returns its
 * root as the fragment's view.
 */
package com.valdavel.news.feature.issue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentIssueBinding;

/**
 * The topics tab of TVBSActivity. It shows its layout, fragment_issue.
 */
public class IssueFragment extends Fragment {

    private FragmentIssueBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_issue, container, false);
        return binding.getRoot();
    }
}
