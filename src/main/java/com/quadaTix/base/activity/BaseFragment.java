/*
 * The fragment counterpart of the base activity, using the same stub-based root layouts and
 * binding hooks, with None as its default top bar. onCreateView builds the view tree and then
 * calls initInjectView. onViewCreated runs the bar hooks and initView and ties the binding to the
 * view lifecycle. onActivityCreated then calls processLogic before setListener, the reverse of the
 * activity's order. initImmersionBar is empty, and setStatusBar is not called anywhere in this
 * class.
 */
package com.quadatix.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.quadatix.base.R;
import com.quadatix.base.enums.TopBarType;
import com.quadatix.base.view.TitleBar;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment<ViewBinding extends ViewDataBinding> extends SimpleImmersionFragment implements TitleBar.Delegate {
    /**
     * Null before onCreateView runs, and always null when useDataBinding returns false.
     */
    public ViewBinding mViewBinding;
    protected TitleBar mTitleBar;
    protected Toolbar mToolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return initContentView(inflater, container);
    }

    private View initContentView(LayoutInflater inflater, ViewGroup container) {
        View view = null;
        if (getTopBarType() == TopBarType.None) {
            view = initNoTitleBarContentView(inflater, container);
        } else if (getTopBarType() == TopBarType.TitleBar) {
            view = initTitleBarContentView(inflater, container);
        } else if (getTopBarType() == TopBarType.Toolbar) {
            view = initToolbarContentView(inflater, container);
        }
        // initInjectView runs once the view tree and binding exist, before onViewCreated and
        // therefore before setListener.
        initInjectView();
        return view;
    }

    /**
     * Does nothing for the None type. Unlike the activity, the Toolbar type uses Toolbar.setTitle.
     */
    public void setTitle(CharSequence title) {
        if (getTopBarType() == TopBarType.TitleBar) {
            mTitleBar.setTitleText(title);
        } else if (getTopBarType() == TopBarType.Toolbar) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void onClickLeftCtv() {
        // getActivity is null once the fragment is detached. The left button finishes the whole
        // host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void setOnClick(int viewId, Consumer consumer) {
        // getView is non-null only after onCreateView has returned, which holds when setListener
        // is called from onActivityCreated.
        View view = findViewById(getView(), viewId);
        setOnClick(view, consumer);
    }


    protected void setOnClick(View view, Consumer consumer) {
        // Same 500 ms throttle as the activity helper; only the first click in each window reaches
        // the consumer, on the main thread.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Left empty, so SimpleImmersionFragment applies no bar styling unless a subclass overrides
     * this.
     */
    @Override
    public void initImmersionBar() {

    }
    /**
     *  注入初始化,在setListener之前调用
     */
    protected void initInjectView() {
    }

    /**
     * 初始化 titleBar
     *
     * @param titleBar
     */
    protected void initTitleBar(TitleBar titleBar) {

    }

    @Override
    public void onClickRightSecondaryCtv() {

    }

    /**
     * 初始化 toolBar
     *
     * @param toolbar
     */
    protected void initToolBar(Toolbar toolbar) {

    }
    protected View initTitleBarContentView(LayoutInflater inflater, ViewGroup container) {
        // The non-linear choice uses a fragment frame layout instead of the activity's merge root.
        // The tree is inflated with attachToRoot false so the fragment manager can attach it.
        View view = inflater.inflate(isLinear() ? R.layout.root_layout_linear : R.layout.layout_fragment_root_frame, container, false);
        ViewStub topBarStub = findViewById(view, R.id.title_bar_stub);
        topBarStub.setLayoutResource(R.layout.inc_title_bar);
        topBarStub.inflate();
        // Unlike the activity, the title bar is found by its titleBar id after inflation, not cast
        // from the inflate result.
        mTitleBar = findViewById(view, R.id.titleBar);
        mTitleBar.setDelegate(this);
        ViewStub contentStub = findViewById(view, R.id.content_view);
        contentStub.setLayoutResource(getRootLayoutResID());
        // The listener is set before inflate so mViewBinding is ready before onViewCreated.
        contentStub.setOnInflateListener(( stub, inflate) -> {
            onContentViewStubComplete(stub, inflate);
        });
        contentStub.inflate();
        return view;
    }

    protected void onContentViewStubComplete(ViewStub stub, View inflate) {
        if (useDataBinding()) {
            mViewBinding = DataBindingUtil.bind(inflate);
        }
    }

    /**
     * Defaults to None, unlike the activity's TitleBar default.
     */
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    protected View initNoTitleBarContentView(LayoutInflater inflater, ViewGroup container) {

        if (useDataBinding()) {
            // The binding is inflated unattached; the fragment manager adds the returned root to
            // the container.
            mViewBinding = DataBindingUtil.inflate(inflater, getRootLayoutResID(), container, false);
        }
        // The binding's own root is returned, so the bound views are the ones shown.
        return useDataBinding() ? mViewBinding.getRoot() : inflater.inflate(getRootLayoutResID(), container, false);
    }

    protected boolean useDataBinding() {
        return true;
    }

    protected boolean isLinear() {
        return true;
    }

    /**
     * The generic return is an unchecked cast; a wrong target type fails with ClassCastException
     * at the caller's assignment.
     */
    protected final <VT extends View> VT findViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }

    protected final <VT extends View> VT findViewById(int id) {
        // Returns null before the view exists or after it is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }
    protected <T extends  Activity> T getHostActivity() {
        return (T) getActivity();
    }

    /**
     * Compares exact runtime classes, so a host that subclasses tClass gives false.
     */
    public <T>boolean isExactHostActivity(Class<T> tClass) {
        return getHostActivity().getClass() == tClass;
    }

    protected View initToolbarContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(isLinear() ? R.layout.root_layout_linear : R.layout.layout_fragment_root_frame, container, false);
        ViewStub topBarStub = findViewById(view, R.id.title_bar_stub);
        topBarStub.setLayoutResource(R.layout.inc_toolbar);
        topBarStub.inflate();
        mToolbar = findViewById(view, R.id.toolbar);
        ViewStub contentStub = findViewById(view, R.id.content_view);
        contentStub.setLayoutResource(getRootLayoutResID());
        contentStub.setOnInflateListener(( stub, inflate) -> {
            onContentViewStubComplete(stub, inflate);
        });
        contentStub.inflate();
        // The toolbar is not made the action bar here. setHasOptionsMenu(true) only lets this
        // fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // processLogic runs before setListener, so listeners are not yet attached while it runs.
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mTitleBar != null) {
            initTitleBar(mTitleBar);
        }
        if (mToolbar != null) {
            initToolBar(mToolbar);
        }
        initView(view, savedInstanceState);
        if (mViewBinding != null) {
            // The view lifecycle owner stops binding observers when the view is destroyed, even if
            // the fragment instance is kept.
            mViewBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
    }

    protected void setStatusBar() {
        TopBarType topType = getTopBarType();
        if (topType == TopBarType.TitleBar) {
            ImmersionBar.with(this)
                    .titleBar(mTitleBar)
                    .autoDarkModeEnable(true)
                    .init();
        } else if (topType == TopBarType.Toolbar) {
            ImmersionBar.with(this)
                    .titleBarMarginTop(mToolbar)
                    .init();
        } else {
            // The None branch only goes full screen; unlike the activity, it does not hide the
            // navigation bar.
            ImmersionBar.with(this)
                    .fullScreen(true)
                    .init();
        }
    }


    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected abstract int getRootLayoutResID();

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    public void onClickTitleCtv() {

    }

    @Override
    public void onClickRightCtv() {

    }

    /**
     * Permission results are dropped here; subclasses must override this to act on them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
