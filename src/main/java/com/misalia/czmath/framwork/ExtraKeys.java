/*
 * Collects string constants used as keys; each value is the literal text stored or looked up, so
 * changing one stops matching data saved or passed under the old text.
 */
package com.misalia.czmath.framwork;

public class ExtraKeys {
	public static String sourceSp = "sourceSp";
	public static String sourceKey = "sourceKey";
	public static String sourceName = "sourceName";
	public static String spName = "";
	public static String urlKey = "urlKey";
	public static String index = "index";
	public static String cookie = "cookie";
	public static String answerShowHit="AnswerIsShowHit";//首次进入答题页面,显示提示语
	public static String statisticsShowHit="StatisticsIsShowHit";//首次进入作答统计页面,显示提示语
	public static String practiceAgain="practice_again";//知识练习再次练习
}
