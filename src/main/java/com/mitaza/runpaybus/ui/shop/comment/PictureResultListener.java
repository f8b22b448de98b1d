/*
 * Takes the picture selector's result, adds one path to the comment activity's imagePaths list,
 * and then has the activity redraw its photos. Cancelling changes nothing.
 */
package com.mitaza.runpaybus.ui.shop.comment;

import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

    final CommentActivity activity;

    PictureResultListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> selectList) {
        // Only the first selected item is read and any further selections are ignored. An empty
        // list throws IndexOutOfBoundsException at get(0).
        String s = PictureSelectorUtils.selectByVersion(selectList.get(0).getRealPath(), selectList.get(0).getPath());
        activity.imagePaths.add(s);
        // Runs after the add, so the redraw already includes the new path.
        activity.refreshPhotos();
    }

    @Override
    public void onCancel() {
    }
}
