/*
 * Coordinates system-level background work: each public load or check method queues a task through
 * the inherited execute, and the tasks call back into this singleton for the API client, user
 * data, preferences and listener notification. It also holds the start-image list that
 * StartImageTask fills and the download callbacks read by index. Image metadata is written to the
 * "addInfo" preference group under keys built from pagination and index.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import callback.ReloadListener;
import http.LotteryApi;
import com.briderel.model.ImageUrl;
import com.briderel.model.ReturnBean;
import storage.PreferenceStore;
import com.briderel.util.BitmapUtil;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.UserUtils;

import java.io.File;
import java.util.List;

/**
 * System-level loader (device token, reload state, host check, start
 * images, home page images, host reachability).
 *
 * The loader code lives in package-private task classes; this class only
 * coordinates (flags / listeners / stores).
 */
@Singleton
public class QmcSystemService extends BaseDataService<ReloadListener> {

    /**
     * Injected application context, also passed to host checks by AccountCheckTask.
     */
    @Inject
    Context context;

    @Inject
    LotteryApi httpCommonInterface;

    @Inject
    UserUtils userUtils;

    /**
     * Preference store; every key this package writes lives in the "addInfo" group.
     */
    @Inject
    PreferenceStore shellRW;

    /**
     * startDeviceToken queues a task only while this is false.
     */
    private boolean started = false;

    /**
     * Shared between StartImageTask and its callbacks: set to null, then to the parsed list, and
     * read by index when a download completes.
     */
    List<ImageUrl> imageUrls;
    public void startDeviceToken(final Context context) {
        if (!started) {
            execute(new DeviceTokenTask(this, context));
        }
    }

    public void loadLoginState(final String id) {
        execute(new LoginStateTask(this, id));
    }

    public void startAccountCheck(final String cmd, final String id) {
        execute(new AccountCheckTask(this, cmd, id));
    }

    void notifyReloadResult(ReturnBean returnBean, String id) {
        for (ReloadListener l : listeners) {
            if (l != null) {
                l.onReloadResult(returnBean, id);
            }
        }
    }

    public void loadStartImages(final String cmd, final Context context) {
        execute(new StartImageTask(this, context, cmd));
    }

    /**
     * Keys combine a prefix, the pagination and an index, e.g. pagination "second" at index 2
     * gives "imgNamesecond2". Entries with pagination "third" always use index 0, so each later
     * one overwrites the previous one's keys.
     */
    void saveImageInfo(ImageUrl imageUrl, int _index) {
        try {
            if (imageUrl != null) {
                int index = 0;
                if (!"third".equals(imageUrl.getPagination())) {
                    index = _index;
                }
                shellRW.putString("addInfo", "imgReplaceTime" + imageUrl.getPagination() + index, imageUrl.getReplaceTime());
                shellRW.putString("addInfo", "imgEndTime" + imageUrl.getPagination() + index, imageUrl.getExpireTime());
                shellRW.putString("addInfo", "imageType" + imageUrl.getPagination() + index, imageUrl.getImageType());
                shellRW.putString("addInfo", "imageGotoPage" + imageUrl.getPagination() + index, imageUrl.getGotoPage());
                shellRW.putString("addInfo", "imageGotoValue" + imageUrl.getPagination() + index, imageUrl.getGotoValue());

                String url = imageUrl.getUrl();
                // The stored name is the URL text after its last slash; a URL without a slash is
                // kept whole, since lastIndexOf returns -1.
                String imageName = url.substring(url.lastIndexOf("/") + 1, url.length());
                shellRW.putString("addInfo", "imgName"+ imageUrl.getPagination() + index, imageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadHomeTopImages(final String cmd, final Context context) {
        execute(new HomeTopImageTask(this, context, cmd));
    }

    void saveHomeImageInfo(List<ImageUrl> imageUrls) {
        if (imageUrls != null) {
            try {
                for (ImageUrl imageUrl : imageUrls) {
                    if (imageUrl != null) {
                        // Keys hold only the pagination, so entries sharing one overwrite each
                        // other and the last in list order wins. The type key also appends
                        // getPreDownload.
                        shellRW.putString("addInfo", "homeImgReplaceTime" + imageUrl.getPagination(), imageUrl.getReplaceTime());
                        shellRW.putString("addInfo", "homeImgEndTime" + imageUrl.getPagination(), imageUrl.getExpireTime());
                        shellRW.putString("addInfo", "homeImageType" + imageUrl.getPagination() + imageUrl.getPreDownload(), imageUrl.getImageType());
                        String url = imageUrl.getUrl();
                        String imageName = url.substring(url.lastIndexOf("/") + 1, url.length());
                        shellRW.putString("addInfo", "homeImgName" + imageUrl.getPagination(), imageName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Records the image name and downloads the image unless it is already cached locally. */
    final void processTopImage(List<String> names, String name, String[] cachedNames, String dir, String url) {
        // The name is recorded even when already cached, so the caller's pruning keeps the file.
        names.add(name);
        boolean shouldDownload = true;
        if (cachedNames != null && cachedNames.length > 0) {
            for (int j = 0; j < cachedNames.length; j++) {
                String cachedName = cachedNames[j];
                if (!TextUtils.isEmpty(cachedName) && cachedName.equals(name)) {
                    shouldDownload = false;
                    break;
                }
            }
        }
        if (shouldDownload) {
            // A fresh ImageLoader is made for each download, and no completion callback is set
            // here.
            new ImageLoader(dir).download(url);
        }
    }

    final void saveHomeBottomImageInfo(List<ImageUrl> imageUrls) {
        if (imageUrls != null) {
            try {
                for (ImageUrl imageUrl : imageUrls) {
                    if (imageUrl != null) {
                        // Same key scheme as saveHomeImageInfo under a homeBottom prefix, without
                        // the type key.
                        shellRW.putString("addInfo", "homeBottomImgReplaceTime" + imageUrl.getPagination(), imageUrl.getReplaceTime());
                        shellRW.putString("addInfo", "homeBottomImgEndTime" + imageUrl.getPagination(), imageUrl.getExpireTime());
                        String url = imageUrl.getUrl();
                        String imageName = url.substring(url.lastIndexOf("/") + 1, url.length());
                        shellRW.putString("addInfo", "homeBottomImgName" + imageUrl.getPagination(), imageName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadHomeBottomImages(final String cmd, final Context context) {
        execute(new HomeBottomImageTask(this, context, cmd));
    }

    /**
     * Shows the cached file for a URL when present, otherwise lets ImageLoader fetch and display
     * it.
     */
    public void displayCachedImage(ImageView v, String subDir, final String url, final Context context) {
        String dir = FileUtil.getDirPath(context, subDir);
        String urlImageName = url.substring(url.lastIndexOf("/") + 1, url.length());

        String[] localImageNames = FileUtil.listFileNames(dir);
        boolean shouldDownload = true;
        if (localImageNames != null && localImageNames.length > 0) {
            // Files are scanned in listing order, and each non-matching file met before the match
            // is deleted. For example, listing [a, b, c] with URL name b deletes a, keeps c and
            // shows b; with no match every file is deleted.
            for (int i = 0; i < localImageNames.length; i++) {
                String imageName = localImageNames[i];
                if (!TextUtils.isEmpty(imageName) && imageName.equals(urlImageName)) {
                    shouldDownload = false;
                    break;
                } else {
                    FileUtil.deleteFile(dir + localImageNames[i]);
                }
            }
        }

        if (shouldDownload) {
            new ImageLoader(dir).display(v, url);
        } else {
            // The cached file is decoded on the calling thread rather than through a queued task.
            v.setImageBitmap(BitmapUtil.decodeSampledFile(new File(dir + urlImageName)));
        }
    }

    /**
     * Queues a HostCheckTask; an h5 value of "h5" routes a failure to the boolean flag instead of
     * the host rewrites.
     */
    public void checkHost(final Context context, final String host, final String h5) {
        execute(new HostCheckTask(this, context, host, h5));
    }
}
