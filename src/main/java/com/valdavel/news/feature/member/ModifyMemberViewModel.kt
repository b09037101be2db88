package com.valdavel.news.feature.member

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * State of the member edit screen shared by its pages: the title its toolbar shows.
 */
class ModifyMemberViewModel(application: Application) : AndroidViewModel(application) {
    private val toolbarTitle = MutableLiveData<String>()

    fun getToolbarTitle(): LiveData<String> = toolbarTitle
}
