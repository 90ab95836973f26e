/*
 * Shows a full-screen share panel at the bottom of an anchor view and routes taps to a platform
 * share. showSharePopup first closes any panel still open, stores the share data, inflates the
 * layout, keeps the new PopupWindow in the static sharePopup field, and registers this object as
 * click listener for every option. onClick maps the tapped option to a SHARE_MEDIA value and hands
 * the stored data, the LotteryHelper and the result listener to ShareUtils; cancel and the blank
 * area only dismiss. Because sharePopup is static, every instance and ShareResultListener act on
 * the most recently shown panel.
 */
package com.briderel.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.AppConfig;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.ShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SharePopupWindow implements View.OnClickListener {

    private LinearLayout weichatLayout;

    private LinearLayout weichatCircleLayout;

    private LinearLayout qqLayout;

    private LinearLayout qqZoneLayout;

    private Button cancelButton;

    private TextView blankView;

    /**
     * 操作对象
     */
    Context context;

    /**
     * 所显示的PopupWindow
     */
    static PopupWindow sharePopup = null;

    /**
     * Passed to ShareUtils.shareToPlatform on each platform tap; it stays null until
     * setLotteryHelper is called.
     */
    private LotteryHelper callback;

    /**
     * 标识点击外面是否可以取消弹出窗
     */
    private boolean outsideTouchable = true;

    /**
     * 对外锚点, 使用PopupWindow的View
     */
    private View anchorView = null;

    /**
     * Filled by showSharePopup and read when a platform option is tapped.
     */
    private String imageUrl, shareUrl, shareTitle, shareContent;
    private String extraInfo;
    /**
     * One listener per instance, created with the object and reused for every share, so results
     * are reported against this instance's context.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    /**
     * 显示popup
     * @param anchorView
     * @param shareUrl 分享URL
     */
    public PopupWindow showSharePopup(View anchorView, Context context, String imgUrl, String shareUrl, String shareTitle, String shareContent) {

        // Dismissing first keeps one panel on screen at a time, because the static field is about
        // to be replaced and the old window would otherwise stay visible with nothing referring to
        // it.
        dismissExistingPopup();

        this.anchorView = anchorView;
        this.context = context;
        this.imageUrl = imgUrl;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        // The raw URL is passed through ShareUtils.resolveShareUrl, and the resolved value
        // replaces the stored one.
        this.shareUrl = ShareUtils.resolveShareUrl(context, this.shareUrl);

        LinearLayout shareToLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.share_popupwindow, null);
        weichatLayout = (LinearLayout) shareToLayout.findViewById(R.id.share_weichat);
        weichatCircleLayout = (LinearLayout) shareToLayout.findViewById(R.id.share_weichat_cicle);
        qqLayout = (LinearLayout) shareToLayout.findViewById(R.id.share_qq);
        qqZoneLayout = (LinearLayout) shareToLayout.findViewById(R.id.share_qqzone);
        cancelButton = (Button) shareToLayout.findViewById(R.id.share_button_cancel);
        blankView = (TextView) shareToLayout.findViewById(R.id.share_linear_blank);

        initPopupLayout();

        // MATCH_PARENT in both directions makes the popup cover the whole window, so taps outside
        // the option rows still land on views inside it.
        sharePopup = new PopupWindow(shareToLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(outsideTouchable);
        sharePopup.update();
        // A non-null background is what lets outside touches and the back key dismiss the popup on
        // older Android releases.
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setAnimationStyle(com.velrevel.R.id.chu_sheng);
        // Gravity.BOTTOM with zero offsets places the panel against the bottom of the anchor's
        // window.
        sharePopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);


        weichatLayout.setOnClickListener(this);
        weichatCircleLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qqZoneLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        blankView.setOnClickListener(this);

        return sharePopup;
    }

    /**
     * 隐藏popup
     */
    private void dismissExistingPopup() {
        try {
            if (isPopupShowing()) {
                dismissPopup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing when no popup was created or it is already hidden; exceptions from dismiss are
     * printed, not thrown.
     */
    public void dismissPopup() {
        try {
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the static popup, so it reports on the last panel shown by any instance.
     */
    public boolean isPopupShowing() {
        if (sharePopup == null) {
            return false;
        } else {
            return sharePopup.isShowing();
        }
    }

    public void setLotteryHelper(LotteryHelper callback) {
        this.callback = callback;
    }

    private void initPopupLayout() {
    }

    private void shareTo(SHARE_MEDIA shareType) {
        try {
            ShareAction shareAction = new ShareAction((Activity) context);
            UMImage image;
            if (!TextUtils.isEmpty(imageUrl)){
                image = new UMImage(context, imageUrl);
            }else {
                image = new UMImage(context, "http://m.sharehost.example/hd/france/img/defult.jpg");
            }

            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = "晋级之路-免费竞猜欧洲杯，288万大奖等你来！";
            }

            if (TextUtils.isEmpty(shareContent)){
                shareContent = "全民狂欢欧洲杯，选出您心中的冠军，速来赢取百万大奖！";
            }

            if (TextUtils.isEmpty(shareUrl)){
                shareUrl = "https://m.sharehost.example/hd/france/share/share.html";
            }

            shareAction.setPlatform(shareType).setCallback(shareListener);
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareContent);//描述

            shareAction.withMedia(web).share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // GOOGLEPLUS serves as a "no platform" marker. It is not in the check below, so cancel,
        // blank and any other id fall through without sharing.
        SHARE_MEDIA share_media = SHARE_MEDIA.GOOGLEPLUS;
        switch (view.getId()) {
            case R.id.share_button_cancel:
                // Clicks only come from views inside a shown popup, so sharePopup has been set by
                // the time this runs.
                if (sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
                break;
            case R.id.share_linear_blank:
                if (sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
                break;
            case R.id.share_weichat:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_weichat_cicle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_qqzone:
                share_media = SHARE_MEDIA.QZONE;
                break;
        }
        // Only the four platform options reach ShareUtils. For example, tapping share_qq sets QQ
        // and passes the stored title, content, URL and image URL together with the shared
        // listener.
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE
                || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
            ShareUtils.shareToPlatform(context, callback, share_media, shareTitle, shareContent, shareUrl, imageUrl, shareListener);
        }
    }

    private String appendParams(String targetUrl) {

        try {
            if (!targetUrl.contains("?")) {
                targetUrl = targetUrl + "?";
            }
            if (!targetUrl.contains("version")) {
                if (targetUrl.endsWith("?")) {
                    targetUrl += "version=" + AppConfig.appVersion;
                } else {
                    targetUrl += "&version=" + AppConfig.appVersion;
                }
            }
            if (!targetUrl.contains("productName")) {
                if (TextUtils.isEmpty(AppConfig.cachedValueY)) {
                    AppConfig.cachedValueY = CommonUtil.getPlaceholder(context);
                }
                targetUrl += "&productName=" + AppConfig.cachedValueY;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return targetUrl;
    }
}
