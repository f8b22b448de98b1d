package com.mitaza.runpaybus.utils.general;

import com.google.gson.JsonObject;

public class ApiErrorParser {
    public static String parseErrorMessage(JsonObject response, String defaultMsg) {
        // Code 10204 returns an empty message; any other code above 500 returns the server's msg.
        // Other codes return defaultMsg with the
        // code, e.g. "Failed (401)".
        int code = response.get("code").getAsInt();
        if (code == 10204) {
            return "";
        } else if (code > 500) {
            return response.get("msg").getAsString();
        } else {
            return defaultMsg + " (" + code + ")";
        }
    }
}
