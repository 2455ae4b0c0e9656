/*
 * Holds the shared base address string that network requests build on.
 */
package com.misalia.czmath.framwork;

/**
 * 网络访问地址
 */

public class RequestApi {

    public static String API_BASE = "";

}
