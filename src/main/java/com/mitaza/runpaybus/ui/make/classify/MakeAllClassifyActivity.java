/*
 * Shows a two-pane category browser with top-level categories on the left and their subcategories
 * grouped on the right. initData calls loadCategories, which fetches catClass 0 and builds the
 * left list, then fetches catClass 1 and builds the right list, then installs the listeners. The
 * right list holds exactly two rows per left category, a header row and then a row with that
 * category's subcategories, so left position p maps to right rows 2p and 2p+1. The rightTouching
 * flag decides whether scrolling the right list moves the left selection. Tapping a subcategory
 * opens the search screen with that subcategory's id and name.
 */
package com.mitaza.runpaybus.ui.make.classify;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeCat;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.make.classify.category.LeftCatAdapter;
import com.mitaza.runpaybus.ui.make.classify.category.RightGroupAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.left2right.AdvertiseLinearLayoutManager;
import com.mitaza.runpaybus.widget.custom.left2right.MyDecorationLinear;
import com.mitaza.runpaybus.widget.custom.left2right.RightRecyclerBean;
import com.mitaza.runpaybus.widget.custom.left2right.StickyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter registers the screen under this path, and other screens open it by building the same
 * path.
 */
@Route(path = "/make/MakeAllClassifyActivity")
public class MakeAllClassifyActivity extends BaseActivity {
    @BindView(R.id.left_recycler)
    RecyclerView leftRecycler;
    @BindView(R.id.right_recycler)
    RecyclerView rightRecycler;
    /**
     * The divider is created on the first call only, so repeated calls to initLeftCategories do
     * not stack decorations.
     */
    private MyDecorationLinear leftDecoration;
    //左边当前所有分类
    private List<MakeCat> leftCats;
    private LeftCatAdapter leftAdapter;
    /**
     * Set to true by any touch on the right list and to false by a tap on the left list, so only
     * scrolling the user starts on the right list changes the left selection.
     */
    private boolean rightTouching;
    private RightGroupAdapter rightAdapter;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_all_classify;
    }


    /**
     * 初始化左边一级分类
     */
    private void initLeftCategories(List<MakeCat> catList) {
        // The decoration is created lazily and added only once.
        if (leftDecoration == null) {
            leftDecoration = new MyDecorationLinear(this, LinearLayoutManager.VERTICAL, R.drawable.divider_color_f8f8f8);
            leftRecycler.addItemDecoration(leftDecoration);
        }
        leftCats = new ArrayList<>();
        // Only entries with catClass 0 become left items; entries of any other class are dropped.
        for (MakeCat parentCat : catList) {
            if (parentCat.getCatClass()==0)
                leftCats.add(parentCat);
        }
        leftAdapter = new LeftCatAdapter(this, leftCats);
        leftRecycler.setAdapter(leftAdapter);
    }

    private void setupListeners() {
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible right row is mapped back to its category. For example, row 5
                // gives (5 - 1) / 2 = 2 and row 4 gives 4 / 2 = 2, so a header row and its child
                // row both select left item 2.
                int itemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (rightTouching) {
                    if (itemPosition % 2 == 0) {
                        leftAdapter.setSelectedPosition(itemPosition / 2);
                    } else {
                        leftAdapter.setSelectedPosition((itemPosition - 1) / 2);
                    }
                }
            }
        });
        rightRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // normally.
                rightTouching = true;
                return false;
            }
        });
        // This uses leftAdapter, which means setupListeners must run after initLeftCategories.
        leftAdapter.setItemClickListener(new LeftCatAdapter.LeftItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flag is cleared so the smooth scroll started below does not drag the left
                // selection through every category it passes.
                rightTouching = false;
                leftAdapter.setSelectedPosition(position);
                // Scrolls to the header row of the tapped category. For example, left item 3 goes
                // to right row 6.
                rightRecycler.smoothScrollToPosition(position * 2);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 加载右边二级分类的数据
     */
    private void loadRightCategories() {
        // catClass 1 requests the subcategories, which are then grouped under the already loaded
        // top-level list.
        Map<String,String> params=new HashMap<>(1);
        params.put("catClass","1");
        mRxManage.add(mNetWorkDP.request("https://api.shop.example/api/", "getAllCatClass",params)
                .subscribe(jsonObject -> {
                    // Only a code of 200 counts as success; on any other code an error message is
                    // shown and the right list is not built.
                    if (jsonObject.get("code").getAsInt()==200){
                        JsonElement data=jsonObject.getAsJsonArray("data");
                        // A TypeToken subclass is needed because Gson cannot recover the generic
                        // List<MakeCat> type from a plain class literal.
                        List<MakeCat> rightCats=new Gson().fromJson(data.toString(),new SubCatListToken(MakeAllClassifyActivity.this).getType());

                        // The sticky decoration and the layout manager are added each time a
                        // successful response arrives.
                        rightRecycler.addItemDecoration(new StickyItemDecoration());
                        rightRecycler.setLayoutManager(new AdvertiseLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        // Tapping a subcategory opens the search screen filtered by that
                        // subcategory's id and name.
                        rightAdapter = new RightGroupAdapter(this, buildRightItems(rightCats), cat -> {
                            ARouter.getInstance().build("/make/MakeSearchActivity").withString("catId",cat.getCatId()).withString("catName",cat.getName()).navigation();
                        });
                        rightRecycler.setAdapter(rightAdapter);
                    }else {
                        // The error text is parsed from the response body, with the generic
                        // network-error string as the fallback.
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject,AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                },throwable -> {

                    // A failed request, for example a network error, shows only the generic
                    // network-error text.
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));

                }));
    }

    /**
     * Builds exactly two rows for each left category: a header with tag 11 and the category name,
     * then a row with tag 1 that holds the category's subcategories. The child row is added even
     * when its list is empty, which keeps the 2-rows-per-category mapping the scroll and click
     * handlers rely on. It reads leftCats, so it must run after initLeftCategories.
     */
    private List<RightRecyclerBean> buildRightItems(List<MakeCat> rightCats){
        List<RightRecyclerBean> channels=new ArrayList<>();
        for (int i = 0, len = leftCats.size(); i < len; i++) {
            RightRecyclerBean channel=new RightRecyclerBean(leftCats.get(i).getName());
            channel.setName(leftCats.get(i).getName());
            channel.setTag(11);
            channels.add(channel);
            RightRecyclerBean channelChild=new RightRecyclerBean(leftCats.get(i).getName());
            channelChild.setTag(1);

            List<MakeCat> categories = new ArrayList<>();
            for (MakeCat subCat : rightCats) {
                // A subcategory is kept only if its class is 1 and its parentId equals this
                // top-level category's id. Every right entry is scanned again for each left
                // category.
                if (subCat.getCatClass()==1){
                    if (leftCats.get(i).getCatId().equals(subCat.getParentId())){
                        categories.add(subCat);
                    }
                }
            }
            channelChild.setMailList(categories);
            channels.add(channelChild);
        }
        return channels;
    }

    @Override
    protected void initData() {
       // Loading starts as soon as the base activity asks for data; no cached categories are used.
       loadCategories();
    }

    void loadCategories(){
        // The loading dialog is dismissed on both the success path and the error path below.
        loading();
        Map<String,String> params=new HashMap<>(1);
        params.put("catClass","0");
        mRxManage.add(mNetWorkDP.request("https://api.shop.example/api/", "getAllCatClass",params)
                .subscribe(jsonObject -> {

                    // The dialog is dismissed before the response code is checked, so it closes
                    // even when the server returns an error.
                    showContent();

                    if (jsonObject.get("code").getAsInt()==200){
                        JsonElement data=jsonObject.getAsJsonArray("data");
                        List<MakeCat> parentCats=new Gson().fromJson(data.toString(),new TopCatListToken(MakeAllClassifyActivity.this).getType());
                        // The order matters: the left list fills leftCats and leftAdapter,
                        // buildRightItems reads leftCats, and setupListeners reads leftAdapter.
                        // The right request is asynchronous, so the listeners are installed before
                        // the right adapter exists.
                        initLeftCategories(parentCats);
                        loadRightCategories();
                        setupListeners();
                    }else {
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject,AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                },throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));

                }));
    }


    @OnClick(R.id.shop_all_classify_back_img)
    void backBtn(){
        finish();
    }

    @OnClick(R.id.shop_all_classify_search_layout)
    void searchBtn(){
        // Opens the search screen with no category extras, unlike the subcategory tap.
        ARouter.getInstance().build("/make/MakeSearchActivity").navigation();
    }

    public void loading() {
        // The dialog is keyed by the activity's local class name, and showContent dismisses it
        // with the same key.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String s) {
        SafeToast.showToast(s);
    }

}
