/*
 * Profile editing screen that shows the stored user's name, address and city and lets fields be
 * changed through pickers, edit screens or a tag dialog. Picker and tag edits go through
 * MyDataPresenter.updateClientInfo, which on success refetches the user, stores it and calls back
 * onUserInfoLoaded, so the rows are redrawn from the stored user after each successful edit.
 * Labels arrive through onLabelsLoaded into a list the tag dialog shares. Edit screens opened with
 * request code 1 cause a redraw in onActivityResult.
 */
package com.mitaza.runpaybus.ui.my.data;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
import com.mitaza.runpaybus.ui.picker.PickerHeaderLayout;
import com.mitaza.runpaybus.entity.Label;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.TagsDialog;
import com.mitaza.runpaybus.utils.general.CityDataCache;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.PickerOptions;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.MyDataTextView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/MyDataActivity")
public class MyDataActivity extends BaseActivity<MyDataPresenter> implements MyDataView {


    @BindView(R.id.id_mydata_title)
    TitleView title;

    /**
     * Set in initData and read by LabelTagAdapter to inflate tag chips.
     */
    LayoutInflater inflater;
    @BindView(R.id.mydeta_photo_layout)
    AutoRelativeLayout photoLayout;
    @BindView(R.id.mydeta_photo_img)
    ImageView photoImg;
    @BindView(R.id.mydata_name_mdtv)
    MyDataTextView nameMdtv;
    @BindView(R.id.mydata_sex_mdtv)
    MyDataTextView sexMdtv;
    @BindView(R.id.mydata_birthday_mdtv)
    MyDataTextView birthdayMdtv;
    @BindView(R.id.mydata_individuality_mdtv)
    MyDataTextView individualityMdtv;
    @BindView(R.id.mydata_city_mdtv)
    MyDataTextView cityMdtv;
    @BindView(R.id.mydata_address_mdtv)
    MyDataTextView addressMdtv;
    @BindView(R.id.mydata_tag_tfl)
    TagFlowLayout tagTfl;
    @BindView(R.id.mydata_tag_layout)
    AutoLinearLayout tagLayout;
    @BindView(R.id.mydata_height_mdtv)
    MyDataTextView heightMdtv;
    @BindView(R.id.mydata_weight_mdtv)
    MyDataTextView weightMdtv;

    /**
     * Full label list from the presenter; filled in place so the list handed to TagsDialog stays
     * the same object.
     */
    List<Label> labels = new ArrayList<>();
    /**
     * Handed to TagsDialog alongside labels; this activity itself never changes it.
     */
    List<Label> selectedLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Must exist before any tag chip is built, since LabelTagAdapter reads this field.
        inflater = LayoutInflater.from(getActivity());
        loadUserData();
    }

    /**
     * Reads the stored user through the presenter and fills the name, individuality and city rows;
     * the individuality row shows the client address field. Runs after a user reload, a failed
     * reload and a return from an edit screen.
     */
    void loadUserData() {
        User user = mPresenter.getUser();
        nameMdtv.setTip(user.getBusinessName());
        individualityMdtv.setTip(user.getClientAddress());
        cityMdtv.setTip(user.getCity());
    }

    /**
     * Opens a single-selection gallery with free-style cropping under a circular dimmed layer;
     * single-direct-return delivers the chosen image straight to onResult.
     */
    @OnClick(R.id.mydeta_photo_layout)
    void photoLayout() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageSpanCount(3)
                .compressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .isMultipleSkipCrop(false)// 多图裁剪时是否支持跳过
                .synOrAsy(true)
                .cutOutQuality(90)
                .enableCrop(true)
                .isSingleDirectReturn(true)
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path = result.get(0).getCutPath();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Opens the name editor with the current name; request code 1 makes onActivityResult redraw
     * the rows on return.
     */
    @OnClick(R.id.mydata_name_mdtv)
    void nameMdtv() {
        User user = mPresenter.getUser();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/EditNameActivity")
                .withString("name", user.getBusinessName()).navigation(this, 1);
    }

    /**
     * Also uses request code 1, so the rows are redrawn when the editor returns.
     */
    @OnClick(R.id.mydata_individuality_mdtv)
    void individualityMdtv() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/EditIndivdualityActivity").navigation(this, 1);
    }

    /**
     * Opened without a request code, so returning from it does not trigger a redraw.
     */
    @OnClick(R.id.mydata_address_mdtv)
    void addressMdtv() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/AddressActivity").navigation();
    }

    /**
     * Two-level picker: the first wheel comes from getProvinceNames, the second from the inner
     * list of getCityNames matching the first wheel's index.
     */
    @OnClick(R.id.mydata_city_mdtv)
    void cityMdtv() {
        List<String> cityItems = CityDataCache.getProvinceNames(getActivity());
        List<List<String>> districtItems = CityDataCache.getCityNames(getActivity());
        final PickerHeaderLayout headerLayout = new PickerHeaderLayout("请选择城市");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(
                getActivity(), (options1, options2, option3, v) -> {
                    // The second index is looked up in the chosen first-level entry's list;
                    // options1 = 2, options2 = 0 sends the third province name and that province's
                    // first city joined by a hyphen.
                    String cityStr = cityItems.get(options1) + "-" + districtItems.get(options1).get(options2);
                    cityMdtv.setTip(cityItems.get(options1) + "-" + districtItems.get(options1).get(options2));
                    mPresenter.updateClientInfo("city", cityStr);
                });
        pvOptions.setLayoutRes(R.layout.pickerview_custom_option, headerLayout);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = pvOptions.build();
        // The header needs the built picker, so it is attached only after build().
        headerLayout.setOptionsPicker(pickerView);
        pickerView.setPicker(cityItems, districtItems);
        pickerView.show();
    }

    @OnClick(R.id.mydata_height_mdtv)
    public void onMydataHeightMdtvClicked() {
        List<String> heightItems = PickerOptions.getHeightOptions();
        final PickerHeaderLayout headerLayout = new PickerHeaderLayout("请选择身高");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(
                getActivity(), (options1, options2, option3, v) -> {
                    heightMdtv.setTip(heightItems.get(options1));
                    // The unit suffix is stripped before sending, so an item such as 170cm is sent
                    // as 170.
                    mPresenter.updateClientInfo("clientHeight", heightItems.get(options1).replace("cm", ""));
                });
        pvOptions.setLayoutRes(R.layout.pickerview_custom_option, headerLayout);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = pvOptions.build();
        headerLayout.setOptionsPicker(pickerView);
        pickerView.setPicker(heightItems);
        // Preselects the item at 60% of the list, truncated; with 101 items that is index 60.
        pickerView.setSelectOptions((int) (heightItems.size() * 0.6));
        pickerView.show();
    }

    @OnClick(R.id.mydata_weight_mdtv)
    public void onMydataWeightMdtvClicked() {
        List<String> weightItems = PickerOptions.getWeightOptions();
        final PickerHeaderLayout headerLayout = new PickerHeaderLayout("请选择体重");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(
                getActivity(), (options1, options2, option3, v) -> {
                    weightMdtv.setTip(weightItems.get(options1));
                    mPresenter.updateClientInfo("clientWeight", weightItems.get(options1).replace("kg", ""));
                });
        pvOptions.setLayoutRes(R.layout.pickerview_custom_option, headerLayout);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = pvOptions.build();
        headerLayout.setOptionsPicker(pickerView);
        pickerView.setPicker(weightItems);
        // Starts the weight wheel at 20% of the list, truncated; with 96 items that is index 19.
        pickerView.setSelectOptions((int) (weightItems.size() * 0.2));
        pickerView.show();
    }

    @OnClick(R.id.mydata_tag_layout)
    void tagMdtv() {
        // The dialog receives the shared labels and selectedLabels lists; its callback gets the
        // chosen tags.
        TagsDialog dialog = new TagsDialog(getActivity(), R.style.dialog, labels, selectedLabels
                , tags -> {
            // A new adapter is set on each confirm so the flow layout shows exactly the chosen
            // tags.
            tagTfl.setAdapter(new LabelTagAdapter(this, tags));
            tagTfl.f();
            // Names are joined with commas and the trailing comma dropped; tags a and b give a,b,
            // and no tags gives an empty string that is still sent.
            String tagStr = "";
            for (Label label : tags) {
                tagStr += label.getDictName() + ",";
            }

            if (tagStr.length() > 0) {
                tagStr = tagStr.substring(0, tagStr.length() - 1);
            }
            mPresenter.updateClientInfo("clientLabel", tagStr);
        });
        dialog.show();
    }

    /**
     * Replaces the contents rather than the reference, keeping the list already passed to any
     * TagsDialog in step.
     */
    @Override
    public void onLabelsLoaded(List<Label> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
    }

    /**
     * The presenter stored the new user before calling this, so loadUserData reads fresh data.
     */
    @Override
    public void onUserInfoLoaded() {
        loadUserData();
    }

    @Override
    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    /**
     * The local class name keys the loading dialog so showContent dismisses the same one.
     */
    @Override
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }


    @Override
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    /**
     * Request code 1 is used by the name and individuality editors; the rows are reloaded from the
     * stored user whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            loadUserData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On a failed reload the rows are redrawn from whatever user is still stored.
     */
    @Override
    public void onUserInfoError() {
        loadUserData();
    }
}
