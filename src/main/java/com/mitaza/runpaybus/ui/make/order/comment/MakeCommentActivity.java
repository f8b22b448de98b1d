/*
 * Shows the comments for one item, named by the makeId intent extra, in a ListView with five
 * filter tabs, pull-to-refresh and load-more. Filter taps, refreshes and the first load all set
 * the shared page and filterType fields, then call loadComments, which requests one page and
 * appends it through CommentAdapter. page moves forward only when a response brings at least one
 * comment, so the next load-more asks for the following page. A response whose page or filter no
 * longer matches the current fields stops the indicators and is then dropped.
 */
package com.mitaza.runpaybus.ui.make.order.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeComment;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/make/MakeCommentActivity")
public class MakeCommentActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_comment_list;
    }

    @BindView(R.id.make_comment_list_title)
    TitleView title;

    @BindView(R.id.make_comment_list_list)
    ListView makeCommentListList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    @BindView(R.id.make_comment_fl_all_tv)
    TextView makeCommentFlAllTv;
    @BindView(R.id.make_comment_fl_good_tv)
    TextView makeCommentFlGoodTv;
    @BindView(R.id.make_comment_fl_negative_tv)
    TextView makeCommentFlNegativeTv;
    @BindView(R.id.make_comment_fl_new_tv)
    TextView makeCommentFlNewTv;
    @BindView(R.id.make_comment_fl_pertinent_tv)
    TextView makeCommentFlPertinentTv;

    /**
     * Holds the five tab views so resetTabColors can restore all their text colors before one tab
     * is highlighted; filled in initData.
     */
    List<TextView> filterTabs = new ArrayList<>();

    /**
     * Shared with the adapter, which clears this same list and appends to it.
     */
    List<MakeComment> comments = new ArrayList<>();
    CommentAdapter adapter;
    String makeId;
    /**
     * Null means no filter (the all tab); the other tabs set new, good, middle or diff, which go
     * to the API unchanged.
     */
    String filterType;
    /**
     * Next page number to request, starting at 1.
     */
    int page = 1;

    @Override
    protected void initData() {
        makeId = getIntent().getStringExtra("makeId");
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        filterTabs.add(makeCommentFlAllTv);
        filterTabs.add(makeCommentFlNewTv);
        filterTabs.add(makeCommentFlGoodTv);
        filterTabs.add(makeCommentFlPertinentTv);
        filterTabs.add(makeCommentFlNegativeTv);

        adapter = new CommentAdapter(this, comments, DefaultCommentTag.INSTANCE);
        makeCommentListList.setAdapter(adapter);
        rlRefresh.setDelegate(this);
        // The first load uses page 1 and a null filter.
        loadComments();
    }

    @OnClick({R.id.make_comment_fl_all_tv, R.id.make_comment_fl_new_tv, R.id.make_comment_fl_good_tv, R.id.make_comment_fl_pertinent_tv, R.id.make_comment_fl_negative_tv})
    public void onViewClicked(View view) {
        // Each case sets the filter, goes back to page 1 and empties the list before highlighting
        // its tab and loading. The first page of the new filter therefore replaces the old rows
        // instead of being appended to them.
        switch (view.getId()) {
            case R.id.make_comment_fl_all_tv:
                filterType = null;
                page = 1;
                adapter.clear();
                resetTabColors();
                makeCommentFlAllTv.setTextColor(getResources().getColor(R.color.color_FF6010));
                makeCommentFlAllTv.setBackgroundResource(R.drawable.draw_4_line_ff6010_p0);
                loadComments();
                break;
            case R.id.make_comment_fl_new_tv:
                filterType = "new";
                page = 1;
                adapter.clear();
                resetTabColors();
                makeCommentFlNewTv.setTextColor(getResources().getColor(R.color.color_FF6010));
                makeCommentFlNewTv.setBackgroundResource(R.drawable.draw_4_line_ff6010_p0);
                loadComments();
                break;
            case R.id.make_comment_fl_good_tv:
                filterType = "good";
                page = 1;
                adapter.clear();
                resetTabColors();
                makeCommentFlGoodTv.setTextColor(getResources().getColor(R.color.color_FF6010));
                makeCommentFlGoodTv.setBackgroundResource(R.drawable.draw_4_line_ff6010_p0);
                loadComments();
                break;
            case R.id.make_comment_fl_pertinent_tv:
                filterType = "middle";
                page = 1;
                adapter.clear();
                resetTabColors();
                makeCommentFlPertinentTv.setTextColor(getResources().getColor(R.color.color_FF6010));
                makeCommentFlPertinentTv.setBackgroundResource(R.drawable.draw_4_line_ff6010_p0);
                loadComments();
                break;
            case R.id.make_comment_fl_negative_tv:
                filterType = "diff";
                page = 1;
                adapter.clear();
                resetTabColors();
                makeCommentFlNegativeTv.setTextColor(getResources().getColor(R.color.color_FF6010));
                makeCommentFlNegativeTv.setBackgroundResource(R.drawable.draw_4_line_ff6010_p0);
                loadComments();
                break;
        }
    }

    /**
     * Sets every filter tab's text back to the normal color so the caller can then highlight just
     * one.
     */
    void resetTabColors() {
        for (TextView tab : filterTabs) {
            tab.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh starts again from page 1 and keeps the current filterType.
        page = 1;
        adapter.clear();
        loadComments();//刷新  重置数据
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Uses page as the last non-empty response left it. After pages 1 and 2 returned rows it
        // asks for page 3; if the last response was empty, the same page is asked for again.
        loadComments();//加载
        return true;
    }


    /**
     * Stops both refresh indicators and dismisses the loading dialog keyed by this activity's
     * class name. It is called on success, on error and for dropped responses alike.
     */
    public void showContent() {
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String content) {
        SafeToast.showToast(content);
    }

    void loadComments() {
        // Captures the filter and page this request is for, so the response can be checked against
        // the fields after a tap or refresh may have changed them.
        final String requestFilter = filterType;
        final int requestPage = page;
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/", "selectByAllEvaluate", ApiParams.goodsCommentParams(makeId, filterType, String.valueOf(page)))
                .subscribe(
                        response -> {
                            // Runs before the match check so that the indicators stop even when
                            // the response is dropped.
                            showContent();
                            // A response for an older filter or page no longer matches the list.
                            if (requestPage != page || !TextUtils.equals(requestFilter, filterType)) {
                                return;
                            }
                            // Only code 200 counts as success. Any other code shows the parsed
                            // error message, with the network-error text as the fallback.
                            if (response.get("code").getAsInt() == 200) {
                                JsonObject data = response.getAsJsonObject("data");
                                JsonArray jsonArray = data.getAsJsonArray("evaluateList");
                                // MakeCommentListTypeToken carries the List<MakeComment> type Gson
                                // needs to build typed elements from the evaluateList array.
                                List<MakeComment> loads = new Gson().fromJson(jsonArray.toString(), new MakeCommentListTypeToken(this).getType());
                                // An empty or null result leaves page unchanged, so load-more
                                // retries the same page instead of skipping it.
                                if (loads != null && loads.size() != 0) {
                                    page++;
                                }
                                adapter.addComments(loads);
                            } else {
                                toastShow(ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                            }
                        },
                        throwable -> {
                            // A failed request leaves page and the list as they were, so a later
                            // load asks for the same page.
                            showContent();
                            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                        }));
    }


}
