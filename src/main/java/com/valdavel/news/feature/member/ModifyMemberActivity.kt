/*
 * Hosts the member-edit screen. It places ModifyMemberFragment in member_container and shows the
 * title from ModifyMemberViewModel in the toolbar. The toolbar back button steps back through the
 * fragment back stack before it closes the activity.
 */
package com.valdavel.news.feature.member

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valdavel.news.R
import com.valdavel.news.feature.member.modify.ModifyMemberFragment
import databinding.ActivityModifyMemberBinding

/**
 * 會員專區模組的Activity
 */
class ModifyMemberActivity : AppCompatActivity() {
    lateinit var mBindingView: ActivityModifyMemberBinding
    lateinit var mViewModel: ModifyMemberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_modify_member)

        // Initialize ViewModel
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        // The ViewModel is scoped to this activity, so it survives configuration changes. The same
        // instance is returned to anything that asks for it with this activity as owner.
        mViewModel = ViewModelProvider(this, factory).get<ModifyMemberViewModel>(ModifyMemberViewModel::class.java)

        mBindingView.lifecycleOwner = this

        // 恢復或初始化Fragment
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.member_container, ModifyMemberFragment())
                    .commit()
        } else {
            // 檢查Fragment是否已存在
            val fragment = supportFragmentManager.findFragmentByTag("modify_fragment")
            // If a fragment tagged modify_fragment was restored, one back stack entry is popped.
            // executePendingTransactions then runs that pop at once instead of leaving it queued.
            if (fragment != null) {
                // Fragment已存在時返回上一頁
                supportFragmentManager.popBackStack()
                // 確保返回操作完成
                supportFragmentManager.executePendingTransactions()
            }
        }

        observeViewModel()
        setupBackButton()
    }

    private fun observeViewModel() {
        mViewModel.getToolbarTitle().observe(this) { newToolbarTitle ->
            mBindingView.toolbar.setTitle(newToolbarTitle)
        }
    }

    private fun setupBackButton() {
        val backButton = mBindingView.toolbar.backButton
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener { v: View? ->
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack()
            } else {
                finish()
            }
        }
    }
}
