package com.valdavel.news.main

import android.content.Context
import android.util.Log
import com.valdavel.news.main.repository.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.NewsMenuRepository
import results.Resource

/**
 * The main screen's calls to the news API that run behind it.
 */
class MainPresenter(private val repository: MainRepository) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Fetches the news menu and hands it to NewsMenuRepository, whose hasUpdate then tells whether it changed; a failed
     * fetch leaves the menus as they are. Returns at once: the fetch runs on the IO dispatcher.
     */
    fun updateMenu(context: Context): Job = scope.launch {
        when (val result = repository.getMenus().first()) {
            is Resource.Success -> NewsMenuRepository.getInstance(context).update(result.data)
            else -> Log.w("MainPresenter", "updateMenu: $result")
        }
    }
}
