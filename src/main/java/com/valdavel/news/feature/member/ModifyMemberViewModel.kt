package com.valdavel.news.feature.member

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valdavel.news.R

/**
 * State of the member edit screen shared by its pages: the title its toolbar shows, first the
 * screen's own.
 */
class ModifyMemberViewModel(application: Application) : AndroidViewModel(application) {
    private val toolbarTitle = MutableLiveData(application.getString(R.string.member_modify_title))

    fun getToolbarTitle(): LiveData<String> = toolbarTitle
}
