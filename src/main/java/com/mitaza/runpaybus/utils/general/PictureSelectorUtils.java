/*
 * Wraps the PictureSelector library. It picks between two values by Android version, and it opens
 * an image-only gallery that loads through the Glide engine and returns the selection to the given
 * callback.
 */
package com.mitaza.runpaybus.utils.general;

import android.app.Activity;
import android.os.Build;

import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectorUtils {

    public static String selectByVersion(String apiQOperation, String qLowerOperation) {
        // API 28 and below get qLowerOperation and API 29 and above get apiQOperation, e.g. a
        // device on API 29 receives the first argument.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return qLowerOperation;
        } else {
            return apiQOperation;
        }
    }

    /**
     * maxCount caps the selection in multiple-select mode; the chosen items come back as
     * LocalMedia through resultCallback.
     */
    public static void openImagePicker
            (Activity activity, int maxCount,
             OnResultCallbackListener<LocalMedia> resultCallback) {
        // 选择图片
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .maxSelectNum(maxCount)                    // 最大图片选择数量
                .compressQuality(80)                       // 图片压缩后输出质量 0~ 100
                .minimumCompressSize(100)                    // 小于100kb的图片不压缩
                .isMultipleSkipCrop(false)                  // 多图裁剪时是否支持跳过
                .isMaxSelectEnabledMask(true)               // 选择到最大值时显示蒙层
                .synOrAsy(true)                             // 是否异步压缩 true or false
                .cutOutQuality(90)                          // 裁剪输出质量 0-100
                .enableCrop(false)                          // 是否裁剪
                .isSingleDirectReturn(true)                 // 选择模式为single 且enableCrop设置true时不返回列表 直接返回单个
                .selectionMode(PictureConfig.MULTIPLE)      // 多选模式 单选or多选
                .freeStyleCropEnabled(false)                // 裁剪框是否可拖拽
                .withAspectRatio(1, 1)                       // 裁剪比例
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(resultCallback);
    }

    /**
     * Opens the same picker with maxCount 1, so at most one image can be chosen, though the
     * selection mode stays multiple.
     */
    public static void openSingleImagePicker(Activity activity, final OnResultCallbackListener<LocalMedia> resultCallback) {
        openImagePicker(activity, 1, resultCallback);
    }
}
