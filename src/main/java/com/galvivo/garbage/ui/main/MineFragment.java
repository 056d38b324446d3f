/*
 * Settings screen with feedback, rate-the-app, update check, cache clearing and about rows, each
 * routed by view id through click. onResume refreshes the cache-size label and marks the update
 * row when the stored latest version is newer. Clearing runs as a chain: click checks the size,
 * the confirmation dialog calls clearCacheAsync, ClearCacheSource wipes the cache on an I/O
 * thread, and CacheClearedConsumer updates the label and closes the progress dialog on the main
 * thread.
 */
package com.galvivo.garbage.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvivo.garbage.R;
import com.galvivo.garbage.presenter.DetailPresenter;
import com.galvivo.garbage.service.UiContract;
import com.galvivo.garbage.ui.AboutActivity;
import com.galvivo.garbage.ui.BaseFragment;
import com.galvivo.garbage.update.UpdateHelper;
import com.galvivo.garbage.utils.Analytics;
import com.galvivo.garbage.utils.AppUtils;
import com.galvivo.garbage.utils.CacheUtil;
import com.galvivo.garbage.utils.DialogUtil;
import com.galvivo.garbage.utils.FeedbackUtil;
import com.galvivo.garbage.utils.PreferenceUtil;
import com.galvivo.garbage.utils.RippleUtil;
import com.galvivo.garbage.utils.ToastUtil;
import com.galvivo.garbage.widget.SettingItemView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class MineFragment extends BaseFragment<DetailPresenter> implements UiContract {


    @BindView(R.id.item_feedback)
    SettingItemView itemFeedback;
    @BindView(R.id.item_praise)
    SettingItemView itemPraise;
    @BindView(R.id.item_update)
    SettingItemView itemCheckUpdate;
    @BindView(R.id.item_cache)
    SettingItemView itemClearCache;
    @BindView(R.id.item_about)
    SettingItemView itemAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected String getPageName() {
        return "我的页面";
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created once the view exists, with this fragment as its UiContract.
        presenter = new DetailPresenter(this);
        RippleUtil.applyRipple(itemFeedback);
        RippleUtil.applyRipple(itemPraise);
        RippleUtil.applyRipple(itemCheckUpdate);
        RippleUtil.applyRipple(itemClearCache);
        RippleUtil.applyRipple(itemAbout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume, so the label tracks any cache written while the screen was
        // away.
        updateCacheSize();
        // Only the positive case changes the label. When no update is available, the existing text
        // is left as it is.
        if (UpdateHelper.isUpdateAvailable(PreferenceUtil.getLatestVersion(context))) {
            itemCheckUpdate.setRightText("有新版本");
        }
    }

    @SuppressLint("CheckResult")
    final void clearCacheAsync() {
        // The dialog is shown before subscribing and is dismissed by CacheClearedConsumer, so it
        // stays up for the whole background clear.
        getProgressDialog().show();
        //新开子线程清除缓存
        Observable.create(new ClearCacheSource(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheClearedConsumer(this));
    }

    final void updateCacheSize() {
        itemClearCache.setRightText("已使用 " + CacheUtil.getCacheSize(context));
    }

    private void showClearCacheConfirm() {
        DialogUtil.showDialog(context, "确认要清除缓存吗？", new ClearCacheConfirmListener(this));
    }

    @OnClick({R.id.item_feedback, R.id.item_praise, R.id.item_update, R.id.item_cache, R.id.item_about})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.item_feedback:
                Analytics.logEvent("My_Feedback");
                // requireNonNull throws if the fragment is no longer attached to an activity.
                FeedbackUtil.openFeedback(Objects.requireNonNull(getActivity()));
                break;
            case R.id.item_praise:
                Analytics.logEvent("My_GiveMePraise");
                // The error toast appears only when openAppMarket reports that no market could be
                // opened.
                if (!AppUtils.openAppMarket(context)) {
                    ToastUtil.showToast(context, "抱歉，打开应用市场失败。");
                }
                break;
            case R.id.item_update:
                Analytics.logEvent("My_Update");
                UpdateHelper.checkUpdate(context, this, true);
                break;
            case R.id.item_cache:
                Analytics.logEvent("My_Cache");
                // The size text is compared with "0K", so only that exact text counts as empty.
                // Any other text opens the confirmation dialog.
                if (TextUtils.equals("0K", CacheUtil.getCacheSize(context))) {
                    ToastUtil.showToast(getContext(), "已经很干净了");
                } else {
                    showClearCacheConfirm();
                }
                break;
            case R.id.item_about:
                Analytics.logEvent("My_About");
                startActivity(new Intent(context, AboutActivity.class));
                break;
        }
    }
}
