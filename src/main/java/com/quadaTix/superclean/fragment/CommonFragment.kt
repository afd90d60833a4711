/*
 * Shows a fixed list of optimization suggestions on the tools screen. initSuggestion sets up the
 * RecyclerView with a thin divider and a binding adapter. getSuggestionData builds each entry from
 * the title, description and icon resource arrays, read in parallel by index. No click handling or
 * view-model logic is attached.
 */
package com.quadaTix.superclean.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.quadaTix.superclean.R
import com.quadaTix.superclean.adapter.WrapperBindingAdapter
import com.quadaTix.superclean.databinding.CommonBinding
import com.quadaTix.superclean.entity.SuggestionEntity
import com.quadatix.base.activity.BaseFragment
import com.quadatix.base.divider.HorizontalDivider

/**
 * Description:工具界面
 */
class CommonFragment : BaseFragment<CommonBinding>() {
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        initSuggestion()
    }

    /**
     * 重要提醒
     */
    private fun initSuggestion() {
        mViewBinding.suggestionList.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.suggestionList.addItemDecoration(
            HorizontalDivider.getDefault(
                0.5f,
                ContextCompat.getColor(requireContext(), R.color.color_d8d8d8)
            )
        )
        // apply attaches the adapter to the list before setList supplies its rows.
        val adapter = WrapperBindingAdapter<SuggestionEntity>(R.layout.optimization_suggestions_list_ite).apply {
            mViewBinding.suggestionList.adapter = this
        }
        adapter.setList(getSuggestionData())
    }

    /**
     * 封装列表数据
     */
    private fun getSuggestionData(): List<SuggestionEntity> {
        val dataList: MutableList<SuggestionEntity> = ArrayList()
        val titleArray = resources.getStringArray(R.array.suggestions_title)
        val describeArray = resources.getStringArray(R.array.suggestions_describe)
        val iconArray = resources.obtainTypedArray(R.array.suggestions_icon)
        // The loop follows the title array, so suggestions_describe must have at least as many
        // entries or indexing throws. An icon entry without a resource yields id 0.
        for (i in titleArray.indices) {
            val title = titleArray[i]
            val describe = describeArray[i]
            val iconDrawable = iconArray.getResourceId(i, 0)
            dataList.add(SuggestionEntity(title, describe, iconDrawable))
        }
        // The TypedArray is recycled once all icon ids are read, and the extracted int ids stay
        // valid after recycling.
        iconArray.recycle()
        return dataList
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_common
    }

    override fun setListener() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }


}
