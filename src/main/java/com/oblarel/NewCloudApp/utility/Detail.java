/*
 * Gives every caller one static list of string maps that lasts as long as the process.
 */
package com.oblarel.NewCloudApp.utility;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The app's cached records, kept in memory. */
public class Detail {

    private static final List<Map<String, String>> cache = new ArrayList<Map<String, String>>();

    /**
     * The context is not used, and each call returns the same live list rather than a copy.
     */
    public static List<Map<String, String>> getCache(Context context) {
        return cache;
    }
}
