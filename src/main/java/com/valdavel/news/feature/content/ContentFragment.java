package com.valdavel.news.feature.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import de.greenrobot.event.EventBus;
import databinding.FragmentContentBinding;
import event.NewsTypes;

/**
 * The article screen TVBSActivity opens on the content events. Its arguments carry "newsid",
 * "title" (the item's category), "position", "newslist", "loadmore", "content_type", "api",
 * "nextpageurl" and "bottomsheet"; it shows its layout, fragment_content, with the title. When it
 * closes it posts ContentGone, on which TVBSActivity shows its tab bar again.
 */
public class ContentFragment extends Fragment {

    private FragmentContentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content, container, false);
        binding.titleView.setText(getArguments().getString("title"));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.ContentGone));
    }

    /**
     * TVBSActivity hands an open content screen the bundle of the next item instead of stacking a
     * second one; the screen then shows that item.
     */
    public void refresh(Bundle bundle) {
        binding.titleView.setText(bundle.getString("title"));
    }
}
