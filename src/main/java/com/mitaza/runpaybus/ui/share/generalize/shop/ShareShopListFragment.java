/*
 * Shows the shops referred by the logged-in user in two lists, first-level and second-level, each
 * with its own ShareUserBonusAdapter and rule object. initData builds both adapters around the
 * lists oneUsers and twoUsers, sets both toggle rows to their collapsed labels and starts one
 * request. The response is a JSON array whose first two elements are parsed into ShareUser lists
 * and handed to the adapters. Each toggle row switches its list between a one-row height and the
 * height of all its rows, keeping the state in oneExpanded or twoExpanded.
 */
package com.mitaza.runpaybus.ui.share.generalize.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.ShareUser;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.share.generalize.shop.bonus.ShareUserBonusAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.ListViewUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;

public class ShareShopListFragment extends BaseFragment {

    @BindView(R.id.share_user_one_list)
    ListView oneList;
    @BindView(R.id.share_user_two_list)
    ListView twoList;
    @BindView(R.id.share_user_one_tv)
    TextView shareUserOneTv;
    @BindView(R.id.share_user_one_img)
    ImageView shareUserOneImg;
    @BindView(R.id.share_user_one_btn)
    LinearLayout shareUserOneBtn;
    @BindView(R.id.share_user_two_tv)
    TextView shareUserTwoTv;
    @BindView(R.id.share_user_two_img)
    ImageView shareUserTwoImg;
    @BindView(R.id.share_user_two_btn)
    LinearLayout shareUserTwoBtn;
    /**
     * Created in initData; loadShopList and onViewClicked assume initData has already run.
     */
    ShareUserBonusAdapter oneAdapter, twoAdapter;
    /**
     * Both start false, matching the collapsed labels and down arrows set in initData;
     * onViewClicked flips them.
     */
    boolean oneExpanded, twoExpanded;
    /**
     * Backing lists handed to the adapters; new rows reach the adapters through addUsers, and
     * these fields are not reassigned.
     */
    List<ShareUser> oneUsers = new ArrayList<>();
    List<ShareUser> twoUsers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_shop_list;
    }

    @Override
    public void initData() {
        oneAdapter = new ShareUserBonusAdapter(getActivity(), oneUsers, LevelOneShopRule.INSTANCE);
        oneList.setAdapter(oneAdapter);
        twoAdapter = new ShareUserBonusAdapter(getActivity(), twoUsers, LevelTwoShopRule.INSTANCE);
        twoList.setAdapter(twoAdapter);

        shareUserTwoTv.setText("展开二级商家");
        shareUserTwoImg.setImageResource(R.mipmap.img_share_arrows_down);

        shareUserOneTv.setText("展开一级商家");
        shareUserOneImg.setImageResource(R.mipmap.img_share_arrows_down);

        // Passing true shows the loading dialog. A call with false fetches without showing it, but
        // showContent still runs when the request completes.
        loadShopList(true);
    }

    void loadShopList(boolean loading) {
        if (loading) {
            loading();
        }
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getBusinessListByClientId",
                ApiParams.clientSessionParams(userId))
                .subscribe(data -> {
                    showContent();
                    // Parsing errors, such as a missing code field or a data array with fewer than
                    // two elements, are only printed; no toast is shown for them.
                    try {
                        int code = data.get("code").getAsInt();
                        if (code == 200) {
                            // data[0]: first-level shops, data[1]: second-level shops
                            JsonArray dataArr = data.getAsJsonArray("data");
                            // Both arrays are parsed before either adapter is changed. A missing
                            // element or a bad entry throws into the catch below and leaves both
                            // lists as they were.
                            List<ShareUser> oneLevel = new Gson().fromJson(
                                    dataArr.get(0).toString(), new OneLevelShopListType(this).getType());
                            List<ShareUser> twoLevel = new Gson().fromJson(
                                    dataArr.get(1).toString(), new TwoLevelShopListType(this).getType());
                            oneAdapter.addUsers(oneLevel);
                            twoAdapter.addUsers(twoLevel);
                            // Height is reset with count 1 after new rows arrive. The toggle
                            // buttons switch between count 1 and full height.
                            ListViewUtils.setListViewHeightByCount(oneList, 1);
                            ListViewUtils.setListViewHeightByCount(twoList, 1);
                        } else {
                            toastShow(ApiErrorParser.parseErrorMessage(data, AppContext.getAppContext().getString(R.string.txt_network_error)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * The key is the host activity's local class name, so this fragment shares the loading dialog
     * key with ShareGeneralizeActivity.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    @OnClick({R.id.share_user_one_btn, R.id.share_user_two_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_user_one_btn:
                // Example with five first-level shops: the first press sizes the list to all five
                // rows and shows the collapse label with the up arrow, and the second press
                // returns to the count-1 height and the expand label.
                if (oneExpanded) {
                    ListViewUtils.setListViewHeightByCount(oneList, 1);
                    shareUserOneTv.setText("展开一级商家");
                    shareUserOneImg.setImageResource(R.mipmap.img_share_arrows_down);
                    oneExpanded = false;
                } else {
                    ListViewUtils.setListViewHeightBasedOnChildren(oneList);
                    shareUserOneTv.setText("收起");
                    shareUserOneImg.setImageResource(R.mipmap.img_share_arrows_up);
                    oneExpanded = true;
                }
                break;
            case R.id.share_user_two_btn:
                // Same toggle as the first-level row, applied to the second-level list and
                // twoExpanded.
                if (twoExpanded) {
                    ListViewUtils.setListViewHeightByCount(twoList, 1);
                    shareUserTwoTv.setText("展开二级商家");
                    shareUserTwoImg.setImageResource(R.mipmap.img_share_arrows_down);
                    twoExpanded = false;
                } else {
                    ListViewUtils.setListViewHeightBasedOnChildren(twoList);
                    shareUserTwoTv.setText("收起");
                    shareUserTwoImg.setImageResource(R.mipmap.img_share_arrows_up);
                    twoExpanded = true;
                }
                break;
            default:
                break;
        }
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msgRes) {
        SafeToast.showToast(msgRes);
    }

}
