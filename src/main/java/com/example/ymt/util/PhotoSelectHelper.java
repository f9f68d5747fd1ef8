/*
 * Opens the PictureSelector gallery for picking images, with three overloads that all reach one
 * fully configured call. The picked media come back to the given activity's result callback under
 * requestCode.
 */
package com.example.ymt.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

/**
 * 选择图片工具类
 */
public class PhotoSelectHelper {
    /**
     * 选择Image
     *
     * @param activity
     * @param mediaList     已选
     * @param maxSelectNum  最多
     * @param requestCode
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> mediaList, int maxSelectNum, int requestCode) {
        // Allows images only, 1 to maxSelectNum picks in multiple mode, four columns, a camera
        // entry, no crop and no GIFs. Picks are compressed at quality 50, and
        // minimumCompressSize(100) sets the size bound for compression. Passing mediaList marks
        // those items as already chosen.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngineLuke.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(50)
                .isGif(false)
                .selectionData(mediaList)
                .cutOutQuality(90)
                .minimumCompressSize(100).forResult(requestCode);

    }

    /**
     * 选择Image
     * @param activity
     * @param mediaList     已选
     * @param requestCode
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> mediaList,int requestCode) {
        // Uses nine as the default limit on selected images.
        selectPhoto(activity,mediaList,9,requestCode);
    }


    /**
     * 选择Image
     * @param activity
     * @param requestCode
     */
    public static void selectPhoto(Activity activity,int requestCode) {
        // Passes null as the already-selected list, along with the default limit of nine.
        selectPhoto(activity,null,requestCode);
    }
}
