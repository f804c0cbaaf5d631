/*
 * Closes a lesson feedback list by popping its fragment manager's back stack when run. It skips a
 * fragment with no manager and swallows any exception the pop throws.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback;

class FragmentPopRunnable implements Runnable {
    final BaseLessonFeedbackListFragment fragment;

    FragmentPopRunnable(BaseLessonFeedbackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
        }
    }
}
