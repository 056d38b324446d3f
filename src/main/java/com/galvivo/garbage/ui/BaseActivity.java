/*
 * Base for the app's activities. Every setContentView overload rebinds ButterKnife views and sets
 * up an optional swipe-refresh view. Loading state is shown on that view's spinner or, when the
 * layout has none, on a lazily created dialog. Requests reported through manageSubscription are
 * tracked by a DisposableManager that is activated on resume and deactivated on pause. A
 * BehaviorSubject emits DESTROY so that streams bound with bindUntilDestroy end with the activity.
 * The status bar style is picked from a style string that subclasses override, and the activity
 * registers with AppManager from onCreate until onDestroy.
 */
package com.galvivo.garbage.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.galvivo.garbage.AppManager;
import com.galvivo.garbage.R;
import com.galvivo.garbage.common.DisposableManager;
import com.galvivo.garbage.presenter.PresenterView;
import com.galvivo.garbage.utils.AppUtils;
import com.galvivo.garbage.utils.ToastUtil;
import com.galvivo.garbage.widget.CommonExceptLayout;
import com.galvivo.garbage.widget.ErrorView;
import com.galvivo.garbage.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class BaseActivity<T extends PresenterView> extends AppCompatActivity implements BaseUi, DisposableManager.Callback, ErrorView {
    /**
     * Every callback and message posted here is removed in onDestroy, so pending work does not run
     * after destruction.
     */
    protected Handler mHandler = new Handler();
    /**
     * Stays null when the layout has no swipe_refresh view; in that case onLoadingChanged falls
     * back to the progress dialog.
     */
    @Nullable
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefresh;
    protected T presenter;
    public CommonExceptLayout exceptLayout;
    private DisposableManager rxManager = new DisposableManager(this);
    private Unbinder unbinder;
    private boolean destroyed;
    /**
     * Exists only from onCreate until onDestroy; outside that window bindUntilDestroy returns
     * null.
     */
    private io.reactivex.subjects.BehaviorSubject<ActivityEvent> lifecycleSubject;

    private ProgressDialog progressDialog;

    /**
     * The dialog is built on the first show, made non-cancelable, and reused; hiding before any
     * show does nothing.
     */
    private void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(BaseActivity.this);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    private void initRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.refresh_scheme);
            // The spinner scales in, starting at 50dp and resting at 74dp, both converted to
            // pixels for this screen.
            mSwipeRefresh.setProgressViewOffset(true, AppUtils.dp2px(getContext(), 50), AppUtils.dp2px(getContext(), 74));
            // The pull gesture starts disabled even though a listener is attached below;
            // subclasses must enable it to allow pull-to-refresh.
            mSwipeRefresh.setEnabled(false);
            setRefreshListener();
        }
    }

    /**
     * 设置下拉刷新监听
     */
    protected void setRefreshListener() {
        // This runs from setContentView, so a presenter assigned after the content is set gets no
        // listener unless this method is called again.
        if (presenter != null && mSwipeRefresh != null) {
            mSwipeRefresh.setOnRefreshListener(new ActivityRefreshListener(this));
        }
    }

    @Override
    public void showMessage(@NonNull CharSequence message, @Nullable Throwable e) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showErrorLayout(Throwable e) {
        if (exceptLayout != null) {
            exceptLayout.showDefaultError();
        }
    }

    @Override
    public void onLoadingChanged(boolean show) {
        // The layout decides the indicator: the refresh spinner if the view exists, otherwise the
        // blocking dialog.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(show);
        } else {
            showProgress(show);
        }
    }

    @Override
    public void manageSubscription(boolean requestStart, boolean cancelable, Disposable disposable, Object requestTag) {
        if (rxManager == null) {
            rxManager = new DisposableManager(this);
        }
        // A request start adds the disposable under its tag; a finish removes it.
        if (requestStart) {
            rxManager.addDisposable(disposable, requestTag);
        } else {
            rxManager.removeDisposable(disposable, requestTag);
        }

    }

    /**
     * 绑定ButterKnife
     */
    public void bindButterKnife() {
        // Every setContentView overload calls this, so the previous bindings are released before
        // binding against the new layout.
        if (unbinder != null)
            unbinder.unbind();
        unbinder = ButterKnife.bind(this);
        initRefresh();
    }

    @Override
    public void showContentLayout(Throwable e) {
        if (exceptLayout != null) {
            exceptLayout.showEmpty();
        }
    }


    @Override
    public <T> com.trello.rxlifecycle3.LifecycleTransformer<T> bindUntilDestroy() {
        if (lifecycleSubject != null) {
            com.orhanobut.logger.Logger.d("取消请求：BaseActivity");
            return com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY);
        } else {
            return null;
        }
    }

    @Override
    public boolean isRequestDisposed() {
        // True once no stream is bound to the lifecycle subject any more.
        return !lifecycleSubject.hasObservers();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 重写该方法设置ImmersionBar是否可用。
     */
    protected boolean isImmersionEnabled() {
        return true;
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
     * 支持的状态栏风格有：
     * <p>
     * STYLE_STATUS_BAR_BLUE：使用默认的状态栏颜色；
     * STYLE_STATUS_BAR_WHITE：表示状态栏为亮色，字体为深色；
     * STYLE_STATUS_BAR_TRANS：表示透明状态栏；
     * STYLE_STATUS_BAR_NONE：表示不自动初始化状态栏设置，子类自己处理；
     * 其他风格：使用getStatusBarColor()返回的状态栏颜色。
     */
    protected void initImmersionBar() {
        // Example: BaseTitleActivity returns STYLE_STATUS_BAR_OTHER, which matches none of the
        // named styles, so the last branch paints its getStatusBarColor value, status_bar_title,
        // with light icons.
        String style = getStatusBarStyle();
        if ("STYLE_STATUS_BAR_NONE".equals(style)) {
            return;
        }

        ImmersionBar mImmersionBar = ImmersionBar.with(this)
                .navigationBarEnable(false);
        // WHITE needs device support for dark status text. Without it, WHITE falls into the else
        // branch, matches neither BLUE nor TRANS, and uses getStatusBarColor with light text.
        if ("STYLE_STATUS_BAR_WHITE".equals(style) && ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarColor(R.color.status_bar_white)
                    .statusBarDarkFont(true);
            // 如果支持虚拟导航键深色图标，就设置
            if (ImmersionBar.isSupportNavigationIconDark()) {
                mImmersionBar.navigationBarDarkIcon(true);
            }
        } else {
            if ("STYLE_STATUS_BAR_BLUE".equals(style)) {
                //使用默认的颜色 设置状态栏颜色
                mImmersionBar.statusBarColor(R.color.status_bar_default);
            } else {
                if ("STYLE_STATUS_BAR_TRANS".equals(style)) {
                    //设置透明状态栏
                    mImmersionBar.transparentStatusBar();
                } else {
                    //使用子类自己设置的颜色 设置状态栏颜色
                    mImmersionBar.statusBarColor(getStatusBarColor());
                }
            }

            mImmersionBar.statusBarDarkFont(false)
                    .navigationBarDarkIcon(false);
        }
        // Nothing built above takes effect until init is called.
        mImmersionBar.init();
    }

    @Override
    public boolean isDestroyed() {
        // Reports this class's own flag, which is set at the start of onDestroy, before the
        // platform's teardown in super.onDestroy.
        return destroyed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The subject is created before the subclass's onCreate body continues, so requests
        // started there can bind to DESTROY.
        lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
    }


    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        destroyed = true;
        // DESTROY is emitted before the subject is dropped, so bound streams end; after this,
        // bindUntilDestroy returns null.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        lifecycleSubject = null;
        presenter = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        mHandler.removeCallbacksAndMessages(null);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with activate in onResume, so the manager is active only while the activity is in
        // the foreground.
        rxManager.deactivate();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rxManager.activate();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Views must exist before ButterKnife binds, so every overload sets the content first and
        // then binds.
        super.setContentView(layoutResID);
        bindButterKnife();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindButterKnife();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindButterKnife();
    }

    /**
     * A dialog created here keeps the default cancelable setting, while one created by
     * showProgress is made non-cancelable; whichever is created first is the one shared.
     */
    public ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());
        }
        return progressDialog;
    }

}
