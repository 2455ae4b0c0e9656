/*
 * Turns a count of seconds into zero-padded clock text. One form shows days, hours, minutes and
 * seconds. The two others keep only minutes and seconds, one joined by colons and one with Chinese
 * unit labels.
 */
package com.misalia.czmath.framwork.util;

public class TimeFormatter {

    /**
     * Formats as d:hh:mm:ss with days unpadded, e.g. 90061 gives 1:01:01:01.
     */
    public static String formatDayTime(long second) {
        String day = String.valueOf(second / 86400);
        // Each remainder removes the larger unit before the next division, so for non-negative
        // input the hour stays within 0-23 and the minute within 0-59; for example, 45 gives
        // 0:00:00:45.
        second = second % 86400;
        String hour = String.valueOf(second / 3600);
        second = second % 3600;
        String munite = String.valueOf(second / 60);
        String lastsecond = String.valueOf(second % 60);
        // A single prepended zero is enough because each padded part is below 100 here; the day
        // count is left unpadded, so 100 days prints as 100:.
        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        if (munite.length() < 2) {
            munite = "0" + munite;
        }
        if (lastsecond.length() < 2) {
            lastsecond = "0" + lastsecond;
        }
        return day + ":" + hour + ":" + munite + ":" + lastsecond;
    }

    /**
     * mm:ss with whole hours dropped, e.g. 3725 gives 02:05.
     */
    public static String formatMinutesSeconds(long second) {
        // The remainder by 3600 is taken before dividing, so 7325 (2 h 2 min 5 s) gives minute 2
        // and second 5, that is 02:05.
        String munite = String.valueOf(second % 3600 / 60);
        String lastsecond = String.valueOf(second % 3600 % 60);
        if (munite.length() < 2) {
            munite = "0" + munite;
        }
        if (lastsecond.length() < 2) {
            lastsecond = "0" + lastsecond;
        }
        return munite + ":" + lastsecond;
    }

    /**
     * Same minutes and seconds as formatMinutesSeconds with Chinese unit labels, e.g. 125 gives 02分05秒.
     */
    public static String formatMinutesSecondsCn(long second) {
        String munite = String.valueOf(second % 3600 / 60);
        String lastsecond = String.valueOf(second % 3600 % 60);
        if (munite.length() < 2) {
            munite = "0" + munite;
        }
        if (lastsecond.length() < 2) {
            lastsecond = "0" + lastsecond;
        }
        return munite + "分" + lastsecond + "秒";
    }


}
