/*
 * Keeps one mutable, process-wide base URL that RetrofitProvider.createRetrofit reads each time it
 * runs, so it must be set first.
 */
package com.misalia.czmath.framwork;

public class BaseUrlHolder {
    public static String baseUrl = "";
}
