/*
 * Adapter that shows each description string as a numbered row, reusing row views through a
 * ViewHolder kept in the view's tag.
 */
package com.valtavik.permissionlib

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

internal class PermissionAdapter(val context: Context?,val data:List<String>) :BaseAdapter(){
    data class ViewHolder(val textView: TextView)
    override fun getCount()= data.size

    override fun getItem(position: Int): Any {
        // Numbers rows from one, so position 0 holding "Camera" gives "1.Camera".
        return "${position +1}.${data[position]}"
    }

    override fun getItemId(position: Int)= position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        return if(convertView == null){
            val view = View.inflate(context,R.layout.permission_item,null)
            holder = ViewHolder(view.findViewById(R.id.simple_text1))
            view.tag = holder
            view
        }else{
            // Assumes convertView was inflated by this adapter, whose tag is always a ViewHolder.
            holder = convertView.tag as ViewHolder
            convertView
        }.apply {
            // Runs on both new and recycled rows, overwriting any stale text.
            holder.textView.text = "${position+1}.${data[position]}"
        }
    }

}
