/*
 * Each reader parses the reply text anew and turns every failure into a neutral value: status 0,
 * empty info or data, or null from getJson. Callers therefore treat a malformed reply like a
 * failed one.
 */
package com.welnevia.app.veterinary.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Reads the backend's answers: {"status": 1 for success, "info": message, "data": payload}.
 */
public class JsonUtils {

    public static int getStatus(String json) {
        try {
            // A missing or non-numeric status also gives 0, the failure value.
            return new JSONObject(json).optInt("status", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getInfo(String json) {
        try {
            return new JSONObject(json).optString("info");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getData(String json) {
        try {
            // optString returns a nested object or array as JSON text, ready for getJson, and an
            // empty string when the key is absent.
            return new JSONObject(json).optString("data");
        } catch (Exception e) {
            return "";
        }
    }

    public static <T> T getJson(String json, Class<T> clz) {
        try {
            return new Gson().fromJson(json, clz);
        } catch (Exception e) {
            return null;
        }
    }
}
