package com.norvaro.madrasatiApp.common;

import android.content.Context;

/**
 * Holds the application context for the lesson list screen (LessonListFragment's presenter).
 */
public class ContextHelper {

    private final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
