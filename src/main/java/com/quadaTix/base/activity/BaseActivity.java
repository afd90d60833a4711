/*
 * A base activity whose onCreate runs a fixed sequence of steps that subclasses fill in:
 * before-layout hook, content layout, status bar styling, top bar setup, title, binding lifecycle,
 * then initView, setListener and processLogic. getTopBarType picks the content path. With None,
 * the layout is set directly. With TitleBar or Toolbar, a shared root layout is used, and its two
 * ViewStubs are inflated with the bar and the subclass layout. initContentView fills mTitleBar,
 * mToolbar and mViewBinding, and later steps read them, so each is null when its path does not
 * create it.
 */
package com.quadatix.base.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.quadatix.base.R;
import com.quadatix.base.enums.TopBarType;
import com.quadatix.base.view.TitleBar;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class BaseActivity<ViewBinding extends ViewDataBinding> extends AppCompatActivity implements TitleBar.Delegate {
    protected TitleBar mTitleBar;

    protected ViewBinding mViewBinding;

    protected Toolbar mToolbar;

    /**
     * Returning false skips setStatusBar in onCreate, leaving the window bars as the theme sets
     * them.
     */
    protected boolean openImmersive() {
        return true;
    }
    /**
     * When false, the content is inflated without binding and mViewBinding stays null, so
     * subclasses must look up their views themselves.
     */
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * Chooses between the linear and merge root layouts; both are searched for the title_bar_stub
     * and content_view ids.
     */
    protected boolean isLinear() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classLog("onCreate");
        // Runs before any content view exists, the only point where work that must precede
        // setContentView can go.
        beforeLayoutResourceLoad();
        // A zero layout id skips all content setup, leaving the bar fields and mViewBinding null
        // so the null checks below skip their steps.
        if (getRootLayoutResID() != 0) {
            initContentView();
        }
        // Runs after initContentView because the TitleBar and Toolbar branches pass the
        // already-inflated bar to ImmersionBar.
        if (openImmersive()) {
            setStatusBar();
        }
        if (mTitleBar != null) {
            initTitleBar(mTitleBar);
        }
        if (mToolbar != null) {
            initToolBar(mToolbar);
        }
        setTopBarTitle();
        if (mViewBinding != null) {
            // Makes LiveData used in binding expressions update the views and stop observing with
            // this activity's lifecycle.
            mViewBinding.setLifecycleOwner(this);
        }
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    protected void setStatusBar() {
        TopBarType topType = getTopBarType();
        // TitleBar pads the title bar below the status bar and switches icon colour for dark mode.
        // Toolbar adds a top margin to the toolbar. Any other type hides the navigation bar and
        // goes full screen.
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
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fullScreen(true)
                    .init();
        }
    }

    protected void initContentView() {
        // getTopBarType is queried several times here and in setTopBarTitle, so an override must
        // return the same value each time.
        if (getTopBarType() == TopBarType.None) {
            if (useDataBinding()) {
                // DataBindingUtil.setContentView both inflates and binds. The non-binding branch
                // below does not call onContentViewComplete.
                mViewBinding = DataBindingUtil.setContentView(this, getRootLayoutResID());
                onContentViewComplete(mViewBinding.getRoot());
            } else {
                setContentView(getRootLayoutResID());
            }
        } else if (getTopBarType() == TopBarType.TitleBar) {
            initTitleBarContentView();
        } else if(getTopBarType() == TopBarType.Toolbar) {
            initToolbarContentView();
        }
    }

    protected void initToolbarContentView() {
        setContentView(isLinear() ? R.layout.root_layout_linear : R.layout.root_layout_merge);
        ViewStub topBarStub = findViewById(R.id.title_bar_stub);
        topBarStub.setLayoutResource(R.layout.inc_toolbar);
        // The stub must be inflated before the toolbar id can be found.
        topBarStub.inflate();
        mToolbar = findViewById(R.id.toolbar);
        // Registering the toolbar as the action bar routes its home button to
        // onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        ViewStub contentStub = findViewById(R.id.content_view);
        contentStub.setLayoutResource(getRootLayoutResID());
        // The listener is set before inflate, so the binding exists by the time
        // onContentViewComplete runs.
        contentStub.setOnInflateListener((s, v) -> {
            onContentViewStubComplete(s, v);
        });
        View view = contentStub.inflate();
        onContentViewComplete(view);
    }

    private void onContentViewStubComplete(ViewStub s, View v) {
        if (useDataBinding()) {
            mViewBinding = DataBindingUtil.bind(v);
        }
    }

    /**
     * 子类View创建完成后回调
     *
     * @param contentView
     */
    protected void onContentViewComplete(View contentView) {

    }

    protected void initTitleBarContentView() {
        setContentView(isLinear() ? R.layout.root_layout_linear : R.layout.root_layout_merge);
        ViewStub topBarStub = findViewById(R.id.title_bar_stub);
        topBarStub.setLayoutResource(R.layout.inc_title_bar);
        // The cast requires the root of inc_title_bar to be a TitleBar, since inflate returns that
        // root.
        mTitleBar = (TitleBar)topBarStub.inflate();
        mTitleBar.setDelegate(this);
        ViewStub contentStub = findViewById(R.id.content_view);
        contentStub.setLayoutResource(getRootLayoutResID());
        contentStub.setOnInflateListener((s, v) -> {
            onContentViewStubComplete(s, v);
        });
        View view = contentStub.inflate();
        onContentViewComplete(view);
    }

    /**
     * Defaults to TitleBar, so subclasses get the title bar layout unless they override this.
     */
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    public void setTopBarTitle() {
        if (getTopBarType() == TopBarType.None) {
            // With no custom bar, the title goes to the activity window title.
            super.setTitle(getTopBarTitle());
        } else if (getTopBarType() == TopBarType.TitleBar) {
            mTitleBar.setTitleText(getTopBarTitle());
        } else if (getTopBarType() == TopBarType.Toolbar) {
            // The toolbar title is shown in its own tool_bar_title TextView rather than through
            // Toolbar.setTitle.
            TextView titleTv = mToolbar.findViewById(R.id.tool_bar_title);
            titleTv.setText(getTopBarTitle());
        }
    }

    @Override
    public void onClickRightCtv() {

    }

    protected String getTopBarTitle() {
        return null;
    }

    protected void beforeLayoutResourceLoad() {

    }

    protected void initTitleBar(TitleBar titleBar) {

    }

    protected void initToolBar(Toolbar toolbar) {

    }

    protected abstract int getRootLayoutResID();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    public void onClickLeftCtv() {
        // The title bar's left button acts as back.
        onBackPressed();
    }

    @Override
    public void onClickTitleCtv() {

    }

    @Override
    public void onClickRightSecondaryCtv() {

    }

    protected void setOnClick(int viewId, Consumer consumer) {
        View view = findViewById(viewId);
        setOnClick(view, consumer);
    }


    protected void setOnClick(View view, Consumer consumer) {
        // throttleFirst passes the first click and drops the rest for 500 ms. For example, taps at
        // 0, 200 and 600 ms deliver only 0 and 600.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the Up arrow of the action bar set up for the Toolbar type.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void classLog(String loggerText) {
        // Logs at error level, with the subclass's simple name as the tag.
        Log.e(getClass().getSimpleName(),"================== " + loggerText);
    }

    /**
     * 获取Activity的根View
     */
    public View getContentView() {
        // 获取到根 Layout
        ViewGroup rootLayout = getRootView();
        // 获取到添加到根 Layout 中的 ContentView
        return rootLayout.getChildAt(0);
    }

    public ViewGroup getRootView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    private boolean isAutoCloseKeyboard() {
        return true;
    }

}
