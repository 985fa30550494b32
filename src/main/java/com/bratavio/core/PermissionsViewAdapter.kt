/*
 * Shows a list of PermissionModel groups, each with a details list of child rows, in an expandable
 * list. Group and child rows are inflated through view bindings only when no recycled view is
 * passed in. A view holder kept in the view's tag lets a recycled row be rebound with the new
 * item's text, icon or arrow without looking its views up again.
 */
package com.bratavio.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

class PermissionsViewAdapter(context: Context, itemList: List<PermissionModel>) : BaseExpandableListAdapter() {

    /**
     * A group position indexes this list and a child position indexes that group's details, so a
     * position out of range throws instead of returning null.
     */
    private val items: List<PermissionModel> = itemList
    private val inflater = LayoutInflater.from(context)
    inner class ItemViewHolder {
        var icon: ImageView? = null
        var text: TextView? = null
    }

    inner class GroupViewHolder {
        var title: TextView? = null
        var indicator: ImageView? = null
        var container: View? = null
    }

    /**
     * These hold only the binding inflated most recently; each row reaches its own views through
     * its holder, not through these fields.
     */
    private lateinit var itemBinding: PermissionDetailViewBinding
    private lateinit var groupBinding: PermissionGroupBinding

    /**
     * TextView reports zero lines until its text has a layout. The icon stays hidden until the
     * text has laid out at least one line.
     */
    private fun updateIconVisibility(holder: ItemViewHolder) {
        if (holder.text!!.lineCount >= 1) {
            holder.icon!!.visibility = View.VISIBLE
        } else {
            holder.icon!!.visibility = View.GONE
        }
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        val holder: ItemViewHolder
        if (convertView == null) {
            itemBinding = PermissionDetailViewBinding.inflate(inflater)
            view = itemBinding.root
            holder = ItemViewHolder()
            holder.icon = itemBinding.icon
            holder.text = itemBinding.titleText
            // The line count is only known once the text has been laid out; one listener per
            // row view, so a rebind of a recycled row adds none.
            holder.text!!.viewTreeObserver.addOnGlobalLayoutListener {
                updateIconVisibility(holder)
            }
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemViewHolder
        }

        // Children must be PermissionDetailModel, or this cast throws. A recycled row keeps the
        // listener it got when inflated, so the icon is rechecked once the new title is laid out.
        val item = getChild(groupPosition, childPosition) as PermissionDetailModel
        holder.text!!.text = item.title
        holder.icon?.setImageDrawable(item.icon)

        return view
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        val holder: GroupViewHolder
        if (convertView == null) {
            groupBinding = PermissionGroupBinding.inflate(inflater)
            view = groupBinding.root

            holder = GroupViewHolder()
            holder.title = groupBinding.title
            holder.indicator = groupBinding.indicator
            holder.container = groupBinding.container
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as GroupViewHolder
        }

        val item = getGroup(groupPosition) as PermissionModel
        holder.title!!.text = item.title

        // An expanded group shows the up arrow and hides its container. A collapsed group shows
        // the down arrow and the container.
        if (isExpanded) {
            holder.indicator?.setImageResource(R.drawable.arrow_up_for_permission)
            holder.container?.visibility = View.GONE
        } else {
            holder.indicator?.setImageResource(R.drawable.arrow_down_for_permission)
            holder.container?.visibility = View.VISIBLE
        }

        return view
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        items[groupPosition].details[childPosition]

    /**
     * Child ids are positions within their own group, so the same id repeats across groups.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildrenCount(groupPosition: Int): Int {
        return items[groupPosition].details.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return items[groupPosition]
    }

    override fun getGroupCount(): Int {
       return items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
       return groupPosition.toLong()
    }

    /**
     * Ids are plain positions, so they are reported as not stable and the list does not tie them
     * to particular items.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child row can be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
