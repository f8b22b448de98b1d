/*
 * Receives the picture selector's result, adds the chosen image's path to the owning activity's
 * imagePaths and asks that activity to redraw its image views; cancelling changes nothing.
 */
package com.mitaza.runpaybus.ui.shop.register;

import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

 class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {

    final ShopRegisterUpdateDataActivity activity;

    ImagePickCallback(ShopRegisterUpdateDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first entry of result is read, so result must not be empty; selectByVersion
        // chooses between that entry's real path and its path.
        String imageUrl = PictureSelectorUtils.selectByVersion(result.get(0).getRealPath(),result.get(0).getPath());
        activity.imagePaths.add(imageUrl);
        activity.refreshImageViews();
    }

    @Override
    public void onCancel() {
        // 取消
    }
}
