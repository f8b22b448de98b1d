/*
 * Form screen for adding or editing one delivery address, opened by AddressActivity through
 * ARouter. initData reads the intent: submitText sets the button text and title, openDefaultSw
 * sets the switch, and an optional address JSON prefills the form and keeps its id. The region
 * picker and the three label chips each write one field. Those fields and the text views are
 * exposed to EditAddressPresenter through the EditAddressView getters. The save button hands off
 * to saveAddress, and close lets the presenter end the screen.
 */
package com.mitaza.runpaybus.ui.my.data.address.edit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.Gson;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Address;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.jd.AddressPickerDialogFragment;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

@Route(path = "/my/EditAddressActivity")
public class EditAddressActivity extends BaseActivity<EditAddressPresenter> implements EditAddressView {

    @BindView(R.id.edit_address_title)
    TitleView addressTitle;
    @BindView(R.id.edit_address_name_et)
    EditText nameEt;
    @BindView(R.id.edit_address_phone_et)
    EditText phoneEt;
    @BindView(R.id.edit_address_city_tv)
    TextView cityTv;
    @BindView(R.id.edit_address_address_et)
    EditText addressEt;
    @BindView(R.id.edit_address_add_btn)
    Button addBtn;
    @BindView(R.id.edit_address_city_layout)
    AutoLinearLayout cityLayout;
    @BindView(R.id.edit_address_home_select)
    TextView homeSelect;
    @BindView(R.id.edit_address_company_select)
    TextView companySelect;
    @BindView(R.id.edit_address_schoool_select)
    TextView schooolSelect;
    @BindView(R.id.edit_address_default_sw)
    SwitchView defaultSw;

    /**
     * Set to "家", "公司" or "学校" once a chip is chosen, otherwise ""; getTag returns it.
     */
    String label = "";
    /**
     * Four region codes joined by "-", taken from a stored address or from the picker; getCity
     * returns it.
     */
    String regionCode = "";
    /**
     * Empty for a new address. In edit mode it holds the stored id, which getId returns.
     */
    String addressId = "";
    /**
     * initData replaces this with the intent value, which is null when the extra is absent.
     */
    String submitText = "保存";
    boolean defaultChecked = false;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data_edit_address;
    }

    /**
     * Binds this activity's annotated views and click methods with ButterKnife after the base
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Back closes the form without saving.
        addressTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        defaultChecked = getIntent().getBooleanExtra("openDefaultSw",false);
        submitText = getIntent().getStringExtra("submitText");
        // A missing or empty submitText keeps the button text from the layout.
        if (!TextUtils.isEmpty(submitText)){
            addBtn.setText(submitText);
        }
        // Only the exact text "修改" selects the edit title; anything else, null included, shows the
        // add title.
        if ("修改".equals(submitText)){
            addressTitle.setTitle("修改收货地址");
        }else {
            addressTitle.setTitle("添加收货地址");
        }
        // Set before the prefill, so in edit mode the switch shows the flag AddressActivity
        // passed.
        defaultSw.setOpened(defaultChecked);
        String olAddressJson = getIntent().getStringExtra("address");
        // The prefill runs only when address JSON came with the intent, which AddressActivity
        // sends only from a row's edit action.
        if (!TextUtils.isEmpty(olAddressJson)){
            Address address = new Gson().fromJson(olAddressJson, Address.class);
            addressId = address.getAddressId();
            nameEt.setText(address.getContacts());
            phoneEt.setText(address.getClientPhone());
            addressEt.setText(address.getClientAddress());
            // Display text and codes are both joined with "-". For example, province P, city C,
            // county Q and town T show as "P-C-Q-T", and their four codes are joined the same way
            // into regionCode.
            String cityName = address.getProvince() + "-" + address.getCity() + "-" + address.getCounty() + "-" + address.getTown();
            regionCode = address.getProvinceCode() + "-" + address.getCityCode() + "-" + address.getCountyCode() + "-" + address.getTownCode();
            cityTv.setText(cityName);
            // Only these three exact labels select a chip. Any other stored label leaves every
            // chip unselected and label empty.
            if ("家".equals(address.getLabel())){
                selectHome();
            }else if ("公司".equals(address.getLabel())){
                selectCompany();
            }else if ("学校".equals(address.getLabel())){
                selectSchool();
            }
        }
    }

    /**
     * The picker reports the chosen region's display text and code, and both replace the current
     * values.
     */
    @OnClick(R.id.edit_address_city_layout)
    void cityLayout(){
        AddressPickerDialogFragment fragment = new AddressPickerDialogFragment((s, code) -> {
            regionCode = code;
            cityTv.setText(s);
        });
        // Shown with an empty fragment tag.
        fragment.show(getSupportFragmentManager(),"");
    }

    /**
     * Hands the save to the presenter along with the mode text read in initData; the form values
     * are available through the getters below.
     */
    @OnClick(R.id.edit_address_add_btn)
    public void onViewClicked() {
        mPresenter.saveAddress(submitText);
    }

    @OnClick(R.id.edit_address_home_select)
    public void onEditAddressHomeSelectClicked() {
        selectHome();
    }

    @OnClick(R.id.edit_address_company_select)
    public void onEditAddressCompanySelectClicked() {
        selectCompany();
    }

    @OnClick(R.id.edit_address_schoool_select)
    public void onEditAddressSchooolSelectClicked() {
        selectSchool();
    }

    /**
     * Each select method sets label and restyles all three chips. The chosen chip gets white text
     * on the filled drawable and the other two get grey text on the outline drawable, which clears
     * the previous choice.
     */
    void selectHome(){
        label = "家";
        homeSelect.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        homeSelect.setBackgroundResource(R.drawable.draw_4_round_ff6010_6);
        schooolSelect.setTextColor(getResources().getColor(R.color.color_999999));
        schooolSelect.setBackgroundResource(R.drawable.draw_4_line_eeeeee);
        companySelect.setTextColor(getResources().getColor(R.color.color_999999));
        companySelect.setBackgroundResource(R.drawable.draw_4_line_eeeeee);
    }

    /**
     * Same pattern as selectHome, with the company chip highlighted.
     */
    void selectCompany(){
        label = "公司";
        homeSelect.setTextColor(getResources().getColor(R.color.color_999999));
        homeSelect.setBackgroundResource(R.drawable.draw_4_line_eeeeee);
        schooolSelect.setTextColor(getResources().getColor(R.color.color_999999));
        schooolSelect.setBackgroundResource(R.drawable.draw_4_line_eeeeee);
        companySelect.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        companySelect.setBackgroundResource(R.drawable.draw_4_round_ff6010_6);
    }

    /**
     * Same pattern as selectHome, with the school chip highlighted.
     */
    void selectSchool(){
        label = "学校";
        homeSelect.setTextColor(getResources().getColor(R.color.color_999999));
        homeSelect.setBackgroundResource(R.drawable.draw_4_line_eeeeee);
        schooolSelect.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        schooolSelect.setBackgroundResource(R.drawable.draw_4_round_ff6010_6);
        companySelect.setTextColor(getResources().getColor(R.color.color_999999));
        companySelect.setBackgroundResource(R.drawable.draw_4_line_eeeeee);
    }

    @Override
    public void loading() {
        // The dialog is keyed by class name, and showContent dismisses it with the same key.
        LoadingDialogUtils.showLoading(getActivity(),getActivity().getLocalClassName());
    }

    @Override
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    @Override
    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    @Override
    public String getName() {
        return nameEt.getText().toString();
    }

    @Override
    public String getPhone() {
        return phoneEt.getText().toString();
    }

    /**
     * Returns the joined region codes, not the displayed name.
     */
    @Override
    public String getCity() {
        return regionCode;
    }

    /**
     * Returns the region text shown in cityTv, which may come from the prefill or the picker.
     */
    @Override
    public String getRegion() {
        return cityTv.getText().toString();
    }

    @Override
    public String getDetailAddress() {
        return addressEt.getText().toString();
    }

    /**
     * Empty when no chip was chosen.
     */
    @Override
    public String getTag() {
        return label;
    }

    // "1" marks the address as default, "2" as not default
    @Override
    public String getZipCode() {
        return defaultSw.c() ?
                "1" : "2";
    }

    /**
     * Empty string for a new address.
     */
    @Override
    public String getId() {
        return addressId;
    }

    /**
     * When this screen was opened from AddressActivity, that activity's onResume reloads the list
     * once this finishes.
     */
    @Override
    public void close() {
        finish();
    }
}
