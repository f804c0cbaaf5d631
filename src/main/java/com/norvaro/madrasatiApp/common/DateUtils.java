package com.norvaro.madrasatiApp.common;

/**
 * The date helpers of AppUtils and Common, under the name these callers use.
 */
public class DateUtils extends AppUtils {

    /**
     * type "day" gives the date part, any other type the time part (Common.getDate).
     */
    public static String formatDatePart(String date, String type) {
        return Common.getDate(date, type);
    }
}
