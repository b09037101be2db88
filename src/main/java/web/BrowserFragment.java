package web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentOtherBinding;

/**
 * The in-app browser TVBSActivity opens on a Browser event, with the event's bundle as arguments:
 * "url" and "title", and for notification pages also "type" and "id". It shows its layout,
 * fragment_other, with the title, and loads the URL in its web view.
 */
public class BrowserFragment extends Fragment {

    private FragmentOtherBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other, container, false);
        binding.titleView.setText(getArguments().getString("title"));
        binding.webView.loadUrl(getArguments().getString("url"));
        return binding.getRoot();
    }
}
