/*
 * Shows scan results as a two-level list: each group is a JunkModel from junkItemList, and each
 * child is an entry of that group's detailsList, read by index on every bind. Row views are
 * inflated once, and a holder kept in the view's tag gives recycled rows their subviews. Checkbox
 * and icon taps are forwarded to the JunkActionListener with the row's positions. Checkbox taps
 * then call notifyDataSetChanged so every visible row is rebound from the model.
 */
package com.bratavio.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bratavio.platform.model.BoostHelper
import java.io.File

/**
 * The adapter keeps junkItemList as it was passed in and reads it by position, so changes the
 * listener makes to that list appear after the next rebind.
 */
class JunkExpandableListAdapter(
    context: Context,
    private val junkItemList: List<JunkModel>,
    private var listener: JunkActionListener
) : BaseExpandableListAdapter() {

    /**
     * Both bindings are replaced on every fresh inflation and are used only while a new row is
     * being built; lasting references live in the holders.
     */
    private lateinit var groupBinding: JunkGroupBinding
    private lateinit var itemBinding: ExpandedJunkDataChildBinding

    private val inflater: LayoutInflater = LayoutInflater.from(context)


    /**
     * After the listener handles the tap, all visible rows are rebound, so group and child
     * checkboxes show the model's selected flags again.
     */
    private fun onGroupDeleteClicked(groupPosition: Int) {
        listener.onGroupClick(groupPosition)
        notifyDataSetChanged()

    }

    /**
     * Unlike the checkbox paths, this does not refresh the list, so a model change made by the
     * listener shows only when rows are next rebound.
     */
    private fun onGroupSelectClicked(groupPosition: Int, junkData: JunkModel) {
        listener.onGroupIconClicked(groupPosition, junkData.info, junkData.text)

    }

    private fun onChildDeleteClicked(groupPosition: Int, childPosition: Int) {
        listener.onChildClick(groupPosition, childPosition)
        notifyDataSetChanged()
    }


    /**
     * Set once when a row is inflated and stored in its tag; the nullable fields are asserted
     * non-null in the bind methods.
     */
    inner class GroupViewHolder {
        var rootView: View? = null
        var checkBox: CheckBox? = null
        var iconView: ImageView? = null
        var nameView: TextView? = null
        var arrowView: ImageView? = null
        var countView: TextView? = null
    }

    inner class ItemViewHolder {
        var rootView: View? = null
        var checkBox: CheckBox? = null
        var iconView: ImageView? = null
        var nameView: TextView? = null
        var sizeView: TextView? = null
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return junkItemList[groupPosition].detailsList[childPosition]
    }

    /**
     * Ids are plain positions and hasStableIds is false, so an id names a slot in the list, not a
     * particular junk entry.
     */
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

        val view: View
        val holder: ItemViewHolder

        // Child views are created only in this branch, so a recycled convertView always carries an
        // ItemViewHolder tag.
        if (convertView == null) {

            itemBinding = ExpandedJunkDataChildBinding.inflate(inflater)
            view = itemBinding.root

            holder = ItemViewHolder()
            holder.iconView = itemBinding.iconImage
            holder.nameView = itemBinding.titleText
            holder.sizeView = itemBinding.sizeText
            holder.checkBox = itemBinding.selectCheckBox
            holder.rootView = itemBinding.bgView

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemViewHolder
        }

        val childData = getChild(groupPosition, childPosition) as JunkDetailsUI
        val totalSize = BoostHelper.formatSize(childData.size)
        val unit = BoostHelper.formatBytesShort(childData.size)

        holder.nameView!!.text = childData.name
        // The number and the unit come from two helper calls on the same byte count and are joined
        // with no space between them.
        holder.sizeView!!.text = totalSize + unit
        holder.checkBox!!.isChecked = childData.selected

        // Icon lookup order: an explicit resource, then the APK icon for the special APK id, then
        // the installed app's icon, then the default launcher icon.
        if (childData.iconRes != 0) {
            holder.iconView!!.setImageResource(childData.iconRes)
        } else {
            val icon: Drawable? = if (childData.id == JunkScanner.getObApkId()) {
                JunkScanner.loadApkIcon(childData.name)
            } else {
                // On this path the payload must be a File, since the cast throws
                // ClassCastException for any other payload type.
                AppInfoUtils.getAppIcon(
                    AppController.getAppContext(),
                    JunkScanner.extractPackageName((childData.payload as File)),
                )
            }
            if (icon == null) {
                holder.iconView!!.setImageResource(MiscDrawableIds.temp_ic_default_launcher)
            } else {
                holder.iconView!!.setImageDrawable(icon)
            }
        }

        val sizeText = BoostHelper.formatBytesWithUnit(childData.size)
        holder.nameView!!.text = childData.name

        // The listener is set again on every bind, so a recycled checkbox reports the positions of
        // the row it shows now.
        holder.checkBox?.setOnClickListener {
            onChildDeleteClicked(
                groupPosition,
                childPosition
            )
        }

        // Only the last child of a group shows this view
        val group = getGroup(groupPosition) as JunkModel
        // With 3 children, only childPosition 2 equals size - 1. The GONE branch is needed because
        // a recycled row may still show this view from an earlier last child.
        if (childPosition == group.detailsList.size - 1) {
            holder.rootView!!.visibility = View.VISIBLE
        } else {
            holder.rootView!!.visibility = View.GONE
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return junkItemList[groupPosition].detailsList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return junkItemList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return junkItemList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val view: View
        val holder: GroupViewHolder

        // Same reuse pattern as children: group views are created only here, so a recycled view's
        // tag is always a GroupViewHolder.
        if (convertView == null) {
            groupBinding = JunkGroupBinding.inflate(inflater)
            view = groupBinding.root

            holder = GroupViewHolder()
            holder.checkBox = groupBinding.checkBox
            holder.nameView = groupBinding.nameView
            holder.countView = groupBinding.countView
            holder.arrowView = groupBinding.arrowView
            holder.iconView = groupBinding.iconView
            holder.rootView = groupBinding.rootView

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as GroupViewHolder
        }

        val group = getGroup(groupPosition) as JunkModel
        val totalSize = BoostHelper.formatSize(group.space)
        val unit = BoostHelper.formatBytesShort(group.space)

        holder.nameView!!.text = group.text
        holder.countView!!.text = totalSize + unit
        holder.checkBox!!.isChecked = group.isCheckBox

        // An expanded group shows the up arrow and hides rootView. A collapsed group shows the
        // down arrow and makes rootView visible again.
        if (isExpanded) {
            holder.arrowView?.setImageResource(DrawableRes.arrow_up_for_permission)
            holder.rootView?.visibility = View.GONE

        } else {
            holder.arrowView?.setImageResource(DrawableRes.arrow_down_for_permission)
            holder.rootView?.visibility = View.VISIBLE


        }

        // These lambdas capture this bind's position and group, and they replace the ones attached
        // to the recycled view.
        holder.checkBox?.setOnClickListener { onGroupDeleteClicked(groupPosition) }
        holder.iconView?.setOnClickListener { onGroupSelectClicked(groupPosition, group) }

        return view
    }

    /**
     * Children are always reported as selectable, so the ExpandableListView still delivers child
     * clicks.
     */
    override fun hasStableIds(): Boolean = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true


}
