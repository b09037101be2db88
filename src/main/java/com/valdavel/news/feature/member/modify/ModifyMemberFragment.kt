/*
 * Inflates the member edit screen's first page through data binding and returns its root view,
 * keeping no reference to the binding.
 */
package com.valdavel.news.feature.member.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentModifyMainBinding
import com.valdavel.news.R
import androidx.databinding.DataBindingUtil

/**
 * The member edit screen's first page.
 */
class ModifyMemberFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here: the fragment manager places the returned root in the
        // container.
        val binding: FragmentModifyMainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_modify_main, container, false)
        return binding.root
    }
}
