/*
 * Syncs the three start-image caches with the server list. A "1001" reply waits 6 seconds and
 * deletes all three directories. A "0000" reply becomes the service's shared imageUrls list, and
 * each entry is routed by pagination "first", "second" or "third" to its directory. A cached image
 * has its metadata saved at once; a missing one is downloaded, and its callback saves the metadata
 * later by list index. After a pause, files the reply no longer names are deleted.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.text.TextUtils;

import com.briderel.model.ImageUrl;
import com.briderel.model.ReturnBean;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class StartImageTask implements Runnable {
    final QmcSystemService service;
    final Context context;
    final String cmd;

    StartImageTask(QmcSystemService service, Context context, String cmd) {
        this.service = service;
        this.context = context;
        this.cmd = cmd;
    }

    @Override
    public void run() {
        try {
            // Pagination maps to directory: "first" to /startImage/first/, "second" to /image/,
            // "third" to /birthImage/.
            final String startImageFirstDir = FileUtil.getDirPath(context, "/startImage/first/");
            final String imageDir = FileUtil.getDirPath(context, "/image/");
            final String birthImageDir = FileUtil.getDirPath(context, "/birthImage/");
            String result = service.httpCommonInterface.queryByAction(cmd);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            // The "1001" check runs before handleResult, so that reply never reaches it.
            if (bean != null && "1001".equals(bean.getErrorCode())) {
                Thread.sleep(6000);
                FileUtil.deleteDir(startImageFirstDir);
                FileUtil.deleteDir(imageDir);
                FileUtil.deleteDir(birthImageDir);
            } else if (!service.handleResult(bean)) {
                // Cleared before parsing, so a reply that handleResult returns false for but whose
                // code is not "0000" leaves the shared list null.
                service.imageUrls = null;
                if ("0000".equals(bean.getErrorCode())) {
                    // Stored on the service rather than in a local, because the callbacks look
                    // entries up here by the same index i used below.
                    service.imageUrls = JsonUtils.parseArray(bean.getResult(), ImageUrl.class);
                    // Listings are taken before any download starts, so the cache checks and
                    // pruning below see only files present at this point, not ones this run
                    // downloads.
                    String[] startImageFirstLocalImageNames = FileUtil.listFileNames(startImageFirstDir);
                    String[] imageLocalImageNames = FileUtil.listFileNames(imageDir);
                    String[] birthImageNames = FileUtil.listFileNames(birthImageDir);
                    List<String> startImageFirstUrlImageNames = new ArrayList<String>();
                    List<String> imageUrlImageNames = new ArrayList<String>();
                    List<String> birthImageUrlImageNames = new ArrayList<String>();
                    // A null parse result skips both the downloads and the pruning, so cached
                    // files stay.
                    if (service.imageUrls != null) {
                        for (int i = 0; i < service.imageUrls.size(); i++) {
                            ImageUrl imageUrl = service.imageUrls.get(i);
                            if (imageUrl != null) {
                                String url = imageUrl.getUrl();
                                // The name is the text after the last slash, e.g. "a/b/start.png"
                                // gives "start.png", and it is compared with local file names by
                                // exact match.
                                final String imageName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                // Entries whose pagination is none of the three are skipped
                                // entirely: not downloaded, recorded or saved.
                                if ("first".equals(imageUrl.getPagination())) {
                                    // Added whether cached or not, so the pruning below keeps this
                                    // file.
                                    startImageFirstUrlImageNames.add(imageName);
                                    boolean shouldDownload = true;
                                    // An empty or null listing means nothing is cached, so the
                                    // image is downloaded.
                                    if (startImageFirstLocalImageNames != null && startImageFirstLocalImageNames.length > 0) {
                                        for (int j = 0; j < startImageFirstLocalImageNames.length; j++) {
                                            String localImageName = startImageFirstLocalImageNames[j];
                                            if (!TextUtils.isEmpty(localImageName) && localImageName.equals(imageName)) {
                                                // Cached, so metadata is saved now with index i;
                                                // only a download defers it to the callback.
                                                service.saveImageInfo(service.imageUrls.get(i), i);
                                                shouldDownload = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (shouldDownload) {
                                        ImageLoader imageLoader = new ImageLoader(startImageFirstDir);
                                        // The callback keeps this task and i, and saves the
                                        // entry's metadata once the download reports completion.
                                        imageLoader.setLoadCallback(new FirstImageCallback(this, i));
                                        imageLoader.download(url);
                                    }

                                } else if ("second".equals(imageUrl.getPagination())) {
                                    imageUrlImageNames.add(imageName);
                                    boolean shouldDownload = true;
                                    if (imageLocalImageNames != null && imageLocalImageNames.length > 0) {
                                        for (int j = 0; j < imageLocalImageNames.length; j++) {
                                            String localImageName = imageLocalImageNames[j];
                                            if (!TextUtils.isEmpty(localImageName) && localImageName.equals(imageName)) {
                                                service.saveImageInfo(service.imageUrls.get(i), i);
                                                shouldDownload = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (shouldDownload) {
                                        ImageLoader imageLoader = new ImageLoader(imageDir);
                                        // SecondImageCallback does the same saving for this
                                        // branch.
                                        imageLoader.setLoadCallback(new SecondImageCallback(this, i));
                                        imageLoader.download(url);
                                    }
                                } else if ("third".equals(imageUrl.getPagination())) {
                                    // saveImageInfo stores third entries under index 0, so when
                                    // several are listed, the last one saved owns the keys.
                                    birthImageUrlImageNames.add(imageName);
                                    boolean shouldDownload = true;
                                    if (birthImageNames != null && birthImageNames.length > 0) {
                                        for (int j = 0; j < birthImageNames.length; j++) {
                                            String localImageName = birthImageNames[j];
                                            if (!TextUtils.isEmpty(localImageName) && localImageName.equals(imageName)) {
                                                service.saveImageInfo(service.imageUrls.get(i), i);
                                                shouldDownload = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (shouldDownload) {
                                        ImageLoader imageLoader = new ImageLoader(birthImageDir);
                                        imageLoader.setLoadCallback(new ThirdImageCallback(this, i));
                                        imageLoader.download(url);
                                    }
                                }
                            }
                        }
                        // The 6 s pause gives downloads time to start before pruning, but it does
                        // not wait for them to complete. Files in "first", "second" and "third"
                        // whose names are no longer served are deleted. A
                        // null listing here throws, and the exception is caught.
                        Thread.sleep(6000);
                        for (int i = 0; i < startImageFirstLocalImageNames.length; i++) {
                            if (!startImageFirstUrlImageNames.contains(startImageFirstLocalImageNames[i])) {
                                FileUtil.deleteFile(startImageFirstDir + startImageFirstLocalImageNames[i]);
                            }
                        }
                        for (int i = 0; i < imageLocalImageNames.length; i++) {
                            if (!imageUrlImageNames.contains(imageLocalImageNames[i])) {
                                FileUtil.deleteFile(imageDir + imageLocalImageNames[i]);
                            }
                        }
                        for (int i = 0; i < birthImageNames.length; i++) {
                            if (!birthImageUrlImageNames.contains(birthImageNames[i])) {
                                FileUtil.deleteFile(birthImageDir + birthImageNames[i]);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // An interrupted sleep also ends the task here, and no listener is told of any
            // failure.
            e.printStackTrace();
        }
    }
}
