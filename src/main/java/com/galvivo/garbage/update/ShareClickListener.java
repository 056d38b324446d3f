/*
 * Handles clicks in a share dialog. The clicked view's id picks the share scene, and the stored
 * share type picks which helper call sends the stored content. The dialog is dismissed afterwards.
 */
package com.galvivo.garbage.update;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.galvivo.garbage.R;

class ShareClickListener implements View.OnClickListener {
    final WXShareHelper shareHelper;
    final String shareType;
    final String text;
    final Bitmap image;
    final String title;
    final String description;
    final String link;
    final AlertDialog dialog;

    ShareClickListener(WXShareHelper shareHelper, String shareType, String text, Bitmap image, String title, String description, String link, AlertDialog dialog) {
        this.shareHelper = shareHelper;
        this.shareType = shareType;
        this.text = text;
        this.image = image;
        this.title = title;
        this.description = description;
        this.link = link;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the timeline and favorite entries keeps the session scene as the
        // default.
        int scene = SendMessageToWX.Req.WXSceneSession;
        switch (view.getId()) {
            case R.id.tv_share_timeline:
                scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case R.id.tv_share_favorite:
                scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
        }
        // A share type that matches none of the three strings sends nothing but still dismisses
        // the dialog; a null shareType throws in this switch.
        switch (shareType) {
            case "SHARE_TYPE_TEXT":
                shareHelper.shareText(text, scene);
                break;
            case "SHARE_TYPE_IMAGE":
                shareHelper.shareImage(image, scene);
                break;
            case "SHARE_TYPE_WEB":
                shareHelper.shareWebpage(title, description, link, scene);
                break;
        }
        // Dismissal happens after the share call returns.
        dialog.dismiss();
    }
}
