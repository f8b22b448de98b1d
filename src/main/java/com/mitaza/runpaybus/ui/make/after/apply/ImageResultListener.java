/*
 * Receives the picture selector's result and appends the first chosen picture's path to the apply
 * activity's local image list. It then asks that activity to redraw its image slots.
 */
package com.mitaza.runpaybus.ui.make.after.apply;

import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class ImageResultListener implements OnResultCallbackListener<LocalMedia> {
    final MakeAfterApplyActivity activity;

    ImageResultListener(MakeAfterApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first picked item is read; its real path and its plain path both go to
        // selectByVersion, and the returned string is the one stored.
        String selectedImageUrl = PictureSelectorUtils.selectByVersion(result.get(0).getRealPath(), result.get(0).getPath());
        activity.localImagePaths.add(selectedImageUrl);
        activity.refreshImageViews();
    }

    /**
     * Cancelling leaves the activity's list and views unchanged.
     */
    @Override
    public void onCancel() {
    }
}
