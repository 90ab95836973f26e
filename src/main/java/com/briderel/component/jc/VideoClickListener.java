/*
 * Forwards a click to the against view's toWatchMatchVideo with the video id fixed at
 * construction, and does nothing when that id is null or empty.
 */
package com.briderel.component.jc;

import android.text.TextUtils;
import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final JcZqBaseAgainstView againstView;
    final String videoId;

    VideoClickListener(JcZqBaseAgainstView againstView, String videoId) {
        this.againstView = againstView;
        this.videoId = videoId;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(videoId)) {
            againstView.toWatchMatchVideo(videoId);
        }
    }
}
