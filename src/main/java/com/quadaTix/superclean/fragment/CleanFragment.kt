/*
 * Drives the cleaning screen. A scan button starts the view model's garbage scan and the scan view
 * animation. Progress and results come back as ScanResult events on the "GarbageScan" bus channel,
 * and the finished result is kept so it can be posted on "showGarbageInfo" just before
 * GarbageActivity opens. A function list built from three parallel resource arrays routes each tap
 * by comparing the entry's id with string resources, opening media, garbage or cleaning screens.
 * The button's text doubles as state: the scan label starts a scan, any other label opens the
 * garbage details, and a "clean_complete" event resets it to the scan label.
 */
package com.quadaTix.superclean.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.quadaTix.superclean.R
import com.quadaTix.superclean.activity.GarbageActivity
import com.quadaTix.superclean.activity.MediaCleanActivity
import com.quadaTix.superclean.adapter.WrapperBindingAdapter
import com.quadaTix.superclean.clean.CleaningActivity
import com.quadaTix.superclean.clean.ScanResult
import com.quadaTix.superclean.databinding.CleanBinding
import com.quadaTix.superclean.entity.FunctionEntity
import com.quadaTix.superclean.viewmodel.CleanViewModel
import com.quadatix.base.activity.BaseFragment
import com.quadatix.base.divider.HorizontalDivider
import com.quadatix.base.enums.TopBarType
import com.quadatix.commonlibrary.utils.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valtavik.permissionlib.PermissionHelper

/**
 * Description:清理界面
 */
class CleanFragment : BaseFragment<CleanBinding>() {
    /**
     * Assigned in processLogic, and the scan click reads it, so that assignment must happen before
     * any click or the uninitialized lateinit access throws.
     */
    private lateinit var cleanViewModel: CleanViewModel
    /**
     * Stays null until a FINISH result arrives, so opening garbage details before any completed
     * scan posts null.
     */
    private var garbageResult: ScanResult? = null
    private lateinit var functionAdapter: WrapperBindingAdapter<FunctionEntity>

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        initFunction()
        registerScanCallBack()
    }

    /**
     * 注册垃圾扫描回调
     */
    private fun registerScanCallBack() {
        // The fragment is the lifecycle owner, so scan events update the count text and button
        // only while its lifecycle allows delivery.
        LiveEventBus
            .get("GarbageScan", ScanResult::class.java)
            .observe(this) { result: ScanResult ->
                showGarbageScanInfo(result)
            }
    }

    /**
     * 初始化功能相关
     */
    private fun initFunction() {
        mViewBinding.functionList.layoutManager = LinearLayoutManager(requireContext())
        functionAdapter = WrapperBindingAdapter(R.layout.function_list_item)
        mViewBinding.functionList.adapter = functionAdapter
        // Taps resolve by position into the adapter list, which getFunctionData filled in
        // resource-array order.
        functionAdapter.setOnItemClickListener { adapter, view, position -> jumpToActivity(position) }
        mViewBinding.functionList.addItemDecoration(
            HorizontalDivider.getDefault(
                1f,
                ContextCompat.getColor(requireContext(), R.color.color_888888)
            )
        )
        functionAdapter.setList(getFunctionData())
        // After a clean completes, the button goes back to the scan label, the exact text the
        // click handler checks before it starts a new scan instead of opening details.
        LiveEventBus.get("clean_complete", String::class.java).observe(this) {
            Log.e("dbg", "CleanFragment->initFunction->第61行:" + it)
            mViewBinding.garbageCount.text = "清理完成"
            mViewBinding.btnGarbageScanning.isEnabled = true
            mViewBinding.btnGarbageScanning.text = getString(R.string.text_garbage_scan)
        }
    }

    private fun jumpToActivity(position: Int) {
        val item = functionAdapter.getItem(position)
        // A null item is ignored, and an id that matches none of the branches below does nothing.
        if (item != null) {
            val functionId = item.functionId
            // Routing is by equality with these string resources, so entries in the function_id
            // array must match them exactly to open anything.
            if (functionId == getString(R.string.function_id_video))
                MediaCleanActivity.open(requireContext(), getString(R.string.function_id_video))
            else if (functionId == getString(R.string.function_id_picture))
                MediaCleanActivity.open(requireContext(), getString(R.string.function_id_picture))
            else if (functionId == getString(R.string.function_id_weChat))
                openGarbageActivity(getString(R.string.function_id_weChat))
            else if (functionId == getString(R.string.function_id_shadu)) {
                CleaningActivity.start(requireContext(), "病毒查杀中", "查杀完成")
            } else if (functionId == getString(R.string.function_id_wifi))
                CleaningActivity.start(requireContext(), "网络加速中", "加速完成")
            else if (functionId == getString(R.string.function_id_mobile_acceleration))
                CleaningActivity.start(requireContext(), "手机加速中", "加速完成")
        }

    }

    /**
     * 跳转到具体垃圾界面
     */
    fun openGarbageActivity(functionId: String) {
        // The result is posted before the activity is opened.
        LiveEventBus
            .get("showGarbageInfo", ScanResult::class.java)
            .post(garbageResult)
        GarbageActivity.open(requireContext(), functionId)
    }

    override fun setListener() {
        // The scan logic runs only when the list of denied permissions is empty.
        setOnClick(R.id.btn_garbage_scanning) {
            PermissionHelper.checkPermissions(requireContext(), true) { unPermissions, _ ->
                if (unPermissions.size == 0) {
                    // Text comparison selects the action: the scan label starts a scan, while the
                    // details label set on FINISH falls through to opening the details.
                    if (mViewBinding.btnGarbageScanning.text == resources.getString(R.string.text_garbage_scan)) {
                        // The button stays disabled until showGarbageScanInfo sees FINISH or a
                        // clean_complete event arrives, so a second click can't start a scan
                        // mid-scan.
                        mViewBinding.btnGarbageScanning.isEnabled = false
                        cleanViewModel.getPhoneGarbageInfo()
                        mViewBinding.scanView.startScan()
                        mViewBinding.btnGarbageScanning.text = getString(R.string.text_garbage_scanning)
                    } else {
                        // Opens the garbage details with the mobile acceleration id, carrying the
                        // last finished scan result.
                        openGarbageActivity(getString(R.string.function_id_mobile_acceleration))
                    }
                }
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The application-context factory creates the view model, and this fragment is its store
        // owner.
        cleanViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(Utils.getApp())
        )[CleanViewModel::class.java]
    }

    /**
     * 当前界面的功能模块数据
     */
    private fun getFunctionData(): List<FunctionEntity> {
        val dataList: MutableList<FunctionEntity> = ArrayList()
        // The arrays are read in parallel, indexed by the title count. function_id needs at least
        // that many entries or indexing throws, and an icon entry without a resource gives id 0.
        val functionTitle = resources.getStringArray(R.array.function_title)
        val iconArray = resources.obtainTypedArray(R.array.function_item_icon)
        val functionIds = resources.getStringArray(R.array.function_id)
        for (i in functionTitle.indices) {
            val functionId = functionIds[i]
            val title = functionTitle[i]
            val drawableResId = iconArray.getResourceId(i, 0)
            val data = FunctionEntity(functionId, title, drawableResId)
            dataList.add(data)
        }
        // The TypedArray is recycled only after every id is read. The ids are plain ints and stay
        // usable afterward.
        iconArray.recycle()
        return dataList
    }

    override fun getTopBarType(): TopBarType {

        return TopBarType.None
    }

    /**
     * 垃圾扫描结果展示方法
     */
    private fun showGarbageScanInfo(t: ScanResult) {
        // Only SCANNING and FINISH change the UI, and any other scan type is ignored. Only FINISH
        // stores garbageResult, so the details always reflect the last completed scan.
        if (t.scanType == ScanResult.ScanType.SCANNING) {
            //扫描中状态，展示已扫描到的垃圾结果
            mViewBinding.garbageCount.text = t.scanTotalSize
        } else if (t.scanType == ScanResult.ScanType.FINISH) {
            //扫描完成状态
            garbageResult = t
            mViewBinding.garbageCount.text = t.scanTotalSize
            mViewBinding.garbageTitle.text = resources.getString(R.string.text_cleanable_waste)

            // Re-enabling with the details label means the next click opens GarbageActivity rather
            // than rescanning.
            mViewBinding.btnGarbageScanning.isEnabled = true
            mViewBinding.btnGarbageScanning.text = resources.getString(R.string.text_look_garbage_info)
            mViewBinding.scanView.stopScan()
        }
    }

    private lateinit var scanAnimation: ValueAnimator

    private fun startScanAnimation() {
        if (this::scanAnimation.isInitialized) {
            scanAnimation.start()
        } else {
            scanAnimation = ValueAnimator.ofInt(0, 6) // 从 0 到 6 变化，共 7 个数字
            scanAnimation.duration = 1000 // 动画持续时间，单位毫秒
            scanAnimation.repeatCount = ValueAnimator.INFINITE // 动画循环次数，设置为无限循环

            scanAnimation.addUpdateListener { animation ->
                val textArray = resources.getStringArray(R.array.garbage_scanning_text)
                val textIndex = animation.animatedValue as Int
                mViewBinding.btnGarbageScanning.text = textArray[textIndex % textArray.size]
            }

            scanAnimation.start()
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_clean
    }
}
