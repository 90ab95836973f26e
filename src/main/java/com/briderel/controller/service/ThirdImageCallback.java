package com.briderel.controller.service;

import com.briderel.util.ImageLoader;

/**
 * Once a start-image download for the "third" pagination reports back, saves the metadata of the
 * entry at the stored index; saveImageInfo then stores it under index 0. The boolean is not read.
 */
class ThirdImageCallback implements ImageLoader.LoadCallback {
    final StartImageTask task;
    final int index;

    ThirdImageCallback(StartImageTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void onComplete(boolean b) {
        task.service.saveImageInfo(task.service.imageUrls.get(index), index);
    }
}
