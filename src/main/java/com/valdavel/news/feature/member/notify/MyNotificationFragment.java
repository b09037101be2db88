package com.valdavel.news.feature.member.notify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdavel.news.R;

import databinding.FragmentMyNotifcationBinding;

/**
 * The my-notifications screen TVBSActivity opens on a MyNotifcation event, with the event's bundle as arguments. It shows its layout, fragment_my_notifcation.
 */
public class MyNotificationFragment extends Fragment {

    private FragmentMyNotifcationBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_notifcation, container, false);
        return binding.getRoot();
    }
}
