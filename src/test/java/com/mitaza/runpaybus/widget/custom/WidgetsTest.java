/*
 * Drives the app's custom views inside a Robolectric activity with native graphics, so that
 * layout, bitmaps and touch dispatch run real platform code. The helpers put views into the shared
 * host activity, send synthetic touches, and idle the main looper so that pending layout and
 * animation run. rows builds list adapters of fixed-height rows. Each test then checks measured
 * sizes, scroll offsets, pixel colours or the listener calls collected in heard. Tests whose views
 * use Rx timing first point the computation scheduler at Schedulers.immediate(), so work scheduled
 * there runs at once on the test thread.
 */
package com.mitaza.runpaybus.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.picker.PickerHeaderLayout;
import com.mitaza.runpaybus.utils.general.PickerOptions;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zhy.autolayout.f.b_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** WG1, WG2, WG4, WG6-WG11: the widgets' own rules, and the widgets no screen uses yet, each used as its code implies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * JUnit creates a new instance of the class for each test, so every test gets a fresh activity
     * and an empty heard list.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    private static void layout() {
        // Idling the main looper for 100 ms of virtual time runs pending layout passes and posted
        // callbacks, including short scroll animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void touch(View v, int action, float x, float y) {
        // The down time and the meta state are both fixed at 0; only the action, the position and
        // the event time change between calls.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** A finger sliding sideways from x0 to x1. */
    private static void slide(View v, float x0, float x1) {
        // The midpoint move gives the view two move events before the finger lifts, as a real drag
        // would; y stays at 50 for the whole gesture.
        touch(v, MotionEvent.ACTION_DOWN, x0, 50);
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 50);
        touch(v, MotionEvent.ACTION_MOVE, x1, 50);
        touch(v, MotionEvent.ACTION_UP, x1, 50);
    }

    /** A list adapter of n rows, each the given height. */
    private BaseAdapter rows(int n, int height) {
        return new BaseAdapter() {
            public int getCount() {
                return n;
            }

            public Object getItem(int i) {
                return i;
            }

            public long getItemId(int i) {
                return i;
            }

            public View getView(int i, View convertView, ViewGroup parent) {
                // Each row is a plain View with AbsListView params of the given height, so a
                // list's content height is n times that height plus any dividers.
                View row = new View(host);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                return row;
            }
        };
    }

    @Test
    public void slideButtonSnapsBackOnAShortSlideAndLocksItsMenu() {
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        SlideButton slide = new SlideButton(host);
        host.setContentView(slide, new ViewGroup.LayoutParams(300, 100));
        layout();
        slide.initView(new SlideButton.Call() {
            public void continueAction() {
                heard.add("continue");
            }

            public void finishAction() {
                heard.add("finish");
            }

            public void slideAction(boolean isPause) {
                heard.add("pause " + isPause);
            }
        });
        layout();
        // After initView, the button sits scrolled one full width (300) across, which is the slide
        // panel; an offset of 0 is the menu.
        assertEquals(300, slide.getScrollX());
        // a slide shorter than 70% of the width goes back to the slide panel
        slide(slide, 10, 200);
        // With a width of 300 the threshold is 210; the slide from 10 to 200 moves only 190, so
        // the view scrolls back to 300.
        layout();
        assertEquals(300, slide.getScrollX());
        // a longer one shows the menu, which then takes no slides until the caller goes back
        slide(slide, 10, 250);
        // The slide from 10 to 250 moves 240, which is past 210, so the button scrolls to 0 and
        // shows the menu.
        layout();
        assertEquals(0, slide.getScrollX());
        // This slide of 280 would pass the threshold, but while the menu shows, the offset stays 0
        // even when checked at once.
        slide(slide, 10, 290);
        assertEquals(0, slide.getScrollX());
        ((ViewGroup) slide.getChildAt(0)).getChildAt(1).performClick();
        // The menu's second child was clicked just above, and toSlide is the call that returns the
        // button to the slide panel.
        slide.toSlide();
        layout();
        assertEquals(300, slide.getScrollX());
        // Exactly three callbacks arrive over the whole sequence, and finishAction is not among
        // them.
        assertEquals(List.of("pause false", "pause true", "continue"), heard);
    }

    @Test
    public void dragImageFollowsTheFingerWithinTheScreenAndSnapsToTheNearerSide() {
        // A 50x50 image is placed at (100, 100) in a FrameLayout and shows a 10x10 red bitmap,
        // whose top-left pixel the shown helper reads back.
        FrameLayout parent = new FrameLayout(host);
        host.setContentView(parent);
        DragImagerView image = new DragImagerView(host);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(50, 50);
        lp.leftMargin = 100;
        lp.topMargin = 100;
        parent.addView(image, lp);
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        image.setImageBitmap(red);
        image.setOnClickListener(v -> heard.add("click"));
        layout();
        assertEquals(100, image.getLeft());

        // The down event lands in the image's centre; while pressed, the pixel reads as an opaque
        // red of 175, and once dragging it becomes translucent at alpha 175.
        touch(image, MotionEvent.ACTION_DOWN, 125, 125);
        assertEquals(Color.rgb(175, 0, 0), shown(image));
        // The finger moves +60 in x and +80 in y, so the image moves by the same amounts: left
        // from 100 to 160 and top from 100 to 180.
        touch(image, MotionEvent.ACTION_MOVE, 185, 205);
        assertEquals(160, image.getLeft());
        assertEquals(180, image.getTop());
        assertEquals(175, Color.alpha(shown(image)));
        // a move that would leave the screen is refused
        touch(image, MotionEvent.ACTION_MOVE, -500, 205);
        assertEquals(160, image.getLeft());
        touch(image, MotionEvent.ACTION_UP, 185, 205);
        // Releasing starts a snap animation; stepping its transformation at two widely spaced
        // times brings it to its end, after which the final position is checked.
        Animation snap = image.getAnimation();
        Transformation t = new Transformation();
        snap.getTransformation(1000, t);
        snap.getTransformation(2000, t);
        int screenWidth = host.getResources().getDisplayMetrics().widthPixels;
        // From left 160 the image snaps to the right edge, at the screen width minus its own 50
        // pixels; top is unchanged and the colour goes back to plain red.
        assertEquals(screenWidth - 50, image.getLeft());
        assertEquals(180, image.getTop());
        assertEquals(Color.RED, shown(image));
        // The drag produced no click.
        assertTrue(heard.isEmpty());
        // a tap is a click
        touch(image, MotionEvent.ACTION_DOWN, screenWidth - 25, 205);
        touch(image, MotionEvent.ACTION_UP, screenWidth - 25, 205);
        assertEquals(List.of("click"), heard);
    }

    private static int shown(DragImagerView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void autoGridTakesItsFirstRowHeightTimesTheSpans() {
        RecyclerView grid = new RecyclerView(host);
        // With 3 spans and cells 60 high, the expected height is the first row's 60 times 3, which
        // is 180, not the two rows that 5 items would fill.
        grid.setLayoutManager(new AutoGridLayoutManager(host, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(host);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 5;
            }
        });
        // Both specs are EXACTLY, yet the grid reports a height of 180 rather than 1000, so the
        // layout manager sets its own height.
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        // the first pass comes before the grid has counted its items; the next takes the cached size
        grid.measure(width, height);
        grid.layout(0, 0, 300, 1000);
        // requestLayout makes the next measure go through the layout manager again, now with the
        // item count known from the layout pass.
        grid.requestLayout();
        grid.measure(width, height);
        assertEquals(300, grid.getMeasuredWidth());
        assertEquals(180, grid.getMeasuredHeight());
    }

    @Test
    public void nestedListHandsItsUnusedScrollToTheScrollingParent() {
        // A 500-pixel spacer above a 200-pixel list of three 60-pixel rows makes the content 700
        // tall inside a 400-pixel scroller, so the page can scroll while the list's 180 pixels of
        // rows fit within it.
        NestedScrollView scroller = new NestedScrollView(host);
        LinearLayout content = new LinearLayout(host);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(new View(host), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        CoordinatorLayoutListView list = new CoordinatorLayoutListView(host, null);
        list.setAdapter(rows(3, 60));
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        scroller.addView(content);
        host.setContentView(scroller, new ViewGroup.LayoutParams(300, 400));
        layout();
        // Nested scrolling is already on after construction; the hand-off below relies on it.
        assertTrue(list.isNestedScrollingEnabled());
        // a finger dragging up the short list scrolls the page instead
        touch(list, MotionEvent.ACTION_DOWN, 100, 150);
        touch(list, MotionEvent.ACTION_MOVE, 100, 100);
        touch(list, MotionEvent.ACTION_MOVE, 100, 40);
        touch(list, MotionEvent.ACTION_UP, 100, 40);
        assertTrue("scrolled " + scroller.getScrollY(), scroller.getScrollY() > 0);
    }

    @Test
    public void myListViewGrowsWithItsRowsUpTo600px() {
        // Removing the divider makes the measured height exactly the number of rows times 100.
        Mylistview list = new Mylistview(host);
        list.setDivider(null);
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        list.setAdapter(rows(2, 100));
        // An UNSPECIFIED height asks the list for its full content: 2 rows of 100 give 200.
        list.measure(width, unbounded);
        assertEquals(200, list.getMeasuredHeight());
        list.setAdapter(rows(20, 100));
        list.measure(width, unbounded);
        // Twenty rows would need 2000 pixels, so the height is capped at 600.
        assertEquals(600, list.getMeasuredHeight());
    }

    @Test
    public void richTextScalesItsDrawablesToOneBoxAndCanEndInAnArrow() {
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        // The expected sizes are b_2.h and b_2.j applied to the raw pixel values, not written-out
        // numbers.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rtv_4_width, "96px").addAttribute(R.attr.rtv_2_height, "48px")
                .addAttribute(R.attr.rtv_3_drawablePadding, "16px")
                .addAttribute(R.attr.rtv_5_leftDrawable, "@mipmap/img_slide_button_start")
                .addAttribute(R.attr.rtv_7_topDrawable, "@mipmap/img_slide_button_end").build();
        RichTextView plain = new RichTextView(host, attrs);
        Drawable[] sides = plain.getCompoundDrawables();
        assertEquals(b_2.h(96), sides[0].getBounds().width());
        assertEquals(b_2.h(48), sides[0].getBounds().height());
        // The top drawable gets the same width as the left one, so one box size serves every side.
        assertEquals(b_2.h(96), sides[1].getBounds().width());
        assertEquals(b_2.j(16), plain.getCompoundDrawablePadding());
        // with the arrow on, the right side is the 21x35 arrow and the top drawable is dropped
        RichTextView arrow = new RichTextView(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rtv_1_drawArrow, "true")
                .addAttribute(R.attr.rtv_7_topDrawable, "@mipmap/img_slide_button_end").build());
        // These bounds are compared with plain numbers, not passed through b_2.h like the sizes
        // above.
        assertNull(arrow.getCompoundDrawables()[1]);
        assertEquals(21, arrow.getCompoundDrawables()[2].getBounds().width());
        assertEquals(35, arrow.getCompoundDrawables()[2].getBounds().height());
        // a left drawable set in code is drawn in the box set before it
        RichTextView coded = new RichTextView(host);
        // setRichWidth and setRichHeight return the view, which lets the calls chain; a layout
        // pass runs before the bounds are checked.
        coded.setRichWidth(60).setRichHeight(60).setLeftDrawable(host.getDrawable(R.mipmap.img_slide_button_start));
        layout();
        assertEquals(b_2.h(60), coded.getCompoundDrawables()[0].getBounds().width());
    }

    @Test
    public void webViewWrapperForwardsPageEventsAndItsBridge() {
        OrdinaryWebView web = new OrdinaryWebView(host);
        // The wrapper holds a real WebView under a fixed id, and its shadow exposes the client and
        // the JavaScript interfaces it was given.
        WebView wv = web.findViewById(R.id.id_widget_custom_webview_view);
        ShadowWebView engine = shadowOf(wv);
        // JavaScript is on from construction, before any page loads.
        assertTrue(wv.getSettings().getJavaScriptEnabled());
        web.setOrdinaryPageStartedListener((v, url, icon) -> heard.add("started " + url));
        web.setOrdinaryPageFinishedListener((v, url) -> heard.add("finished " + url));
        // The override listener decides by URL; here only the tel scheme is claimed, so any other
        // link still loads in the view.
        web.setOrdinaryShouldOverrideUrlLoading((v, url) -> url.startsWith("tel:"));
        Object bridge = new Object();
        // callJs registers the object as a JavaScript interface under the given name, as the
        // getJavascriptInterface check below confirms.
        web.callJs(bridge, "android");
        web.loadUrl("http://127.0.0.1:1/notice.html");
        assertEquals("http://127.0.0.1:1/notice.html", web.getUrl());
        WebViewClient client = engine.getWebViewClient();
        // Robolectric loads no page, so the page callbacks are called by hand on the client the
        // wrapper installed; the wrapper has to pass each one to its listener with the same URL.
        client.onPageStarted(wv, web.getUrl(), null);
        client.onPageFinished(wv, web.getUrl());
        assertTrue(client.shouldOverrideUrlLoading(wv, "tel:10086"));
        assertFalse(client.shouldOverrideUrlLoading(wv, "http://127.0.0.1:1/next.html"));
        assertSame(bridge, engine.getJavascriptInterface("android"));
        assertEquals(List.of("started http://127.0.0.1:1/notice.html", "finished http://127.0.0.1:1/notice.html"), heard);
        // destroy clears the cache and the history and destroys the inner WebView; all three are
        // checked together.
        web.destroy();
        assertTrue(engine.wasClearCacheCalled() && engine.wasClearHistoryCalled() && engine.wasDestroyCalled());
    }

    @Test
    public void noScrollWebViewTakesItsFullContentHeight() {
        // An 800-pixel child inside a spec of at most 200 still measures 800 tall, so the view
        // takes its full content height instead of the height it is offered.
        NoScrollWebView page = new NoScrollWebView(host);
        page.addView(new View(host), new AbsoluteLayout.LayoutParams(300, 800, 0, 0));
        page.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(800, page.getMeasuredHeight());
    }

    /** A height picker with its header, built as the profile screen builds it, shown. */
    private Dialog heightPicker(List<String> heights) {
        // The header goes into the builder's layout first and is only given the picker after
        // build, because the picker does not exist when the layout is set.
        PickerHeaderLayout header = new PickerHeaderLayout("请选择身高");
        // The select callback maps the first option index back to its text in the same list.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(host, (o1, o2, o3, v) -> heard.add(heights.get(o1)));
        builder.setLayoutRes(R.layout.pickerview_custom_option, header);
        OptionsPickerView<String> picker = builder.build();
        header.setOptionsPicker(picker);
        picker.setPicker(heights);
        // Index 60 is preselected; in the height list that entry is 160cm, which is what a finish
        // without scrolling reports.
        picker.setSelectOptions(60);
        picker.show();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickerHeaderCancelsWithoutAPickAndFinishesOnce() {
        List<String> heights = PickerOptions.getHeightOptions();
        Dialog cancelled = heightPicker(heights);
        assertEquals("请选择身高", AppRule.text(cancelled, R.id.tv_title));
        // Cancel closes the dialog, and a finish clicked on the closed dialog reports nothing.
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertFalse(cancelled.isShowing());
        cancelled.findViewById(R.id.tv_finish).performClick();
        assertTrue(heard.isEmpty());
        Dialog picked = heightPicker(heights);
        picked.findViewById(R.id.tv_finish).performClick();
        // The second finish click is ignored, so a double tap selects only once.
        picked.findViewById(R.id.tv_finish).performClick();
        assertFalse(picked.isShowing());
        assertEquals(List.of("160cm"), heard);
    }
}
