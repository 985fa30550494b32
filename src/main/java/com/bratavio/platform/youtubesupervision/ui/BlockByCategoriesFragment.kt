package com.bratavio.platform.youtubesupervision.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AppResources
import com.bratavio.core.BlockedChannelModel
import com.bratavio.core.DataBindingBase2
import com.bratavio.core.DrawableResources2
import com.bratavio.core.FragmentBlockByCategoriesBinding
import com.bratavio.core.LayoutIdentifiers
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

/**
 * Block by categories: the YouTube video categories, each with its block mark, and a select-all
 * box. Tapping a row's mark blocks or unblocks that category at once, under its display name,
 * which is what YoutubeSupervisionHelper.isCategoryBlocked matches.
 */
class BlockByCategoriesFragment : Fragment() {
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private lateinit var binding: FragmentBlockByCategoriesBinding
    private val rows = mutableListOf<BlockedChannelModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlockByCategoriesBinding.inflate(inflater, container, false, DataBindingUtil.getDefaultComponent())
        requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeSupervisionInfo)?.visibility = View.GONE
        requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeControlToolbarSetting)?.visibility = View.GONE
        val blocked = viewModel.getBlockedCategories()
        for (name in resources.getStringArray(AppResources.youtube_video_categories_arr)) {
            rows.add(BlockedChannelModel(DrawableResources2.ic_crime_and_violence_category_icon, name, blocked.contains(name), 0))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = CategoryAdapter()
        binding.checkBox.isChecked = rows.all { it.isBlocked }
        binding.checkBox.setOnClickListener {
            rows.forEach { setBlocked(it, binding.checkBox.isChecked) }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        return binding.root
    }

    private fun setBlocked(row: BlockedChannelModel, blocked: Boolean) {
        row.isBlocked = blocked
        viewModel.setBlockedCategory(row.title, blocked)
    }

    private inner class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.Holder>() {
        inner class Holder(val item: DataBindingBase2) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingBase2.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.item.setViewModel(row)
            holder.item.executePendingBindings()
            holder.item.blockedImg.setImageResource(
                if (row.isBlocked) DrawableResources2.ic_blocked_icon else DrawableResources2.ic_unblocked_icon
            )
            holder.item.blockedImg.setOnClickListener {
                setBlocked(row, !row.isBlocked)
                binding.checkBox.isChecked = rows.all { it.isBlocked }
                notifyItemChanged(position)
            }
        }
    }
}
