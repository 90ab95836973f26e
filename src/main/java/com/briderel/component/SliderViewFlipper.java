/*
 * An advert carousel: a ViewFlipper of images plus a button that moves to the next image.
 * Construction creates the flipper, points imagePath at a cache folder, runs the base class's
 * init, then adds a placeholder image and the hidden switch button. initViewFlipper later swaps
 * the placeholder for one image per advert URL, reusing files already in the cache folder and
 * loading the rest through ImageLoader. It then picks the child to show and deletes cached files
 * that no current advert names. setShellRW has to be called before initViewFlipper, because the
 * saved position is read from that store.
 */
package com.briderel.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.briderel.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.ImageUrl;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.UiUtils;

import app.image.BitmapCache;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class SliderViewFlipper extends BaseSliderViewFlipper {
    /**
     * Stays hidden until initViewFlipper receives more than one advert.
     */
    private ImageView swichBtn;
    //切换按钮

    public SliderViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInfo();
    }

    public SliderViewFlipper(Context context) {
        super(context);
        initInfo();
    }

    private void initInfo() {
        // The flipper has to exist before setDefaultShow adds its placeholder to it.
        viewFlipper = new ViewFlipper(mContext);
        //活动广告展示图的缓存image路径
        imagePath = FileUtil.getCachePath(mContext, "/market/");
        //设置图片轮播组件
        init();
        //设置默认展示图片
        setDefaultShow();
        //增加手动切换按钮
        addChangeBtn();
        viewFlipper.setOnClickListener(new AdvertClickListener(this));
    }

    /**
     * 增加手动切换按钮
     */
    private void addChangeBtn() {
        swichBtn = new ImageView(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        swichBtn.setLayoutParams(lp);
        swichBtn.setImageResource(R.drawable.home_market_change_icon);
        swichBtn.setOnClickListener(new NextImageClickListener(this));
        // Starts hidden because only the placeholder is shown at this point.
        swichBtn.setVisibility(View.GONE);
        addView(swichBtn);
    }

    /**
     * 设置默认展示图片
     */
    private void setDefaultShow() {
        ImageView imageView = new ImageView(mContext);
        // Fixed at 105 dp converted to pixels for this screen; the advert images use the same
        // height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(105, mContext));
        imageView.setLayoutParams(lp);
        imageView.setBackgroundResource(R.drawable.home_page_default_no_net_mid);
        viewFlipper.addView(imageView);
    }


    /**
     * 跳转到默认活动页面
     */
    final void toDefaultAction() {
        // A failure to start the detail screen is printed and otherwise ignored.
        try {
            Intent intent = new Intent();
            intent.setClass(mContext, ActionDetailActivity.class);
            intent.putExtra("linkUrl", AppConfig.zcKbUrl);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setShellRW(PreferenceStore shellRW) {

        // Read by initViewFlipper when it restores the saved display position.
        this.shellRW = shellRW;
    }

    public void initViewFlipper(List<ImageUrl> advertImageUrl) {

        try {
            this.advertImageUrl = advertImageUrl;
            // A null or empty list returns before removeAllViews, so the flipper keeps what it
            // already shows, such as the placeholder.
            if (this.advertImageUrl == null || this.advertImageUrl.size() == 0) return;

            if (this.advertImageUrl.size() > 1) {
                swichBtn.setVisibility(View.VISIBLE);
            } else {
                swichBtn.setVisibility(View.GONE);
            }
            // Drops the placeholder and any images from an earlier call.
            viewFlipper.removeAllViews();

            //缓存目录中已有的image名称
            String[] filenames = FileUtil.listFileNames(imagePath);
            //服务器下发的轮播图image名称
            List<String> fileNames = new ArrayList<String>();

            ImageView imageView;
            //优先展示图片个数
            int containTdkNum = 0;
            //优先展示图片位置
            int containTdkPosition = 0;

            for (int i = 0; i < this.advertImageUrl.size(); i++) {
                imageView = new ImageView(mContext);
                // The tag is the advert's index in the list.
                imageView.setTag(i);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(105, mContext));
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                //获取url
                ImageUrl adImageUrl = this.advertImageUrl.get(i);
                String imageUrl = adImageUrl.getUrl();
                // Entries without a URL add no child and no file name.
                if (TextUtils.isEmpty(imageUrl)) continue;
                //获取image名称
                String imageName = imageUrl.substring(
                        imageUrl.lastIndexOf("/") + 1, imageUrl.length());
                //添加到集合fileNames
                fileNames.add(imageName);
                //缓存库是否缺少服务器下发的该image  true 要下载  false已有不用下载
                boolean isNeedDownLoad = true;

                if (filenames != null && filenames.length > 0) {
                    for (int j = 0; j < filenames.length; j++) {
                        String cacheImage = filenames[j];
                        if (!TextUtils.isEmpty(cacheImage) && cacheImage.equals(imageName)) {
                            isNeedDownLoad = false;
                            break;
                        }
                    }
                }
                // While ImageLoader, built on the cache folder, loads the URL into the view, the
                // default background is shown.
                if (isNeedDownLoad) {
                    imageView.setImageResource(R.drawable.action_default_bg);
                    ImageLoader imageLoader = new ImageLoader(imagePath);
                    imageLoader.loadImage(imageView, imageUrl);
                } else {
                    // A cached file that fails to decode falls back to the default background.
                    Bitmap bitmap = BitmapCache.getInstance().loadFile(imagePath + imageName);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageResource(R.drawable.action_default_bg);
                    }
                }

                String priority = adImageUrl.getPriority();
                // Counts the priority adverts and keeps the list index of the last one seen.
                if (!TextUtils.isEmpty(priority) && "1".equals(priority)) {
                    containTdkNum++;
                    containTdkPosition = i;
                }

                viewFlipper.addView(imageView);
            }

            // Exactly one priority advert is shown first; with none or several, the saved position
            // is used, default 0. Both checks compare against the child count, so an index past
            // the end leaves the first child showing.
            if (containTdkNum == 1) {
                if (viewFlipper.getChildCount() > containTdkPosition) {
                    viewFlipper.setDisplayedChild(containTdkPosition);
                }
            } else {
                //读取记录的当前展示图片位置
                int currentiamge = shellRW.getInt2("addInfo",
                        "homecurrentiamge", 0);
                if (viewFlipper.getChildCount() > currentiamge) {
                    viewFlipper.setDisplayedChild(currentiamge);
                }
            }
            // The folder keeps only images named by this advert list; every other cached file is
            // deleted.
            for (int i = 0; i < filenames.length; i++) {
                if (!fileNames.contains(filenames[i])) {
                    FileUtil.deleteFile(imagePath + filenames[i]);
                }
            }
        } catch (Exception e) {
            // Any exception stops the rest of the setup and is only printed.
            e.printStackTrace();
        }
    }

}
