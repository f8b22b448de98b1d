// Stand-in for zhy AutoLayout's AutoLayoutActivity (com.zhy:autolayout, not served): an AppCompatActivity
// whose layouts get the Auto* layouts in place of LinearLayout, RelativeLayout and FrameLayout, so px
// values in them are read as pixels of the 1080x1920 design.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        switch (name) {
            case "LinearLayout":
                return new AutoLinearLayout(context, attrs);
            case "RelativeLayout":
                return new AutoRelativeLayout(context, attrs);
            case "FrameLayout":
                return new AutoFrameLayout(context, attrs);
            default:
                return super.onCreateView(name, context, attrs);
        }
    }
}
