package com.valdavel.news.feature.member.notify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valdavel.news.R
import databinding.FragmentMemberExclusiveBinding

/**
 * The notify-member screen TVBSActivity opens on a NotifyMember event, made by newInstance and
 * handed no arguments. It shows its layout, fragment_member_exclusive.
 */
class NotifyMemberFragment : Fragment() {

    private lateinit var binding: FragmentMemberExclusiveBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_exclusive, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): NotifyMemberFragment {
            return NotifyMemberFragment()
        }
    }
}
