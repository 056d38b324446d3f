/*
 * Base for the app's fragments. onCreate creates the lifecycle subject and calls initData;
 * onCreateView inflates getLayoutId, binds the views, and wires the optional swipe-refresh view.
 * Loading state goes to that view's spinner or, if the layout has none, to the host BaseActivity.
 * Subscriptions are tracked by a DisposableManager that is active between resume and pause, and
 * onDestroy emits DESTROY to end bound streams. The status bar is applied again whenever the
 * fragment is shown, and page analytics use getPageName.
 */
package com.galvivo.garbage.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.galvivo.garbage.R;
import com.galvivo.garbage.common.DisposableManager;
import com.galvivo.garbage.presenter.PresenterView;
import com.galvivo.garbage.utils.ToastUtil;
import com.galvivo.garbage.widget.CommonExceptLayout;
import com.galvivo.garbage.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends PresenterView> extends SimpleImmersionFragment implements BaseUi, DisposableManager.Callback {
    /**
     * Released and nulled in onDestroyView, because the fragment can outlive its view and bind a
     * new one later.
     */
    protected Unbinder unbinder;
    protected T presenter;
    /**
     * Assigned by a cast in onCreateView, so the host must be a BaseActivity or view creation
     * throws ClassCastException.
     */
    protected BaseActivity activity;
    /**
     * Set in onAttach and kept after detach.
     */
    public Context context;
    protected DisposableManager rxManager = new DisposableManager(this);
    @Nullable
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefresh;
    private io.reactivex.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject;
    /**
     * 缺省页
     */
    public CommonExceptLayout exceptLayout;

    private ProgressDialog progressDialog;


    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Bundle参数
     */
    public abstract void initData();

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Used as the analytics page name; it defaults to the class's simple name, for example
     * "BaseFragment" for an unnamed subclass.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Unlike the activity version, this sets no spinner offset and leaves the pull gesture
     * enabled.
     */
    private void initRefreshLayout() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.refresh_scheme);
            setRefreshListener();
        }
    }

    public void bindViews(View view) {
        if (unbinder != null)
            unbinder.unbind();
        // Binds against the inflated view rather than the activity, so only this fragment's views
        // are found.
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout();
    }

    /**
     * 失败信息提示
     */
    @Override
    public void showMessage(CharSequence message, Throwable e) {
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public void showErrorLayout(Throwable e) {
        if (exceptLayout != null) {
            exceptLayout.showDefaultError();
        }
    }

    @Override
    public void onLoadingChanged(boolean show) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(show);
        } else {
            // Without a refresh view, loading is shown by the host activity, not by this
            // fragment's own dialog.
            showProgress(show);
        }
    }


    @Override
    public void manageSubscription(boolean requestStart, boolean cancelable, Disposable disposable, Object requestTag) {
        if (requestStart) {
            rxManager.addDisposable(disposable, requestTag);
        } else {
            rxManager.removeDisposable(disposable, requestTag);
        }
    }

    @Override
    public void showContentLayout(Throwable e) {
        if (exceptLayout != null) {
            exceptLayout.showEmpty();
        }
    }


    /**
     * 用于非swipeRefreshLayout的加载
     *
     * @param show
     */
    protected void showProgress(boolean show) {
        FragmentActivity activity = getActivity();
        // Hosts that are not a BaseActivity get no loading indicator at all. For a BaseActivity
        // host, the call reaches that activity's onLoadingChanged, which uses its own spinner or
        // dialog.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.onLoadingChanged(show);
        }
    }

    @Override
    public <T> com.trello.rxlifecycle3.LifecycleTransformer<T> bindUntilDestroy() {
        if (lifecycleSubject != null) {
            com.orhanobut.logger.Logger.d("取消请求：BaseFragment");
            // Streams end when onDestroy emits DESTROY, not at onDestroyView, so they may outlive
            // the fragment's views.
            return com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY);
        } else {
            return null;
        }

    }

    @Override
    public boolean isRequestDisposed() {
        // Unlike the activity version, this returns false rather than failing once the subject has
        // been dropped.
        return lifecycleSubject != null && !lifecycleSubject.hasObservers();
    }


    /**
     * 设置SwipeRefresh的listener
     */
    protected void setRefreshListener() {
        // initData runs in onCreate, before onCreateView binds the views. A presenter assigned
        // there is therefore present in time for the listener to be attached.
        if (presenter != null && mSwipeRefresh != null) {
            mSwipeRefresh.setOnRefreshListener(new FragmentRefreshListener(this));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData so that requests started in initData can already bind to
        // DESTROY.
        lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        // The layout is inflated without attaching, because the framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindViews(view);
        return view;
    }

    private boolean destroyed;

    @Override
    public void onDestroy() {
        // Null-checked so a second onDestroy call does not fail; DESTROY is emitted before the
        // subject is dropped.
        if (lifecycleSubject != null) {
            lifecycleSubject.onNext(FragmentEvent.DESTROY);
            lifecycleSubject = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        destroyed = true;
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Nulled after unbinding so that a later bindViews does not unbind the same bindings
        // again, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * 状态栏颜色
     */
    public int getStatusBarColor() {
        return R.color.status_bar_default;
    }

    public String getStatusBarStyle() {
        return "STYLE_STATUS_BAR_BLUE";
    }

    /**
     * 初始化沉浸式 Fragment支持单独设置getStatusBarColor
     * Init immersion bar.
     */
    @Override
    public void initImmersionBar() {
        String style = getStatusBarStyle();
        if ("STYLE_STATUS_BAR_NONE".equals(style)) {
            return;
        }

        // Colour transform, navigation-bar handling and keyboard adjustment are turned off for
        // fragments.
        ImmersionBar mImmersionBar = ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .navigationBarEnable(false)
                .keyboardEnable(false);
        if ("STYLE_STATUS_BAR_WHITE".equals(style) && ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarColor(R.color.status_bar_white)
                    .statusBarDarkFont(true);
            // 如果支持虚拟导航键深色图标，就设置
            if (ImmersionBar.isSupportNavigationIconDark()) {
                mImmersionBar.navigationBarDarkIcon(true);
            }
        } else {
            // Unlike BaseActivity, BLUE here also sets fitsSystemWindows, and it sets the text and
            // icon colours within this branch.
            if ("STYLE_STATUS_BAR_BLUE".equals(style)) {
                //使用默认的颜色 设置状态栏颜色
                mImmersionBar.statusBarColor(R.color.status_bar_default)
                        .statusBarDarkFont(false)
                        .navigationBarDarkIcon(false)
                        .fitsSystemWindows(true);
            } else {
                if ("STYLE_STATUS_BAR_TRANS".equals(style)) {
                    //设置透明状态栏
                    mImmersionBar.transparentStatusBar();
                } else {
                    //使用子类自己设置的颜色 设置状态栏颜色
                    mImmersionBar.statusBarColor(getStatusBarColor());
                }
                mImmersionBar.statusBarDarkFont(false)
                        .navigationBarDarkIcon(false);
            }
        }
        mImmersionBar.init();
    }


    /**
     * 重新显示时重新初始化状态栏
     *
     * @param hidden hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment applies its status bar settings again, because other fragments
        // on the same screen may have changed them.
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        rxManager.deactivate();
        // Paired with onPageStart in onResume, both using the same page name.
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        rxManager.activate();
        MobclickAgent.onPageStart(getPageName());
    }

    public ProgressDialog getProgressDialog() {
        FragmentActivity fragmentActivity = getActivity();
        if (progressDialog == null) {
            // Under a BaseActivity host, both share the host's dialog instance; otherwise the
            // fragment builds its own non-cancelable one.
            if (fragmentActivity instanceof BaseActivity) {
                progressDialog = ((BaseActivity) fragmentActivity).getProgressDialog();
            } else {
                progressDialog = new LoadingDialog(getContext());
                progressDialog.setCancelable(false);
            }
        }
        return progressDialog;
    }

    /**
     * 供子类重写的空方法
     */
    protected void onLazyLoad() {
    }
}
