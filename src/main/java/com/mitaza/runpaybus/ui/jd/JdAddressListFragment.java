/*
 * Lists the child addresses of one parent code for one level of the address picker. initData
 * creates the adapter over the addresses list, passes the click listener to it and attaches it to
 * the bound ListView, then requests the children of parentId. A reply with code 200 is parsed from
 * its data array into JDAddress objects and appended through the adapter. Any other reply, or a
 * failed request, shows a toast.
 */
package com.mitaza.runpaybus.ui.jd;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.JDAddress;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.jd.address.JDAddressAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;

public class JdAddressListFragment extends BaseFragment {

    @BindView(R.id.comment_list)
    ListView commentList;
    JDAddressAdapter adapter;
    List<JDAddress> addresses = new ArrayList<>();
    String parentId;
    JDAddressAdapter.AddressClickListener listener;

    /**
     * Leaves parentId and listener null; only the two-argument constructor gives the list a parent
     * and a click target.
     */
    public JdAddressListFragment() {
    }

    public JdAddressListFragment(String parentId, JDAddressAdapter.AddressClickListener adressClickListener) {
        this.parentId = parentId;
        this.listener = adressClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_comment_list;
    }

    void loadAddresses(){

        mRxManage.add(mNetWorkDP.request("https://service.example/api/", "getParentIdAddress",
                ApiParams.parentIdParams(parentId))
                .subscribe(json->{
                    // Only code 200 counts as success; any other code shows the text
                    // ApiErrorParser produces from the reply and the network-error string.
                    if (json.get("code").getAsInt() == 200) {
                        JsonElement jsonElement = json.getAsJsonArray("data");
                        Gson gson = new Gson();
                        // The TypeToken subclass carries the generic List<JDAddress> type, which a
                        // plain class literal cannot express; its constructor ignores the fragment
                        // passed in.
                        List<JDAddress> jdAddresses = gson.fromJson(jsonElement.toString(),
                                new JdAddressTypeToken(this).getType());
                        adapter.addAddresses(jdAddresses);
                    } else {
                        toastShow(
                                ApiErrorParser.parseErrorMessage(json, AppContext.getAppContext()
                                        .getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    // A failed request, with no reply to read, shows the plain network-error
                    // toast.
                    toastShow(AppContext.getAppContext()
                            .getString(R.string.txt_network_error));
                }));
    }

    @Override
    public void initData() {
        adapter = new JDAddressAdapter(getActivity(), addresses, listener);
        commentList.setAdapter(adapter);

        loadAddresses();
    }

    public void toastShow(String toastStr){
        SafeToast.showToast(toastStr);
    }
}
