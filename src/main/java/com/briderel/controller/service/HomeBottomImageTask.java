/*
 * Syncs the home bottom image cache with the server list. A "1001" reply wipes the directory. A
 * "0000" reply that handleResult returns false for is parsed, missing images are downloaded,
 * metadata is saved by pagination, and local files the reply does not name are deleted. Other
 * replies change nothing.
 */
package com.briderel.controller.service;

import android.content.Context;

import com.briderel.model.ImageUrl;
import com.briderel.model.ReturnBean;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class HomeBottomImageTask implements Runnable {
    final QmcSystemService service;
    final Context context;
    final String cmd;

    HomeBottomImageTask(QmcSystemService service, Context context, String cmd) {
        this.service = service;
        this.context = context;
        this.cmd = cmd;
    }

    @Override
    public void run() {
        try {
            String homePageBottomImageDir = FileUtil.getDirPath(context, "/homePageBottomImage/");
            String result = service.httpCommonInterface.queryByAction(cmd);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            final List<ImageUrl> homeBottomImageUrls;
            // The "1001" check runs before handleResult, so that reply never reaches it.
            if (bean != null && "1001".equals(bean.getErrorCode())) {
                FileUtil.deleteDir(homePageBottomImageDir);
            } else if (!service.handleResult(bean)) {
                if (!"0000".equals(bean.getErrorCode()))
                    return;
                homeBottomImageUrls = JsonUtils.parseArray(bean.getResult(), ImageUrl.class);
                String[] localHomeBottomImageNames = FileUtil.listFileNames(homePageBottomImageDir);

                List<String> urlHomeBottomImageNames = new ArrayList<String>();
                for (int i = 0; i < homeBottomImageUrls.size(); i++) {
                    ImageUrl imageUrl = homeBottomImageUrls.get(i);
                    if (imageUrl != null) {
                        String url = imageUrl.getUrl();
                        // The file name is the URL text after the last slash, e.g. "a/b/x.png"
                        // gives "x.png"; pruning compares local file names against these.
                        final String imageName = url.substring(url.lastIndexOf("/") + 1,
                                url.length());
                        // Names are recorded and downloads queued only when the list has exactly
                        // 15 entries. For any other size the name list stays empty, and the loop
                        // below deletes every cached file.
                        if (homeBottomImageUrls.size() == 15) {
                            service.processTopImage(urlHomeBottomImageNames, imageName, localHomeBottomImageNames,
                                    homePageBottomImageDir, url);
                        }
                    }
                }
                // Metadata is saved before pruning and regardless of the size check.
                service.saveHomeBottomImageInfo(homeBottomImageUrls);
                for (int i = 0; i < localHomeBottomImageNames.length; i++) {
                    if (!urlHomeBottomImageNames.contains(localHomeBottomImageNames[i])) {
                        FileUtil.deleteFile(homePageBottomImageDir + localHomeBottomImageNames[i]);
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
