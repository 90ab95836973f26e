/*
 * Once a start-image download for the "second" pagination reports back, saves the metadata of the
 * entry at the stored index in the service's current list. The boolean argument is not read.
 */
package com.briderel.controller.service;

import com.briderel.util.ImageLoader;

class SecondImageCallback implements ImageLoader.LoadCallback {
    final StartImageTask task;
    final int index;

    SecondImageCallback(StartImageTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void onComplete(boolean iscompleted) {
        task.service.saveImageInfo(task.service.imageUrls.get(index), index);
    }
}
