/*
 * Drives the two product screens opened from the products tab under Robolectric. Each test logs in
 * as merchant 1001 and opens a screen by its ARouter path, then fills views and clicks. It checks
 * the result in two places: the intent the screen starts next, and the rows that the rule's
 * backing store holds. The add-product form is expected to hand over the same serialized
 * ShopRegister form that the shop onboarding picture step reads.
 */
package com.mitaza.runpaybus.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.ui.shop.product.ProductAddActivity;
import com.mitaza.runpaybus.ui.shop.product.ProductCategoryAddActivity;
import com.mitaza.runpaybus.ui.shop.register.ShopRegisterPicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Add a product, add a goods category (both opened from the products tab). */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void theProductFormGoesOnToThePictureStepWithItsFields() throws Exception {
        // Both the client id and the phone are set before the screen opens, because the screens
        // read the login when they start.
        AppRule.loginAs("1001", "13800000001");
        ProductAddActivity add = AppRule.open("/shop/ProductAddActivity");

        // the add-product text only reads the login
        AppRule.click(add, R.id.tv_add_product);
        // Clicking the add-product text starts no screen, so nothing is queued.
        assertNull(AppRule.nextStarted());

        ((EditText) add.findViewById(R.id.shop_register_shop_name_ed)).setText("林记餐饮");
        ((EditText) add.findViewById(R.id.shop_register_name_ed)).setText("张明");
        ((EditText) add.findViewById(R.id.shop_register_phone_ed)).setText("057188880001");
        AppRule.click(add, R.id.next_btn);
        // The next button queues a start intent instead of opening the screen, so the test reads
        // its target class and extras directly.
        Intent next = AppRule.nextStarted();
        assertEquals(ShopRegisterPicActivity.class.getName(), next.getComponent().getClassName());
        ShopRegister form = (ShopRegister) next.getSerializableExtra("ShopRegister");
        assertEquals("林记餐饮", form.getCompanyName());
        assertEquals("张明", form.getPersonName());
        assertEquals("057188880001", form.getCompanyPhone());
        // The default passed here is true, so this only passes if the form put an explicit false
        // under the noWay extra.
        assertFalse(next.getBooleanExtra("noWay", true));
    }

    @Test
    public void aGoodsCategoryIsAddedOnce() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        ProductCategoryAddActivity add = AppRule.open("/shop/ProductCategoryAddActivity");
        // This is the store's live array, taken once, so later size checks see rows the screen
        // adds without fetching the list again.
        JsonArray cats = app.store().list("goodsCats");
        int before = cats.size();

        // empty name: the code's message, nothing sent
        add.findViewById(R.id.widget_title_submit).performClick();
        assertEquals("请输入商品分类！", ShadowToast.getTextOfLatestToast());
        // An empty name is refused before anything reaches the store, so the count stays at its
        // starting value.
        assertEquals(before, cats.size());

        EditText name = add.findViewById(R.id.category_et);
        name.setText("饮品");
        AppRule.click(add, R.id.widget_title_submit);
        assertEquals(before + 1, cats.size());
        // The new category is appended, so it sits at the old size as its index; if the list held
        // 2 rows, it is at index 2.
        JsonObject cat = cats.get(before).getAsJsonObject();
        assertEquals("1001", cat.get("businessId").getAsString());
        assertEquals("饮品", cat.get("catName").getAsString());
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());

        // the same name again: refused, and the screen shows nothing more
        int toasts = ShadowToast.shownToastCount();
        // A second submit of the same name adds no row and shows no further toast, and the screen
        // stays open.
        AppRule.click(add, R.id.widget_title_submit);
        assertEquals(before + 1, cats.size());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(!add.isFinishing());
    }
}
