package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import com.norvaro.madrasatiApp.common.base.BaseActivity;

class SelectLessonPathBaseActivity extends BaseActivity {

    /**
     * Here goBack only performs the default back navigation via super.onBackPressed.
     */
    protected void goBack() {
        super.onBackPressed();
    }
}
