/*
 * Syncs the home top image cache with the server list. A "1001" reply deletes the home directory.
 * A "0000" reply is parsed, and each image of type "5" or "8" is downloaded into the home or birth
 * directory when it is not cached. Metadata is then saved, and stale home files are deleted.
 */
package com.briderel.controller.service;

import android.content.Context;

import com.briderel.model.ImageUrl;
import com.briderel.model.ReturnBean;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class HomeTopImageTask implements Runnable {
    final QmcSystemService service;
    final Context context;
    final String cmd;

    HomeTopImageTask(QmcSystemService service, Context context, String cmd) {
        this.service = service;
        this.context = context;
        this.cmd = cmd;
    }

    @Override
    public void run() {
        try {
            String homePageTopImageDir = FileUtil.getDirPath(context, "/homePageTopImage/");
            // Both directories are listed before any download starts, so the cache checks see only
            // files present at the start of this run.
            String birthPageTopImageDir = FileUtil.getDirPath(context, "/birthPageTopImage/");
            String result = service.httpCommonInterface.queryByAction(cmd);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            final List<ImageUrl> homeImageUrls;
            // The "1001" check runs before handleResult, so that reply never reaches it.
            if (bean != null && "1001".equals(bean.getErrorCode())) {
                FileUtil.deleteDir(homePageTopImageDir);
            } else if (!service.handleResult(bean)) {
                if (!"0000".equals(bean.getErrorCode()))
                    return;
                homeImageUrls = JsonUtils.parseArray(bean.getResult(), ImageUrl.class);
                String[] localHomeImageNames = FileUtil.listFileNames(homePageTopImageDir);
                String[] localBirthImageNames = FileUtil.listFileNames(birthPageTopImageDir);

                List<String> urlHomeImageNames = new ArrayList<String>();
                for (int i = 0; i < homeImageUrls.size(); i++) {
                    ImageUrl imageUrl = homeImageUrls.get(i);
                    if (imageUrl != null) {
                        String url = imageUrl.getUrl();
                        final String imageName = url.substring(url.lastIndexOf("/") + 1,
                                url.length());
                        // Entries of any other type are neither downloaded nor recorded, so a
                        // cached home file with such a name is deleted below.
                        if ("5".equals(imageUrl.getImageType())) {
                            service.processTopImage(urlHomeImageNames, imageName, localHomeImageNames,
                                    homePageTopImageDir, url);
                        } else if ("8".equals(imageUrl.getImageType())) {
                            // Type "8" names go into the same list as type "5", but only the home
                            // directory is pruned, so this task deletes no files in the birth
                            // directory.
                            service.processTopImage(urlHomeImageNames, imageName, localBirthImageNames,
                                    birthPageTopImageDir, url);
                        }
                    }
                }
                // Metadata for every non-null entry is saved, whatever its type.
                service.saveHomeImageInfo(homeImageUrls);
                for (int i = 0; i < localHomeImageNames.length; i++) {
                    if (!urlHomeImageNames.contains(localHomeImageNames[i])) {
                        FileUtil.deleteFile(homePageTopImageDir + localHomeImageNames[i]);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
