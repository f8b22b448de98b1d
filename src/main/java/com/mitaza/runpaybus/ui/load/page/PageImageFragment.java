/*
 * Full-page fragment that shows one drawable resource, cropped to fill, as a page of the guide
 * pager.
 */
package com.mitaza.runpaybus.ui.load.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

@SuppressLint("ValidFragment")
public class PageImageFragment extends Fragment {

    int imageRes ;
    public PageImageFragment(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage("drawable://" + imageRes, image);
        return image;
    }
}
