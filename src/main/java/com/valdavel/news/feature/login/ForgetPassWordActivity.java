/*
 * Shows the forgotten-password layout as the activity's content once it is created.
 */
package com.valdavel.news.feature.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valdavel.news.R;

/**
 * The forgotten-password page the login page opens.
 */
public class ForgetPassWordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must be created before setContentView is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
    }
}
