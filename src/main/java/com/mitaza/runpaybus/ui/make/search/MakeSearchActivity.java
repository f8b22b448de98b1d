/*
 * Shows a paged, pull-to-refresh list of Make items, reached from a category link or by name
 * search, and opens the details screen when an item is tapped. initData reads catName and catId
 * from the intent, maps catId to a searchType with applySearchType, and calls loadPage. loadPage
 * picks an endpoint and a parameter set by searchType. loadHomeGoods or loadHotSale then append
 * the parsed results to the adapter and advance pageNum when a page is non-empty. searchType,
 * pageNum and the makes list are shared state, and a type change through loadPage or resetSearch
 * restarts paging and empties the list.
 */
package com.mitaza.runpaybus.ui.make.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Make;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.make.callback.Callback;
import com.mitaza.runpaybus.ui.make.search.adapter.MakeGridAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/make/MakeSearchActivity")
public class MakeSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

   @BindView(R.id.img_make_search_img)
   ImageView imgMakeSearchImg;
   @BindView(R.id.make_search_text_ed)
   EditText makeSearchTextEd;
   @BindView(R.id.make_search_text_tv)
   TextView makeSearchTextTv;
   @BindView(R.id.make_search_text_layout)
   AutoLinearLayout makeSearchTextLayout;
   @BindView(R.id.make_search_list)
   ListView makeSearchList;
   @BindView(R.id.make_search_close)
   SquareImageView makeSearchClose;
   @BindView(R.id.rl_refresh)
   BGARefreshLayout rlRefresh;

   // catId 可能是分类的id，也可能是 -1、-2、-3、-4 这几种特殊类型
   String catId  ;       //  分类id
   /**
    * Used as the header text for every type except name search (type 1), which shows the keyword
    * instead.
    */
   String catName;       //  搜索名称
   /**
    * The next page to request. It starts at 1 and only moves forward after a page returns at least
    * one item.
    */
   int pageNum = 1;      //  请求页码
   /**
    * 0 means nothing has loaded yet, 1 is name search, 2 is a category list, and -1 to -4 are the
    * special lists.
    */
   int searchType = 0; //  对应的请求类型

   /**
    * Handed to the adapter and emptied together with it whenever paging restarts.
    */
   List<Make>  makes;
   MakeGridAdapter  adapter;

   @Override
   protected Activity getActivity() {
      return this;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_make_search;
   }

   /**
    * Registers this activity for the layout's refresh and load-more callbacks, then hides the
    * load-more view.
    */
   private void initRefresh() {

      //设置代理
      rlRefresh.setDelegate(this);

      //设置刷新样式
      cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
      rlRefresh.setRefreshViewHolder(refreshViewHolder);

      //不显示上拉加载更多的视图
      rlRefresh.setIsShowLoadingMoreView(false);
   }


   @Override
   protected void initData() {
      initRefresh();
      // 接收页面参数
      catName = getIntent().getStringExtra("catName");
      catId = getIntent().getStringExtra("catId");

      makes = new ArrayList<>();

      // Tapping an item routes to the details screen with that item's id.
      adapter = new MakeGridAdapter(getActivity(), makes, new Callback() {
         @Override
         public void onResult(String makeId) {
            ARouter.getInstance()
                  .build("/make/MakeDetailsActivity")
                  .withString("makeId", makeId)
                  .navigation();
         }
      });
      makeSearchList.setAdapter(adapter);
      // Tapping the header swaps the screen back to the search box through resetSearch.
      makeSearchTextLayout.setOnClickListener(v -> resetSearch());

      // A first page loads only when both extras are present. Otherwise searchType stays 0 and the
      // screen waits for a typed search.
      if (!TextUtils.isEmpty(catName) && !TextUtils.isEmpty(catId)) {
         //  解析类别id 给予  searchType
         applySearchType(catId);
         // searchType was just set, so loadPage sees no type change and keeps pageNum 1 and the
         // empty list.
         loadPage(searchType);
      }

       // 搜索的监听
      makeSearchTextEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search key triggers a load. resetSearch already set searchType and pageNum
            // to 1, so loadPage(1) after it requests page 1 for the new keyword.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
               // 点击搜索的时候，隐藏软键盘
               ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE))
                       .hideSoftInputFromWindow(makeSearchTextEd.getWindowToken(), 0);
               // 执行搜索
               loadPage(1);
               // Returning true consumes the search action, while other editor actions fall
               // through to default handling.
               return true;
            }
            return false;
         }
      });
   }

   /**
    * "-1" to "-4" map to the same negative number, and any other id, even a non-numeric one, maps
    * to 2. For example, "-3" gives -3 and "15" gives 2.
    */
   void  applySearchType(String catId) {

      if ("-1".equals(catId)) {
         searchType = -1;
      } else if ("-2".equals(catId)) {
         searchType = -2;
      } else if ("-3".equals(catId)) {
         searchType = -3;
      } else if ("-4".equals(catId)) {
         searchType = -4;
      } else {
         searchType = 2;
      }
   }

   /**
    * 加载分页数据
    */
   void loadPage(int type) {
      // A type change restarts paging. For example, at searchType 2 with pageNum 4, loadPage(1)
      // sets type 1 and pageNum 1 and empties the list before requesting.
      if (type != searchType) {
         searchType = type;
         pageNum = 1;
         adapter.clear();
         makes.clear();
      }
      // Every branch shows the header and hides the search box. searchType 0 matches no case, so
      // nothing is requested.
      switch (searchType) {
         case -1:
            makeSearchTextLayout.setVisibility(View.VISIBLE);
            makeSearchTextTv.setText(catName);
            makeSearchTextEd.setVisibility(View.GONE);
            // Types -1 and -4 go to getCountHotSale and the rest to getHomeGoods. Among the
            // special types, only -1 sends catId.
            loadHotSale(ApiParams.categoryPagedParams(catId, String.valueOf(pageNum)));
            break;
         case -2:
            makeSearchTextLayout.setVisibility(View.VISIBLE);
            makeSearchTextTv.setText(catName);
            makeSearchTextEd.setVisibility(View.GONE);
            loadHomeGoods(ApiParams.pricePagedParams(String.valueOf(pageNum)));
            break;
         case -3:
            makeSearchTextLayout.setVisibility(View.VISIBLE);
            makeSearchTextTv.setText(catName);
            makeSearchTextEd.setVisibility(View.GONE);
            loadHomeGoods(ApiParams.pageOnlyParams(String.valueOf(pageNum)));
            break;
         case -4:
            makeSearchTextLayout.setVisibility(View.VISIBLE);
            makeSearchTextTv.setText(catName);
            makeSearchTextEd.setVisibility(View.GONE);
            loadHotSale(ApiParams.pagedListParams(String.valueOf(pageNum)));
            break;
         case 1:
            // 搜索
            makeSearchTextLayout.setVisibility(View.VISIBLE);
            // The keyword is read from the box on each page load. The box is hidden right after,
            // so later pages reuse the same text.
            keyword = makeSearchTextEd.getText().toString().trim();
            makeSearchTextTv.setText(keyword);
            makeSearchTextEd.setVisibility(View.GONE);
            loadHomeGoods(ApiParams.nameSearchParams(keyword, String.valueOf(pageNum)));
            break;
         case 2:
            //     分类搜索
            makeSearchTextLayout.setVisibility(View.VISIBLE);
            makeSearchTextTv.setText(catName);
            makeSearchTextEd.setVisibility(View.GONE);
            loadHomeGoods(ApiParams.categoryListParams(catId, String.valueOf(pageNum)));
            break;
      }
   }

   // 重置搜索条件，回到搜索输入
   void resetSearch() {
      // Sets searchType to 1 directly rather than through loadPage, so no request is sent until
      // the user presses search.
      makeSearchTextLayout.setVisibility(View.GONE);
      makeSearchTextTv.setText("");
      makeSearchTextEd.setVisibility(View.VISIBLE);
      pageNum = 1;
      searchType = 1;
      adapter.clear();
      makes.clear();
   }

   String keyword;


   /**
    * Closes the screen through normal back handling.
    */
   @OnClick(R.id.make_search_close)
   public void onViewClicked() {
      onBackPressed();
   }


   /**
    * 下拉刷新的回调
    */
   @Override
   public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
      // Nothing has been loaded yet, so only the refresh indicator is stopped.
      if (searchType == 0) {
         rlRefresh.endRefreshing();
         return;
      }
      // Resetting here is needed because loadPage with the same type does not reset paging on its
      // own.
      pageNum = 1;
      adapter.clear();
      makes.clear();
      loadPage(searchType);
   }

   /**
    * 上拉加载更多的回调
    */
   @Override
   public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
      // Requests the current pageNum, which was advanced after the last non-empty page. An empty
      // page leaves pageNum as it was, so the same page is asked for again.
      loadPage(searchType);
      return true;
   }

   /**
    * Called first in both the success and the error path, so the indicators and the loading dialog
    * close whatever the result.
    */
   public void showContent() {
      rlRefresh.endRefreshing();
      rlRefresh.endLoadingMore();

      LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
   }

   public void toastShow(String response) {
      SafeToast.showToast(response);
   }

   /**
    * 加载列表
    */
   void loadHomeGoods(Map<String, String> params) {
      // The subscription is added to mRxManage. A success response carries code 200 and a data
      // array.
      mRxManage.add(mNetWorkDP.request("https://api.shop.example/api/", "getHomeGoods", params)
              .subscribe(response -> {
                 showContent();
                 if (response.get("code").getAsInt() == 200) {
                    JsonElement mJsonArray = response.getAsJsonArray("data");
                    String data = mJsonArray.toString();
                    // A data array holding only null serializes as "[null]". It is skipped, which
                    // leaves the list and pageNum unchanged.
                    if ("[null]".equals(data)) {
                       return;
                    }
                    Gson gson = new Gson();
                    List<Make> list = gson.fromJson(data, new HomeGoodsTypeToken(this).getType());
                    // For example, 3 items returned for page 2 make the next request ask for page
                    // 3.
                    if (list != null && list.size() != 0) {
                       pageNum = pageNum + 1;
                    }
                    adapter.addMakes(list);
                 } else {
                    // The network-error text is passed to parseErrorMessage as the fallback
                    // message for a non-200 response.
                    toastShow(ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                 }
              }, error -> {
                 // Transport errors always show the generic network-error text.
                 showContent();
                 toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
              }));
   }

   /**
    * 加载热销列表
    */
   void loadHotSale(Map<String, String> params) {
      // Same flow as loadHomeGoods, but it calls getCountHotSale for types -1 and -4 and parses
      // with HotSaleTypeToken.
      mRxManage.add(mNetWorkDP.request("https://api.shop.example/api/", "getCountHotSale", params)
              .subscribe(response -> {
                 showContent();
                 if (response.get("code").getAsInt() == 200) {
                    JsonElement mJsonArray = response.getAsJsonArray("data");
                    String data = mJsonArray.toString();
                    if ("[null]".equals(data)) {
                       return;
                    }
                    Gson gson = new Gson();
                    List<Make> list = gson.fromJson(data, new HotSaleTypeToken(this).getType());
                    if (list != null && list.size() != 0) {
                       pageNum = pageNum + 1;
                    }
                    adapter.addMakes(list);
                 } else {
                    toastShow(ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                 }
              }, error -> {
                 showContent();
                 toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
              }));
   }


}
