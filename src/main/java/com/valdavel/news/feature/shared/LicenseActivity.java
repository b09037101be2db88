/*
 * Shows the license screen from the activity_license layout with a toolbar titled from a string
 * resource. Its back button is made visible here and, when tapped, finishes the screen and then
 * sends an analytics event recording the back tap.
 */
package com.valdavel.news.feature.shared;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;

import d4.ToolbarModel;

import databinding.ActivityLicenseBinding;

@Deprecated
public class LicenseActivity extends AppCompatActivity {

    private ActivityLicenseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_license);
        ToolbarModel toolbarModel = new ToolbarModel(this, getString(R.string.title_license));
        binding.setToolbarModel(toolbarModel);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(backClickListener);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
            // finish only schedules closing, so the activity is still usable here and getString
            // works for the event's category.
            TVBSApplication.getInstance().trackGaEvent("setting_terms_menubar_back", getString(R.string.ga_event_category), "設定_服務條款_回上一頁");
        }
    };
}
