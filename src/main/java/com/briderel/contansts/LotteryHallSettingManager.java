/*
 * Syncs lottery-hall settings from a server config bean into preferences and image cache
 * directories. savePositionConfig keeps only known position keys, without duplicates, and stores
 * them comma-joined. loadPositionConfig reads them back, falling back to the default seven.
 * saveTopImages and saveBottomImages parse JSON image lists, download images whose file names are
 * not cached, record per-page metadata in the "addInfo" group, then delete cached files the new
 * list does not use. Both injected fields must be set before any call.
 */
package com.briderel.contansts;

import android.content.Context;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.briderel.model.ImageUrl;
import com.briderel.model.lotteryhall.LotteryHallConfigBean;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.JsonUtils;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LotteryHallSettingManager {

    @Inject
    private Context mContext;
    @Inject
    private PreferenceStore preferenceStore;

    public String topAdvertKey = "topAdvert";
    public String topFunctionKey = "topFunction";
    public String fastBetKey = "fastBet";
    public String lotteryEnterKey = "lotteryEnter";
    public String bottomAdvertKey = "bottomAdvert";
    public String bottomFunctionKey = "bottomFunction";
    public String hotExpressKey = "hotExpress";

    /**
     * Built from the key fields above, which field-initializer order guarantees are set first.
     * This array is also the fallback returned by loadPositionConfig.
     */
    private String[] defaultPositionKeys = {topAdvertKey, topFunctionKey, fastBetKey, lotteryEnterKey, bottomAdvertKey,
            bottomFunctionKey, hotExpressKey};

    /**
     * Null means getPositionOrder uses the default key order.
     */
    public String[] customPositions;

    public HashMap<String, Object> positionCache = new HashMap<String, Object>();

    public void setCustomPositions(String[] customPositions) {
        this.customPositions = customPositions;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that edits it changes the order for
     * later callers.
     */
    public String[] getPositionOrder() {
        return customPositions == null ? defaultPositionKeys : customPositions;
    }

    /**
     * 筛选出有效的位置, 以逗号拼接后保存
     */
    public void savePositionConfig(LotteryHallConfigBean lotteryHallConfigBean) {
        // Keeps server positions in server order but drops names outside defaultPositionKeys and
        // repeats. The contains check on the joined text works because no key is a substring of
        // another key. Example: ["fastBet","bogus","fastBet","topAdvert"] is stored as
        // "fastBet,topAdvert". A null or empty array, or one with no known names, stores "".
        String[] positionConfig = lotteryHallConfigBean.getPositionConfig();
        if (positionConfig != null && positionConfig.length != 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < positionConfig.length; i++) {
                for (int j = 0; j < defaultPositionKeys.length; j++) {
                    if (defaultPositionKeys[j].equals(positionConfig[i]) && !(sb.toString().contains(positionConfig[i]))) {
                        sb.append(positionConfig[i]);
                        sb.append(",");
                    }
                }
            }
            String string = sb.toString();
            if (TextUtils.isEmpty(string)) {
                preferenceStore.putString("lotteryHall",
                        "lotteryHallPositionConfig", "");
            } else {
                // Drops the trailing comma left by the last append.
                preferenceStore.putString("lotteryHall",
                        "lotteryHallPositionConfig", string.substring(0, string.length() - 1));
            }
        } else {
            preferenceStore.putString("lotteryHall",
                    "lotteryHallPositionConfig", "");
        }
    }

    /**
     * Returns defaultPositionKeys when nothing is stored; otherwise returns the stored names split
     * on commas, without checking them against the known keys again. A stored value such as ","
     * splits into an empty array, and the length check turns that into the defaults.
     */
    public String[] loadPositionConfig() {
        String[] lotteryHallPositionConfig=defaultPositionKeys;
        try {
            String lotteryHallPositionConfigStr = preferenceStore.getString2("lotteryHall",
                    "lotteryHallPositionConfig", "");
            if(!TextUtils.isEmpty(lotteryHallPositionConfigStr)){
                lotteryHallPositionConfig = lotteryHallPositionConfigStr.split(",");
                if(lotteryHallPositionConfig==null||lotteryHallPositionConfig.length==0){
                    //默认显示
                    lotteryHallPositionConfig=defaultPositionKeys;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lotteryHallPositionConfig;
    }

    /**
     * 判断头部的图片是否有更新
     */
    public void saveTopImages(LotteryHallConfigBean lotteryHallConfigBean) {
        // Images with type "5" are synced into the home directory and type "8" into the birth
        // directory. Entries of any other type are neither downloaded nor added to topList, though
        // saveHomeImageInfo still records them.
        String topHomeFilePath = FileUtil.getCacheDirectory(mContext, "/homePageTopImage/");
        String topBirthFilePath = FileUtil.getCacheDirectory(mContext, "/birthPageTopImage/");
        String topIconString = lotteryHallConfigBean.getTopIcon();
        if (!(TextUtils.isEmpty(topIconString))) {
            List<ImageUrl> list = JsonUtils.parseArray(topIconString, ImageUrl.class);
            if (list != null && list.size() != 0) {
                String[] topHomeDirList = FileUtil.listFileNames(topHomeFilePath);
                String[] topBirthDirList = FileUtil.listFileNames(topBirthFilePath);
                ImageUrl imageUrl;
                List<String> topList = new ArrayList<String>();
                for (int i = 0; i < list.size(); i++) {
                    imageUrl = list.get(i);
                    if (imageUrl != null) {
                        String fatherUrl = imageUrl.getUrl();
                        int indexStart = fatherUrl.lastIndexOf("/") + 1;
                        String son = fatherUrl.substring(indexStart, fatherUrl.length());
                        // The file name is the part of the URL after the last "/", or the whole
                        // URL when there is none.
                        if ("5".equals(imageUrl.getImageType())) {
                            downloadTopImageIfMissing(topList, son, topHomeDirList, topHomeFilePath, fatherUrl);
                        } else if ("8".equals(imageUrl.getImageType())) {
                            downloadTopImageIfMissing(topList, son, topBirthDirList, topBirthFilePath, fatherUrl);
                        }
                    }
                }

                // Metadata is written for every parsed entry, whatever its type.
                saveHomeImageInfo(list);

                // Only the home directory is pruned; files in the birth directory are never
                // deleted here. topList holds names from both types, so a home file that shares a
                // name with a type-8 image is kept.
                for (int s = 0; s < topHomeDirList.length; s++) {
                    if (!topList.contains(topHomeDirList[s])) {
                        FileUtil.deleteFile(topHomeFilePath + topHomeDirList[s]);
                    }
                }
            }
        }
    }

    /**
     * Writes keys suffixed with the page's pagination value. The image-type key also appends
     * preDownload; for example, pagination 2 and preDownload 1 give the key "homeImageType21".
     * Entries with the same pagination overwrite each other, and the last one wins.
     */
    private void saveHomeImageInfo(List<ImageUrl> homeImgaeList) {
        if (homeImgaeList != null) {
            try {
                for (Object object: homeImgaeList) {
                    ImageUrl registerAddImage = (ImageUrl) object;
                    if (registerAddImage != null) {
                        preferenceStore.putString("addInfo",
                                "homeImgReplaceTime" + registerAddImage.getPagination(),
                                registerAddImage.getReplaceTime());
                        preferenceStore.putString("addInfo",
                                "homeImgEndTime" + registerAddImage.getPagination(),
                                registerAddImage.getExpireTime());
                        preferenceStore.putString("addInfo",
                                "homeImageType" + registerAddImage.getPagination()
                                        + registerAddImage.getPreDownload(), registerAddImage.getImageType());
                        String fatherUrl = registerAddImage.getUrl();
                        int indexStart = fatherUrl.lastIndexOf("/") + 1;
                        String son = fatherUrl.substring(indexStart, fatherUrl.length());
                        preferenceStore.putString("addInfo",
                                "homeImgName" + registerAddImage.getPagination(), son);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always records fileName as in use, even when a download is skipped. It downloads with
     * download(fatherUrl) only when no non-blank cached name equals fileName, or when the listing
     * is null or empty.
     */
    private void downloadTopImageIfMissing(List<String> newTopImageList, String fileName, String[] fileStringNames, String filePath, String fatherUrl) {
        boolean load = true;
        newTopImageList.add(fileName);
        if (fileStringNames != null && fileStringNames.length > 0) {
            for (int j = 0; j < fileStringNames.length; j++) {
                String iconName = fileStringNames[j];
                if (TextUtils.isEmpty(iconName)) {
                    continue;
                }
                if (iconName.equals(fileName)) {
                    load = false;
                    break;
                }
            }
        }
        if (load) {
            ImageLoader loader = new ImageLoader(filePath);
            loader.download(fatherUrl);
        }
    }

    /**
     * 保存底部图片信息
     */
    private void saveBottomImageInfo(List<ImageUrl> homeBottomImgaeList) {
        if (homeBottomImgaeList != null) {
            try {
                for (Object object: homeBottomImgaeList) {
                    ImageUrl bottomImageUrl = (ImageUrl) object;
                    if (bottomImageUrl != null) {
                        preferenceStore.putString("addInfo",
                                "homeBottomImgReplaceTime" + bottomImageUrl.getPagination(),
                                bottomImageUrl.getReplaceTime());
                        preferenceStore.putString("addInfo",
                                "homeBottomImgEndTime" + bottomImageUrl.getPagination(),
                                bottomImageUrl.getExpireTime());
                        String fatherUrl = bottomImageUrl.getUrl();
                        int indexStart = fatherUrl.lastIndexOf("/") + 1;
                        String son = fatherUrl.substring(indexStart, fatherUrl.length());
                        preferenceStore.putString("addInfo",
                                "homeBottomImgName" + bottomImageUrl.getPagination(), son);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断中下部的图片是否有更新
     */
    public void saveBottomImages(LotteryHallConfigBean lotteryHallConfigBean) {
        String bottomHomeFilePath = FileUtil.getCacheDirectory(mContext, "/homePageBottomImage/");
        String bottomIconString = lotteryHallConfigBean.getBottomIcon();
        if (!(TextUtils.isEmpty(bottomIconString))) {
            List<ImageUrl> homeBottomImgaeList = JsonUtils.parseArray(bottomIconString, ImageUrl.class);
            if (homeBottomImgaeList != null && homeBottomImgaeList.size() != 0) {
                String[] bottomHomeDirList = FileUtil.listFileNames(bottomHomeFilePath);
                ImageUrl imageUrl;
                List<String> bottomList = new ArrayList<String>();
                for (int j = 0; j < homeBottomImgaeList.size(); j++) {
                    imageUrl = homeBottomImgaeList.get(j);
                    if (imageUrl != null) {
                        String fatherUrl = imageUrl.getUrl();
                        int indexStart = fatherUrl.lastIndexOf("/") + 1;
                        String son = fatherUrl.substring(indexStart, fatherUrl.length());
                        if (homeBottomImgaeList.size() == 15) {
                            downloadTopImageIfMissing(bottomList, son, bottomHomeDirList, bottomHomeFilePath, fatherUrl);
                        }
                    }
                }

                saveBottomImageInfo(homeBottomImgaeList);

                // Unlike saveTopImages, a null listing is checked here before pruning.
                if (bottomHomeDirList != null) {
                    for (int s = 0; s < bottomHomeDirList.length; s++) {
                        if (!bottomList.contains(bottomHomeDirList[s])) {
                            FileUtil.deleteFile(bottomHomeFilePath + bottomHomeDirList[s]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each of the seven position keys to null, which HashMap allows. The keys come from the
     * manager's instance fields, so the manager's fields must already be initialized when this
     * runs.
     */
    private static class EmptyPositionCache extends HashMap<String, Object> {
        final LotteryHallSettingManager manager;

        EmptyPositionCache(LotteryHallSettingManager manager) {
            this.manager = manager;
            this.put(this.manager.topAdvertKey, null);
            this.put(this.manager.topFunctionKey, null);
            this.put(this.manager.fastBetKey, null);
            this.put(this.manager.lotteryEnterKey, null);
            this.put(this.manager.bottomAdvertKey, null);
            this.put(this.manager.bottomFunctionKey, null);
            this.put(this.manager.hotExpressKey, null);
        }
    }

}
