package com.valdavel.news.feature.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valdavel.news.R
import config.AppSettings

/**
 * The terms or privacy page the sign-up pages open, named by the extra [AppSettings.EXTRA_WEB_TYPE].
 */
class InfoWebView2Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_web_view2)
        title = intent.getStringExtra(AppSettings.EXTRA_WEB_TYPE)
    }
}
