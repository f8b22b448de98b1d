/*
 * Shows the logged-in business's rating header and a paged list of customer appraisals with
 * pull-to-refresh and load-more. initData sets up the adapter, saves the layout's star images as
 * the off state, and loads the first page behind a dialog. Refresh resets to page 1 and clears the
 * data, while load-more requests the current pageNum. Both go through loadAppraises, which fills
 * the header, appends the page and advances pageNum, and showContent then ends whichever indicator
 * is active.
 */
package com.mitaza.runpaybus.ui.shop.comment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.entity.ShopNear;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.shop.comment.fragment.adapter.ShopCommentAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/CommentListActivity")
public class CommentListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.shop_icon)
    ImageView shopIcon;
    @BindView(R.id.bussiness_name_tv)
    TextView bussinessNameTv;
    @BindView(R.id.shop_star_1)
    ImageView shopStar1;
    @BindView(R.id.shop_star_2)
    ImageView shopStar2;
    @BindView(R.id.shop_star_3)
    ImageView shopStar3;
    @BindView(R.id.shop_star_4)
    ImageView shopStar4;
    @BindView(R.id.shop_star_5)
    ImageView shopStar5;
    @BindView(R.id.shop_star_text)
    TextView shopStarTv;
    @BindView(R.id.comment_title)
    TitleView commentTitle;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.comment_list)
    ListView commentList;

    //内部变量
    int pageNum = 1;
    /**
     * Backing list handed to the adapter; cleared together with the adapter's data on refresh.
     */
    List<ShopNear> appraises = new ArrayList<>();
    //适配器
    ShopCommentAdapter adapter;
    // Star images from the layout, used to turn stars off again.
    Drawable[] starOff;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_comment_list;
    }

    @Override
    public void initData() {
        adapter = new ShopCommentAdapter(getActivity(), appraises,
                EmptyCommentCallback.INSTANCE);
        commentList.setAdapter(adapter);
        rlRefresh.setDelegate(this);
        // Captured before any rating is applied, while the stars still show their layout images,
        // so showStarRating can reset to them.
        starOff = new Drawable[]{shopStar1.getDrawable(), shopStar2.getDrawable(),
                shopStar3.getDrawable(), shopStar4.getDrawable(), shopStar5.getDrawable()};

        // Only the first load shows the blocking dialog; refresh and load-more rely on the
        // layout's own indicators.
        loadAppraises(true);

        commentTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        // Both indicators are ended because one response handler serves refresh and load-more
        // alike.
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page and data are reset before the request, so a failed refresh leaves the list empty.
        pageNum = 1;
        adapter.clearData();
        appraises.clear();
        loadAppraises(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadAppraises(false);
        // Returning true keeps the load-more indicator running until showContent ends it after the
        // response.
        return true;
    }

    void loadAppraises(boolean showLoading) {
        if (showLoading) {
            loading();
        }
        // The request carries the business user id and the page to load.
        String busUserId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request(
                "https://api.shop.example/api/", "getBusAppraises",
                ApiParams.businessPagedParams(busUserId, String.valueOf(pageNum))).subscribe(json -> {
            showContent();
            if (json.get("code").getAsInt() == 200) {
                // A missing field or malformed data throws inside this block and is only printed;
                // header values set before the failing step keep their new content.
                try {
                    JsonObject data = json.getAsJsonObject("data");
                    String busIcon = data.get("businessIcon").getAsString();
                    String busName = data.get("businessName").getAsString();
                    // The score is read as text, shown verbatim, and then converted for the stars.
                    String busStarRating = data.get("busScore").getAsString();
                    BitmapUtils.displayImage2(OssPaths.fullUrl(busIcon), shopIcon);
                    bussinessNameTv.setText(busName);
                    shopStarTv.setText(busStarRating);
                    showStarRating(busStarRating);
                    Gson gson = new Gson();
                    List<ShopNear> list = gson.fromJson(data.getAsJsonArray("appraisesList").toString(),
                            new ShopNearTypeToken(this).getType());
                    // An empty page leaves pageNum unchanged, so the next load-more asks for the
                    // same page again.
                    if (list != null && list.size() != 0) {
                        pageNum++;
                    }
                    // After the increment, pageNum is still 1 only if the first page came back
                    // empty, which hides the list; e.g. a first page of 10 items makes pageNum 2
                    // and keeps the list visible.
                    if (pageNum==1 && list.size()==0){
                        commentList.setVisibility(View.GONE);
                    } else {
                        commentList.setVisibility(View.VISIBLE);
                    }
                    // New items are appended; a fresh list on refresh comes from the earlier
                    // clear.
                    adapter.addData(list);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(json, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, error -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));

    }

    private void showStarRating(String starRating) {
        // An empty score returns before the reset, leaving the stars as they were.
        if (TextUtils.isEmpty(starRating)) {
            return;
        }
        // All stars are turned off first. A numeric score is rounded down to whole stars, so
        // "4.5" or "4" light four stars. Other text leaves all stars off.
        shopStar1.setImageDrawable(starOff[0]);
        shopStar2.setImageDrawable(starOff[1]);
        shopStar3.setImageDrawable(starOff[2]);
        shopStar4.setImageDrawable(starOff[3]);
        shopStar5.setImageDrawable(starOff[4]);
        try {
            // The value is truncated toward zero and ".0" is appended, so "3.9" becomes "3.0" and
            // lights three stars; "0.5" or "7" give "0.0" or "7.0", which match no branch and
            // leave every star off.
            starRating = (int) Float.parseFloat(starRating.trim()) + ".0";
        } catch (NumberFormatException e) {
            return;
        }
        if ("1.0".equals(starRating) || "1.00".equals(starRating)) {
            shopStar1.setImageResource(R.mipmap.img_star_pitch);
        } else if ("2.0".equals(starRating) || "2.00".equals(starRating)) {
            shopStar1.setImageResource(R.mipmap.img_star_pitch);
            shopStar2.setImageResource(R.mipmap.img_star_pitch);
        } else if ("3.0".equals(starRating) || "3.00".equals(starRating)) {
            shopStar1.setImageResource(R.mipmap.img_star_pitch);
            shopStar2.setImageResource(R.mipmap.img_star_pitch);
            shopStar3.setImageResource(R.mipmap.img_star_pitch);
        } else if ("4.0".equals(starRating) || "4.00".equals(starRating)) {
            shopStar1.setImageResource(R.mipmap.img_star_pitch);
            shopStar2.setImageResource(R.mipmap.img_star_pitch);
            shopStar3.setImageResource(R.mipmap.img_star_pitch);
            shopStar4.setImageResource(R.mipmap.img_star_pitch);
        } else if ("5.0".equals(starRating) || "5.00".equals(starRating)) {
            shopStar1.setImageResource(R.mipmap.img_star_pitch);
            shopStar2.setImageResource(R.mipmap.img_star_pitch);
            shopStar3.setImageResource(R.mipmap.img_star_pitch);
            shopStar4.setImageResource(R.mipmap.img_star_pitch);
            shopStar5.setImageResource(R.mipmap.img_star_pitch);
        }
    }
}
