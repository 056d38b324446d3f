/*
 * Asks the server for the latest app version and offers it in a dialog, and provides downloadApk
 * and installApk for the APK file. checkUpdate sends the request to VersionCheckCallback, which
 * saves the latest version name and calls showUpdateDialog. The dialog's right button gets a
 * DownloadClickListener that holds a DownloadProgressListener wrapping the ViewHolder. The current
 * version is written into the code as 0.1.1, both here and in VersionCheckCallback.
 */
package com.galvivo.garbage.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvivo.garbage.R;
import com.galvivo.garbage.model.AppVersionReqModel;
import com.galvivo.garbage.network.NetworkClient;
import com.galvivo.garbage.rx.ResponseTransformer;
import com.galvivo.garbage.ui.BaseUi;
import com.galvivo.garbage.utils.NetworkUtil;
import com.galvivo.garbage.utils.PreferenceUtil;
import com.galvivo.garbage.utils.RippleUtil;
import com.galvivo.garbage.utils.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * A helper for checking updates and connecting the Network to download apk files.
 */
public class UpdateHelper {

    /**
     * Holds the update dialog's views; UpdateHelper$ViewHolder_ViewBinding fills these fields when
     * ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_message)
        TextView tvMessage;


        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.ll_progress)
        LinearLayout llProgress;
        @BindView(R.id.tv_error)
        TextView tvError;

        @BindView(R.id.btn_left)
        TextView btnLeft;
        @BindView(R.id.btn_right)
        TextView btnRight;
    }

    public static String getCacheDirPath(Context context) {
        File cacheDir;
        // External cache is chosen when external storage is mounted or built in, and internal
        // cache is the fallback when getExternalCacheDir returns null. The trailing separator lets
        // callers append a file name directly.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath() + File.separator;
    }

    public static String getApkFileName(String remoteUrl) {
        if (TextUtils.isEmpty(remoteUrl)) {
            return "temp.apk";
        }

        // Keeps the text after the last slash only if it ends in .apk. For example, a/b/app.apk
        // gives app.apk, while a/b/latest and a/b/app.apk?v=2 give temp.apk; with no slash the
        // index is -1 and the whole string is checked.
        int index = remoteUrl.lastIndexOf("/");
        String fileName = remoteUrl.substring(index + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = "temp.apk";
        }
        return fileName;
    }

    /**
     * showErrorAndLoading reaches the callback both as its toast flag and through setShowError and
     * setShowLoading.
     */
    public static void checkUpdate(Context context, BaseUi ui, boolean showErrorAndLoading) {
        VersionCheckCallback versionCheckCallback = new VersionCheckCallback(ui,
                context,
                showErrorAndLoading);
        versionCheckCallback.setShowError(showErrorAndLoading);
        versionCheckCallback.setShowLoading(showErrorAndLoading);

        AppVersionReqModel req = new AppVersionReqModel();
        NetworkClient.getApi().checkLatestVersion(req)
                .compose(new ResponseTransformer(ui))
                .subscribe(versionCheckCallback);
    }


    /**
     * downloadApk calls onSuccess at once for a saved file and onError when offline, in both cases
     * without calling onStart.
     */
    static interface ProgressCallback {
        void onStart();

        void onSuccess(File file);

        void onProgress(float progress);

        void onError(String error);
    }

    static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, "com.galvivo.garbage.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(file);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    static void downloadApk(final Context context,
                                    String url,
                                    ProgressCallback callback) {
        // Each release downloads into a folder of its own version, so an older download under the
        // same file name is not taken for it.
        String fileName = PreferenceUtil.getLatestVersion(context) + File.separator + getApkFileName(url);
        // The path uses the version name saved by VersionCheckCallback, so that must run first.
        // For example, version 1.2.0 and a/b/app.apk give cache/1.2.0/app.apk, which is first
        // written as app.apk.temp.
        File downloadedFile = new File(getCacheDirPath(context) + fileName);
        if (downloadedFile.exists()) {
            callback.onSuccess(downloadedFile);
            return;
        }

        if (!NetworkUtil.isNetworkConnected()) {
            // No connectivity
            callback.onError("网络断开链接了，请检查网络后重试。");
            return;
        }

        File tempFile = new File(getCacheDirPath(context) + fileName + ".temp");
        // The download runs on the io scheduler and its events arrive on the main thread;
        // DownloadObserver gets both the temp file and the final file.
        Observable.create(new DownloadSource(context, url, tempFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadObserver(callback, tempFile, downloadedFile));
    }

    static void showUpdateDialog(final Context context,
                                 String title,
                                 String message,
                                 final boolean forceUpdate,
                                 final String downloadUrl) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.dialog_update, null);
        final ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, dialogLayout);

        // A forced update hides the left button, and since the dialog is not cancelable, the user
        // cannot close it by back press either.
        if (forceUpdate) {
            holder.btnLeft.setVisibility(View.GONE);
        } else {
            holder.btnLeft.setVisibility(View.VISIBLE);
            RippleUtil.applyRipple(holder.btnLeft);
        }
        RippleUtil.applyRipple(holder.btnRight);

        String updateNote = context.getString(R.string.version_update_note, title);
        holder.tvNote.setText(updateNote);
        holder.tvMessage.setText(message);

        // building dialog that is not cancelable.
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setView(dialogLayout);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        holder.btnLeft.setOnClickListener(new DismissClickListener(dialog));

        DownloadProgressListener listener = new DownloadProgressListener(holder, context, forceUpdate);
        holder.btnRight.setOnClickListener(new DownloadClickListener(context, downloadUrl, listener));

        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // For example, a screen 1080 px wide gives a dialog 648 px wide; the attributes are set
        // after show().
        p.width = ScreenUtil.getScreenWidth(context) * 3 / 5; //宽度设置为屏幕的3/5
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p); //设置生效
    }

    static void setButtonsEnabled(ViewHolder holder, boolean enabled, boolean useForceUpdate) {
        // In a forced update the left button is hidden, so only the right one is toggled.
        if (!useForceUpdate) {
            holder.btnLeft.setEnabled(enabled);
        }
        holder.btnRight.setEnabled(enabled);
    }

    public static boolean isUpdateAvailable(String newVersion) {
        String currentVersion = "0.1.1";
        // String.compareTo compares character by character, so 0.2.0 counts as newer than 0.1.1,
        // while 0.1.1 and 0.1.0 do not; a null newVersion throws NullPointerException.
        if (currentVersion.compareTo(newVersion) < 0) {
            return true;
        } else {
            return false;
        }
    }
}
