/*
 * Handles the latest-version reply. It saves the released version name for downloadApk's folder,
 * decides whether the update is forced, and shows either the update dialog or, when showToast is
 * set, a toast.
 */
package com.galvivo.garbage.update;

import android.content.Context;

import com.galvivo.garbage.model.AppVersionRespModel;
import com.galvivo.garbage.mvp.BaseObserver;
import com.galvivo.garbage.ui.BaseUi;
import com.galvivo.garbage.utils.PreferenceUtil;
import com.galvivo.garbage.utils.ToastUtil;

final class VersionCheckCallback extends BaseObserver<AppVersionRespModel> {
    final boolean showToast;
    final Context context;

    VersionCheckCallback(BaseUi ui, Context context, boolean showToast) {
        super(ui);
        this.context = context;
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(AppVersionRespModel baseRsp) {
        String release = baseRsp.version_name;
        String leastVersion = baseRsp.min_version_name;
        PreferenceUtil.setLatestVersion(context, release);
        boolean useForceUpdate = false;
        String shortVersion = "0.1.1";
        // The update is forced when 0.1.1 sorts before min_version_name. For example, a minimum of
        // 0.2.0 forces it and 0.1.1 does not; the released version alone decides whether the
        // dialog appears.
        if (shortVersion.compareTo(leastVersion) < 0) {
            useForceUpdate = true;
        }
        if (UpdateHelper.isUpdateAvailable(release)) {
            // show dialog
            UpdateHelper.showUpdateDialog(context,
                    release,
                    baseRsp.release_note,
                    useForceUpdate,
                    baseRsp.url);
        } else {
            if (showToast) {
                ToastUtil.showToast(context, "已是最新版本");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
