package com.misalia.czmath.framwork;

public class Constant {

    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    public static String sourceSp = "sourceSp";
    public static String sourceKey = "sourceKey";
    public static String sourceName = "sourceName";
    /**
     * Old name of the preferences file; the session cookie is read under ExtraKeys.spName.
     */
    public static String spName = "";

    public static String urlKey = "urlKey";

    public static String index = "index";

    public static String userId_key = "userId_key";
    public static String userPwd_key = "userPwd_key";

    /**
     * Old name of the session-cookie key; callers use ExtraKeys.cookie.
     */
    public static String COOKIE = "cookie";

    public static String ANSWERISSHOWHIT = "AnswerIsShowHit";

    public static String STATISTICSISSHOWHIT = "StatisticsIsShowHit";
}
