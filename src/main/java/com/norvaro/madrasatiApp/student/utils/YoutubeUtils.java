package com.norvaro.madrasatiApp.student.utils;

/**
 * The URL, web and display helpers of AppUtils, under the name these callers use.
 */
public class YoutubeUtils extends AppUtils {
}
