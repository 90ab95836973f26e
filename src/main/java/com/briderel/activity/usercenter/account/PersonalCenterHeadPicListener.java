/*
 * Launches either the camera or the gallery picker for the profile picture. Both return through
 * the activity's result callback, so each launch must use a request code that the handler expects.
 */
package com.briderel.activity.usercenter.account;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.briderel.component.HeadPicPopupWindow;

import java.io.File;

/**
 * 头像来源选择：拍照写入 screenShotDir/userHeadPic.jpg（结果码111），相册选取（结果码110），
 * 两者在 onActivityResult 中裁剪后上传。
 */
class PersonalCenterHeadPicListener implements HeadPicPopupWindow.PhotoOptionListener {

    final PersonalCenterActivity activity;

    PersonalCenterHeadPicListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePhotos() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to the file behind a FileProvider content URI; the
        // authority is the package name plus ".fileprovider" and must match the provider declared
        // for the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.screenShotDir + "/" + "userHeadPic.jpg")));
        // Lets the camera app write to that content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 111);
    }

    @Override
    public void onSelectAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 110);
    }
}
