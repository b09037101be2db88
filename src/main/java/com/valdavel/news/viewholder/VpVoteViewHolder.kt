/*
 * Shows a list of DynamicItem entries as a horizontal strip inside one row of an outer list,
 * feeding them to a VoteItemAdapter created once per holder. The init block sets padding, spacing
 * and a plain horizontal layout manager. Each bindItems call then installs
 * PeekingLinearLayoutManager when there is more than one item, so each card is narrower than the
 * strip and the next card shows at the edge.
 */
package com.valdavel.news.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavel.news.R
import com.valdavel.news.model.bean.DynamicItem
import databinding.ItemVpVoteBinding
import adapters.VoteItemAdapter
import decoration.HorizontalSpaceItemDecoration

class VpVoteViewHolder(private val binding: ItemVpVoteBinding) : RecyclerView.ViewHolder(binding.root) {
    private var adapter: VoteItemAdapter = VoteItemAdapter()
    init {
        // Padding with clipping off lets the first card start 16dp in, while scrolled cards can
        // still draw across that padding.
        binding.recyclerView.setClipToPadding(false)
        binding.recyclerView.setPadding(binding.recyclerView.resources.getDimension(R.dimen.dp_16).toInt(), 0, 0, 0)
        binding.recyclerView.addItemDecoration(
            HorizontalSpaceItemDecoration(
                itemView.context,
                R.dimen.dp_16
            )
        )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    fun bindItems(list: List<DynamicItem>?) {
        adapter.setData(list)
        // Null, empty or single-item lists take the else branch, which only acts when a peeking
        // manager is still installed from an earlier bind.
        if(list != null && list.size>1)
            binding.recyclerView.layoutManager = PeekingLinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        else if (binding.recyclerView.layoutManager is PeekingLinearLayoutManager) {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // Recycled views keep the shortened width in their layout params, so the pool is
            // cleared and the plain manager builds fresh full-size views.
            binding.recyclerView.recycledViewPool.clear()
        }
        binding.executePendingBindings()
    }

     class PeekingLinearLayoutManager : LinearLayoutManager{

        /**
         * Share of the available width, or height when vertical, given to each child: a 1000px
         * strip with 40px padding yields 768px cards.
         */
        private val peekRatio = 0.8f

        constructor(context: Context?, orientation: Int, reverseLayout: Boolean):super(context,orientation,reverseLayout){}
        constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes) {
        }
        private fun availableWidth(): Int {
            return width - paddingStart - paddingEnd
        }

        private fun availableHeight(): Int {
            return height - paddingTop - paddingBottom
        }

        /**
         * Each generate override passes through here, so every child gets the peek size however
         * its params were created; the params are changed in place.
         */
        private fun applyPeekSize(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
            when (orientation) {
                HORIZONTAL -> {
                    // 設定寬度
                    params.width = (availableWidth() * peekRatio).toInt()
                }
                VERTICAL -> {
                    // 設定高度
                    params.height = (availableHeight() * peekRatio).toInt()
                }
            }
            return params
        }

        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return super.generateDefaultLayoutParams().apply { applyPeekSize(this) }
        }

        override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
            return super.generateLayoutParams(lp).apply { applyPeekSize(this) }
        }

        override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
            return super.generateLayoutParams(context, attrs).apply { applyPeekSize(this) }
        }

    }

}
