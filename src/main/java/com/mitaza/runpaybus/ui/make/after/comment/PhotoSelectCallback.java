/*
 * Takes the picture selector's result for the comment screen, resolves one image path, adds it to
 * the activity's selectedImagePaths and has the activity redraw its image slots; a cancel changes
 * nothing.
 */
package com.mitaza.runpaybus.ui.make.after.comment;

import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class PhotoSelectCallback implements OnResultCallbackListener<LocalMedia> {

    final MakeAfterCommentActivity activity;

    PhotoSelectCallback(MakeAfterCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first entry of result is read, so an empty list throws here.
        String image = PictureSelectorUtils.selectByVersion(result.get(0).getRealPath(),
                result.get(0).getPath());

        // The path is added before refreshImageSlots so that the refresh includes it.
        activity.selectedImagePaths.add(image);
        activity.refreshImageSlots();
    }

    @Override
    public void onCancel() {
    }
}
