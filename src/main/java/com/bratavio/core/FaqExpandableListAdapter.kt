/*
 * Feeds a two-level expandable list of FAQ entries: each FaqItem is a group showing its number and
 * question, and each entry of its answerList is a child row that may also show four range rows.
 * Views are inflated through view bindings once and then recycled, with a holder stored in the
 * view tag so later calls reuse the bound views instead of looking them up again. Group and child
 * ids are plain positions.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class FaqExpandableListAdapter(private val context: Context, private val itemList: List<FaqItem>) : BaseExpandableListAdapter() {
    /**
     * Points at the binding of whichever child view is being filled; getChildView sets it on every
     * call, from a fresh inflate or from the recycled holder, before any range row is written.
     */
    private lateinit var itemBinding: ChildItemBinding
    /**
     * Only set when a group view is inflated; recycled group views are reached through
     * GroupViewHolder instead.
     */
    private lateinit var groupBinding: FaqsParentListBinding
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Throws IndexOutOfBoundsException if either position is outside its list.
        return itemList[groupPosition].answerList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ItemViewHolder
        var view: View

        if (convertView == null) {
            itemBinding = ChildItemBinding.inflate(inflater)
            view = itemBinding.root
            holder = ItemViewHolder().apply {
                textView = itemBinding.titleText
                container = itemBinding.container
                binding = itemBinding
            }
            // The holder rides on the view tag so the else branch can recover it when the list
            // hands this view back as convertView.
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemViewHolder
            // Restoring the binding from the holder makes the range rows below get written into
            // this recycled view rather than into the last inflated one.
            itemBinding = holder.binding
        }

        // The cast assumes every answerList entry is a FaqSubItemModel; anything else throws
        // ClassCastException.
        val answer = getChild(groupPosition, childPosition) as FaqSubItemModel
        holder.textView.text = answer.text

        // Both branches set visibility because a recycled row that last showed a range answer
        // would otherwise keep showing the ranges.
        if (answer.showRange) {
            holder.container.visibility = View.VISIBLE

            itemBinding.rangeLow.icon.setImageResource(DrawableIds.range_low)
            itemBinding.rangeLow.label.text = context.getString(StringRes.low)
            (itemBinding.rangeLow as RangeRowBinding).rangeText.text = context.getString(RangeStrings.range_1)

            itemBinding.rangeMedium.icon.setImageResource(DrawableIds.range_medium)
            itemBinding.rangeMedium.label.text = context.getString(StringRes.medium)
            (itemBinding.rangeMedium as RangeRowBinding).rangeText.text = context.getString(RangeStrings.range_2)

            itemBinding.rangeGood.icon.setImageResource(DrawableIds.range_good)
            itemBinding.rangeGood.label.text = context.getString(StringRes.good)
            (itemBinding.rangeGood as RangeRowBinding).rangeText.text = context.getString(RangeStrings.range_3)

            itemBinding.rangeExcellent.icon.setImageResource(DrawableIds.range_excellent)
            itemBinding.rangeExcellent.label.text = context.getString(StringRes.excellent)
            (itemBinding.rangeExcellent as RangeRowBinding).rangeText.text = context.getString(RangeStrings.range_4)
        } else {
            holder.container.visibility = View.GONE
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return itemList[groupPosition].answerList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return itemList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return itemList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: GroupViewHolder
        var view: View

        if (convertView == null) {
            groupBinding = FaqsParentListBinding.inflate(inflater)
            view = groupBinding.root
            holder = GroupViewHolder().apply {
                titleView = groupBinding.titleText
                numberView = groupBinding.questionText
                arrowView = groupBinding.arrowIcon
                contentView = groupBinding.divider
            }
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as GroupViewHolder
        }

        val parentItem = getGroup(groupPosition) as FaqItem
        holder.titleView.text = parentItem.question
        // Numbering is one-based: groupPosition 0 shows "1." and groupPosition 4 shows "5.".
        holder.numberView.text = "${groupPosition + 1}."

        // An expanded group shows the up arrow and hides its divider, a collapsed one the down
        // arrow and the divider; the ?. calls do nothing when a holder view is null.
        if (isExpanded) {
            holder.arrowView?.setImageResource(AppDrawableIds.arrow_up_for_permission)
            holder.contentView?.visibility = View.GONE
        } else {
            holder.arrowView?.setImageResource(AppDrawableIds.arrow_down_for_permission)
            holder.contentView?.visibility = View.VISIBLE
        }

        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Ids are positions, so they shift when itemList changes order; false tells the list not to
     * rely on them across data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    inner class ItemViewHolder {
        lateinit var binding: ChildItemBinding
        lateinit var container: ConstraintLayout
        lateinit var textView: TextView
    }

    inner class GroupViewHolder {
        var contentView: View? = null
        var arrowView: ImageView? = null
        lateinit var numberView: TextView
        lateinit var titleView: TextView
    }
}
