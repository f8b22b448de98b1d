package com.mitaza.runpaybus.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.raizlabs.android.dbflow.sql.language.Select;

/**
 * The logged-in merchant: the login values LoginPresenter saves in the "LOGIN" preferences, and the merchant's
 * details in the User table (one row, saved when the details are fetched).
 */
public class UserStore {

    /**
     * The stored merchant, or null when none has been saved yet.
     */
    public static User getUser() {
        return new Select().from(User.class).querySingle();
    }

    /**
     * Stores user as the merchant's row: a user fetched anew takes the stored row's key, so it replaces it.
     */
    public static void saveUser(User user) {
        User stored = getUser();
        if (stored != null && user.tId == null) {
            user.tId = stored.tId;
        }
        user.save();
    }

    /**
     * Logged in once the login has stored the merchant's id; every request sends it.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(PrefsUtils.getString2("LOGIN", "LOGIN_USERID"));
    }

    /**
     * Deletes the stored merchant; with clearLogin also the login token, id and phone.
     */
    public static void logout(boolean clearLogin) {
        for (User user : new Select().from(User.class).queryList()) {
            user.delete();
        }
        if (clearLogin) {
            loginPrefs().edit().clear().apply();
        }
    }

    private static SharedPreferences loginPrefs() {
        return AppContext.getAppContext().getSharedPreferences("LOGIN", Context.MODE_PRIVATE); // PrefsUtils' "LOGIN" file
    }
}
