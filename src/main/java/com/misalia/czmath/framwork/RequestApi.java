package com.misalia.czmath.framwork;

/**
 * 网络访问地址
 */

public class RequestApi {

    /**
     * Base address for requests; not final, so it can be reassigned.
     */
    public static String API_BASE = "";

}
