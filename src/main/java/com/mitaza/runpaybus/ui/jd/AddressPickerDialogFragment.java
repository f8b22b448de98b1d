/*
 * Runs a four-level address drill-down in a bottom dialog, pairing each level with one tab and one
 * JdAddressListFragment page. A pick at any level first trims all deeper levels, then records the
 * address. It then either opens the next level with the picked code as parent, or at the fourth
 * level reports the joined names and codes to the listener and closes. Reselecting a tab drops
 * every level after it. fragments and selectedAddresses change together, so the picks always
 * number one fewer than the open levels.
 */
package com.mitaza.runpaybus.ui.jd;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.JDAddress;
import com.mitaza.runpaybus.ui.base.BaseDialogFragment;
import com.mitaza.runpaybus.ui.base.adapter.BaseFragmentPagerAdapter;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.zhy.autolayout.f.b_2;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerDialogFragment extends BaseDialogFragment {

    TextView closeView;
    EnhanceTabLayout tabLayout;
    ViewPager viewPager;
    BaseFragmentPagerAdapter pagerAdapter;
    /**
     * One entry per open level; its size indexes levelNames and the next tab, so at most four
     * levels can exist.
     */
    List<Fragment> fragments = new ArrayList<>();
    String[] levelNames = new String[]{"省", "市", "区", "街道"};

    /**
     * Holds the pick made at each level except the deepest open one; removeLevel pops both lists
     * together to keep that offset.
     */
    List<JDAddress> selectedAddresses = new ArrayList<>();
    AddressPickListener listener;

    public AddressPickerDialogFragment() {
    }

    public AddressPickerDialogFragment(AddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, the picker has no caller to hand a pick to, so it closes.
        if (listener == null) {
            dismiss();
        }
    }

    public interface AddressPickListener {
        void onAddressPicked(String addressNames, String codes);
    }


    void addLevel(String addCode) {
        // Captured before the add, so it equals the new fragment's index and tells the pick
        // callback which level it belongs to.
        final int level = fragments.size();
        tabLayout.addSelectTab(levelNames[fragments.size()]);

        fragments.add(new JdAddressListFragment(addCode, (address) -> {

            while (fragments.size() > level + 1) removeLevel();
            selectedAddresses.add(address);

            // After trimming, the size is level + 1, so this is true only for picks on the fourth
            // list.
            if (fragments.size() >= 4) {

                String addressNames = "";
                String codes = ""; // A-B-C-D
                for (JDAddress a : selectedAddresses) {
                    addressNames += a.getName() + "-";
                    codes += a.getAddreCode() + "-";
                }
                // Strips the trailing separator, so picks named P, C, D, S yield "P-C-D-S" and
                // codes join the same way.
                addressNames = addressNames.substring(0, addressNames.length() - 1);
                codes = codes.substring(0, codes.length() - 1);

                listener.onAddressPicked(addressNames, codes);
                dismiss();

            } else {
                addLevel(address.getAddreCode());
            }
        }));
        // A fresh adapter is built and set so the pager reflects the changed list, then the pager
        // jumps to the newest level.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(fragments.size() - 1);
    }

    void removeLevel() {
        tabLayout.removeLastTab();
        fragments.remove(fragments.size() - 1);
        selectedAddresses.remove(selectedAddresses.size() - 1);


        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(fragments.size() - 1);
    }

    @Override
    protected void initData() {
        setCancelable(true);
    }

    @Override
    protected void initView() {
        closeView = (TextView) findViewById(R.id.close_tv);
        tabLayout = (EnhanceTabLayout) findViewById(R.id.make_list_tablayout);
        viewPager = (ViewPager) findViewById(R.id.make_list_vp);

        closeView.setOnClickListener(v -> {
            dismiss();
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // drop every level after the reselected tab
                boolean removing = false;
                // The count is read once before any removal; removing turns on after the
                // reselected position. With four tabs and position 1 reselected, iterations 2 and
                // 3 remove, leaving two levels.
                int cnt = tabLayout.getmTabList().size();
                for (int i = 0; i < cnt; i++) {
                    if (removing) {
                        removeLevel();
                    }
                    if(i == tab.getPosition()){
                        removing = true;
                    }
                }
            }
        });

        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);

        // Runs after the view lookups because it adds a tab and sets the pager; "0" is the parent
        // code for the first list.
        addLevel("0");

        // pagerAdapter now refers to the one addLevel built, so this sets that same adapter again.
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initWindow() {
        Window dialogWindow = getDialog().getWindow();
        // The match-parent layout is overridden by the explicit width and height set through the
        // attributes below.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(initGravity());
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams dParams = dialogWindow.getAttributes();
        dParams.width = b_2.j(1080);
        dParams.height = b_2.g(1380);
        dialogWindow.setAttributes(dParams);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_jd_address;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

}
