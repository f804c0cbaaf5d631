package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import c.l.a.f.g.a.a.b_2;

/**
 * Set on every new LessonsAdapter; both group callbacks do nothing.
 */
class ExpandListener implements b_2.a_2 {

    final RelatedLessonsBaseActivity activity;

    ExpandListener(RelatedLessonsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int group) {

    }

    @Override
    public void b(int group) {

    }
}
