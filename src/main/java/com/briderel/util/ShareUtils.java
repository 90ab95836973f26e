package com.briderel.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.briderel.constants.AppConfig;
import com.briderel.model.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 友盟分享：网页、网络图片和 Base64 图片分享到微信、朋友圈、QQ、QQ空间
 */
public class ShareUtils {

    /**
     * H5 传来的分享类型转为分享平台，默认为微信
     */
    public static SHARE_MEDIA getShareMedia(String shareType) {
        String type = shareType == null ? "" : shareType.toLowerCase();
        if (type.contains("circle")) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type.contains("qzone")) {
            return SHARE_MEDIA.QZONE;
        } else if (type.contains("qq")) {
            return SHARE_MEDIA.QQ;
        }
        return SHARE_MEDIA.WEIXIN;
    }

    /**
     * 分享链接带上渠道号和版本号
     */
    public static String buildShareLinkUrl(Context context, String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
            return shareUrl;
        }
        String channel = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE).getString("channel", "");
        return shareUrl + (shareUrl.contains("?") ? "&" : "?") + "channel=" + channel + "&version=" + AppConfig.appVersion;
    }

    public static String resolveShareUrl(Context context, String shareUrl) {
        return buildShareLinkUrl(context, shareUrl);
    }

    public static void shareWebPage(Context context, LotteryHelper publicMethod, SHARE_MEDIA shareMedia, String title,
            String desc, String linkUrl, String imageUrl, UMShareListener listener) {
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        web.setDescription(desc);
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(context, imageUrl));
        }
        new ShareAction((Activity) context).setPlatform(shareMedia).setCallback(listener).withMedia(web).share();
    }

    public static void shareToPlatform(Context context, LotteryHelper publicMethod, SHARE_MEDIA shareMedia, String title,
            String content, String shareUrl, String imageUrl, UMShareListener listener) {
        shareWebPage(context, publicMethod, shareMedia, title, content, shareUrl, imageUrl, listener);
    }

    public static void shareImageUrl(Context context, SHARE_MEDIA shareMedia, String imageUrl, UMShareListener listener) {
        new ShareAction((Activity) context).setPlatform(shareMedia).setCallback(listener)
                .withMedia(new UMImage(context, imageUrl)).share();
    }

    /**
     * 分享图片的 Base64 数据：先保存为文件再分享
     */
    public static void shareImageBase64(Context context, SHARE_MEDIA shareMedia, ShareBean shareBean, UMShareListener listener) {
        try {
            String data = shareBean.getShareImgUrl();
            if (data.contains(",")) {
                data = data.substring(data.indexOf(",") + 1);
            }
            File file = new File(FileUtil.getDirPath(context, "/share/"), "share.png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(Base64.decode(data, Base64.DEFAULT));
            } finally {
                out.close();
            }
            shareImageUrl(context, shareMedia, "file://" + file.getAbsolutePath(), listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(shareMedia, e);
            }
        }
    }

    private static String platformName(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN) {
            return "微信";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "朋友圈";
        } else if (platform == SHARE_MEDIA.QZONE) {
            return "QQ空间";
        } else if (platform == SHARE_MEDIA.QQ) {
            return "QQ";
        }
        return "";
    }

    public static void showShareToast(Context context, SHARE_MEDIA platform, String message) {
        ToastUtil.showToast(context, platformName(platform) + message);
    }

    public static void showShareResult(Context context, SHARE_MEDIA platform, String message) {
        showShareToast(context, platform, message);
    }
}
