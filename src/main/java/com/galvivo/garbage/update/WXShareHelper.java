/*
 * Shares links, text and images to WeChat through one lazily created instance whose IWXAPI is
 * registered in getInstance. shareLink opens a share dialog whose three options all use one
 * ShareClickListener, which carries the content and the dialog. shareImage, shareText and
 * shareWebpage each build a media message and wrap it in a SendMessageToWX.Req with a typed
 * transaction id and the given scene. Each then sends the request through the registered api.
 */
package com.galvivo.garbage.update;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvivo.garbage.MyApplication;
import com.galvivo.garbage.R;
import com.galvivo.garbage.utils.BitmapUtil;
import com.galvivo.garbage.utils.RippleUtil;
import com.galvivo.garbage.utils.ScreenUtil;

public class WXShareHelper {
    private IWXAPI api;
    private static WXShareHelper instance;

    /**
     * This class is inner, not static, so it is created from an instance method; ButterKnife fills
     * its fields through WXShareHelper$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.tv_share_session)
        TextView tvShareSession;

        @BindView(R.id.tv_share_timeline)
        TextView tvShareTimeline;

        @BindView(R.id.tv_share_favorite)
        TextView tvShareFavorite;
    }

    private WXShareHelper() {
    }

    private String createTransaction(String type) {
        // Returns the type followed by the current time in milliseconds, so img and 123456 give
        // img123456; a null type gives only the digits.
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return type + System.currentTimeMillis();
    }

    public static void shareLink(Context context, String title, String summary, String webpageUrl) {
        // shareLink passes null text and a null bitmap, so only the title, summary and page URL
        // reach the listener.
        getInstance().showShareDialog(context, "SHARE_TYPE_WEB", title, summary, webpageUrl, null, null);
    }

    private void showShareDialog(final Context context,
                                 final String shareType,
                                 final String title,
                                 final String summary,
                                 final String webpageUrl,
                                 final String text,
                                 final Bitmap bitmap) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.dialog_share, null);
        ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, dialogLayout);

        RippleUtil.applyRipple(holder.tvShareSession);
        RippleUtil.applyRipple(holder.tvShareTimeline);
        RippleUtil.applyRipple(holder.tvShareFavorite);

        // building dialog with options cancelable.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        // Unlike the update dialog, the user can cancel this one.
        builder.setCancelable(true);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();

        ShareClickListener listener = new ShareClickListener(this,
                shareType,
                text,
                bitmap,
                title,
                summary,
                webpageUrl,
                dialog);
        holder.tvShareSession.setOnClickListener(listener);
        holder.tvShareTimeline.setOnClickListener(listener);
        holder.tvShareFavorite.setOnClickListener(listener);

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = ScreenUtil.getScreenWidth(context) * 3 / 5; //宽度设置为屏幕的3/5
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p); //设置生效
        dialog.show();
    }

    public static WXShareHelper getInstance() {
        if (instance == null) {
            instance = new WXShareHelper();
            // initApi runs only when the instance is first created, so the app id is registered
            // once per process.
            instance.initApi();
        }
        return instance;
    }

    /**
     * The application context is used so that the api does not hold on to an activity.
     */
    private void initApi() {
        //  获取微信分享APP_ID，MyApplication.getInstance()获取到的是Application的context
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance().getApplicationContext(),
                "YOUR_WECHAT_APP_ID", false);
        //  将分享appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * 分享图片
     *
     * @param bmp   要分享的图片
     * @param scene 主题场景(微信和朋友圈等)
     */
    public void shareImage(Bitmap bmp, int scene) {
        //  创建图片对象
        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //  生成100x100的缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        // The source bitmap is recycled right after the thumbnail is made, so callers must not
        // reuse bmp after this call. The thumbnail is scaled to 100x100 whatever the source's
        // aspect ratio.
        bmp.recycle();
        msg.thumbData = BitmapUtil.bitmapToBytes(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = msg;
        req.scene = scene;
        //  向微信发出分享请求
        api.sendReq(req);
    }

    /**
     * 分享文本
     *
     * @param text  要分享的文本
     * @param scene 主题场景(微信和朋友圈等)
     */
    public void shareText(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // The text also serves as the description, which gives the message a summary besides its
        // text object.
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("text");
        req.message = msg;
        req.scene = scene;
        //  向微信发出分享请求
        api.sendReq(req);
    }

    public void shareWebpage(String title,
                             String description,
                             String link,
                             int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // An empty or null description is replaced by a fixed default, so the message always
        // carries one.
        if (TextUtils.isEmpty(description)) {
            description = "手机天气为您提供精准天气预报";
        }
        msg.description = description;
        // The thumbnail is decoded from the share_thumb drawable on every call, using the
        // application context.
        Bitmap thumb = BitmapFactory.decodeResource(
                MyApplication.getInstance().getApplicationContext().getResources(),
                R.drawable.share_thumb);
        msg.thumbData = BitmapUtil.bitmapToBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
