/*
 * Shows the current user's delivery addresses as a list where each row can be edited, deleted or
 * made default, or, in select mode, returned to the caller. AddressPresenter does the loading:
 * onResume asks it to fetch, and it hands the parsed list back through showAddresses, which
 * rebuilds the row adapter. Row actions either call back into the presenter or open
 * EditAddressActivity through ARouter. Delete and set-default reload the list when they succeed.
 * The loading dialog is keyed by this activity's local class name, and loading and showContent use
 * that same key.
 */
package com.mitaza.runpaybus.ui.my.data.address;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Address;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.ToastDialog;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.SlideRecyclerView;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

import d.l.a.b.a_2;
import d.l.a.b.c.c_2;

@Route(path = "/my/AddressActivity")
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView{

    @BindView(R.id.list_address_title)
    TitleView addressTitle;
    @BindView(R.id.list_address_rv)
    SlideRecyclerView addressRv;
    @BindView(R.id.list_address_add_btn)
    Button addBtn;

    /**
     * True when the launching intent set "address_flag". In that mode, tapping a row's body
     * returns that address instead of doing nothing.
     */
    boolean selectMode;
    /**
     * Backing list handed to the row adapter; it is cleared and refilled from each presenter
     * result.
     */
    List<Address> addresses = new ArrayList<>();
    /**
     * Stays null until the first showAddresses call. addBtn depends on that to treat the list as
     * empty.
     */
    a_2 adapter;

    /**
     * Both routes open the editor in add mode with the "保存" submit text; only openDefaultSw
     * differs. A null adapter means no load has finished yet, and it counts the same as an empty
     * list. So a tap before the first result arrives also preselects the default switch.
     */
    @OnClick(R.id.list_address_add_btn)
    void addBtn(){
        // the first address becomes the default one
        if (adapter == null || adapter.getItemCount() == 0){
            ARouter.getInstance().build("/my/EditAddressActivity")
                    .withString("submitText","保存")
                    .withBoolean("openDefaultSw",true)
                    .navigation();
        }else {
            ARouter.getInstance().build("/my/EditAddressActivity")
                    .withString("submitText","保存")
                    .withBoolean("openDefaultSw",false)
                    .navigation();
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data_list_address;
    }

    @Override
    protected void initData() {
        // Back closes the list; the right title action does nothing.
        addressTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addressRv.setLayoutManager(linearLayoutManager);
        // Defaults to false, so a plain launch gives a browse-only list.
        selectMode = getIntent().getBooleanExtra("address_flag",false);
    }

    @Override
    public void loading() {
        // Uses the local class name as the dialog key, the same key showContent dismisses with.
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

    /**
     * Reloads every time the screen comes to the front. This is how changes saved in
     * EditAddressActivity appear on return without any result callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadAddresses();

    }

    /**
     * Builds a new adapter on every call. It then replaces the contents of addresses with the new
     * list before attaching and notifying, so the rows show only the latest result.
     */
    @Override
    public void showAddresses(List<Address> list) {
        // The anonymous a_2 subclass fills each row in its i override, which receives the row
        // holder, the Address and its position.
        adapter = new a_2<Address>(this,R.layout.item_my_data_address,addresses) {
            @Override
            protected void i(c_2 holder, Address address, int position) {
                // Missing contact, phone and street text fall back to "" instead of being skipped,
                // so each bind passes a value for these three views whatever the row held before.
                if (!TextUtils.isEmpty(address.getContacts())){
                    holder.g(R.id.item_address_name,address.getContacts());
                }else {
                    holder.g(R.id.item_address_name,"");
                }
                if (!TextUtils.isEmpty(address.getClientPhone())){
                    holder.g(R.id.item_address_phone,address.getClientPhone());
                }else {
                    holder.g(R.id.item_address_phone,"");
                }
                // Badge rules: a default address (isdefault 1) shows the "默认" badge with no
                // padding and hides the set-default control. A non-default address with a label
                // shows that label as a padded badge in the other style and offers set-default.
                // With no label, the badge is hidden and set-default is offered. Any isdefault
                // value other than 1 counts as not default.
                if (address.getIsdefault() == 1){
                    holder.c(R.id.item_address_strat).setVisibility(View.VISIBLE);
                    holder.g(R.id.item_address_strat,"默认");
                    holder.c(R.id.item_address_strat).setPadding(0,0,0,0);
                    holder.d(R.id.item_address_strat,R.drawable.draw_4_round_ff6010_6);
                    holder.c(R.id.item_address_default).setVisibility(View.GONE);
                }else {
                    if (!TextUtils.isEmpty(address.getLabel())){
                        holder.c(R.id.item_address_strat).setVisibility(View.VISIBLE);
                        holder.g(R.id.item_address_strat,address.getLabel());
                        holder.c(R.id.item_address_strat).setPadding(12,3,12,3);
                        holder.d(R.id.item_address_strat,R.drawable.draw_4_round_ff8f1f_6_p0);
                        holder.c(R.id.item_address_default).setVisibility(View.VISIBLE);
                    }else {
                        holder.c(R.id.item_address_strat).setVisibility(View.GONE);
                        holder.c(R.id.item_address_default).setVisibility(View.VISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(address.getClientAddress())){
                    holder.g(R.id.item_address_info,address.getClientAddress());
                }else {
                    holder.g(R.id.item_address_info,"");
                }
                // Opens the editor in edit mode: "修改" switches its title, and the switch starts
                // from this row's default flag. The whole address goes along as Gson JSON so the
                // editor can prefill the form and keep the id.
                View.OnClickListener editClickListener = view -> {
                    ARouter.getInstance().build("/my/EditAddressActivity")
                            .withString("submitText","修改")
                            .withBoolean("openDefaultSw",address.getIsdefault() == 1)
                            .withString("address",new Gson().toJson(address))
                            .navigation();
                };
                // Tapping the row body has no effect outside select mode.
                holder.f(R.id.address_data_layout,view -> {
                    // in select mode the tapped address is returned to the caller
                    if (selectMode){
                        Intent intent = new Intent();
                        intent.putExtra("address",new Gson().toJson(address));
                        // The caller receives result code 1 with the address JSON under "address"
                        // before this screen closes.
                        setResult(1,intent);
                        finish();
                    }
                });
                holder.f(R.id.item_address_edit,editClickListener);
                // Delete asks for confirmation first, and only the confirm button has a listener.
                // The presenter reloads the list after a successful delete.
                holder.f(R.id.item_address_delete,view ->{
                    ToastDialog delDialog = new ToastDialog(getActivity(), R.style.dialog);
                    delDialog.dialogShow();
                    delDialog.setContent("确定删除收货地址？");
                    delDialog.setConfirmListener(confirmView -> {
                        delDialog.dialogDismiss();
                        mPresenter.deleteAddress(address.getAddressId());
                    });
                });
                // Only reachable on non-default rows, since the control is hidden on the default
                // row.
                holder.f(R.id.item_address_default,view -> mPresenter.setDefaultAddress(address));
            }
        };
        // The list is refilled after the new adapter is created. notifyDataSetChanged follows
        // setAdapter so the rows are drawn from the refilled list.
        addresses.clear();
        addresses.addAll(list);
        addressRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
