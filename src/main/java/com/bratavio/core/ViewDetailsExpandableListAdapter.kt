/*
 * Shows a two-level list where each VulnerableListModel is a group row with its title and an up or
 * down arrow, and each string in its textList is a child row. Each row view is inflated through
 * its binding only when no convertView is given, then reused: a holder stored in the view tag
 * keeps the text and image views, so a recycled row only gets new text and a new icon.
 */
package com.bratavio.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

class ViewDetailsExpandableListAdapter(context: Context, vulnerableListItem: List<VulnerableListModel>): BaseExpandableListAdapter() {
    private val items = vulnerableListItem
    private val inflater = LayoutInflater.from(context)
    /**
     * Reassigned on each new child inflation, so it holds only the most recently inflated row's
     * binding.
     */
    private lateinit var childBinding: ViewDetailsChildListBinding
    private lateinit var  parentBinding: DetailsParentBinding
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // groupPosition indexes items and childPosition indexes that group's textList;
        // out-of-range values throw.
        return items[groupPosition].textList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(groupPosition: Int, childPosition: Int, p2: Boolean, convertView: View?, p4: ViewGroup?): View {

        val view: View
        val itemHolder: ItemViewHolder
        if (convertView == null) {

            childBinding = ViewDetailsChildListBinding.inflate(inflater)
            view = childBinding.root
            itemHolder = ItemViewHolder()
            itemHolder.textView = childBinding.childTitle
            view.tag = itemHolder
        } else {
            view = convertView
            // A reused view carries the ItemViewHolder set as its tag when it was first inflated,
            // so no view lookup is repeated.
            itemHolder = view.tag as ItemViewHolder
        }
        val childItem = getChild(groupPosition, childPosition) as String
        itemHolder.textView!!.text = childItem

        return view
    }
    inner class ItemViewHolder {
        var textView: TextView? = null
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return items[groupPosition].textList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return items[groupPosition]
    }

    override fun getGroupCount(): Int {
        return items.size
    }

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, p3: ViewGroup?): View {

        val view: View
        val groupHolder: GroupViewHolder
        if (convertView == null) {
            parentBinding = DetailsParentBinding.inflateWithDefaults(inflater)
            view = parentBinding.root
            groupHolder = GroupViewHolder()
            groupHolder.titleView = parentBinding.titleView
            groupHolder.arrowView = parentBinding.iconView
            view.tag = groupHolder
        } else {
            view = convertView
            groupHolder = view.tag as GroupViewHolder
        }
        val groupItem = getGroup(groupPosition) as VulnerableListModel
        groupHolder.titleView!!.text= groupItem.title
        // The arrow follows the expansion state, up when the group is open and down when it is
        // closed; both branches set it, so a recycled row never keeps the old icon.
        if (isExpanded) {
            groupHolder.arrowView!!.setImageResource(AppDrawableIds.arrow_up_for_permission)

        } else {
            groupHolder.arrowView!!.setImageResource(AppDrawableIds.arrow_down_for_permission)

        }


        return view
    }
    inner class GroupViewHolder {
        var titleView: TextView? = null
        var arrowView: ImageView? = null
    }

    /**
     * Ids are just positions, so they are reported as not stable.
     */
    override fun hasStableIds() = false

    override fun isChildSelectable(p0: Int, p1: Int) = false
}
