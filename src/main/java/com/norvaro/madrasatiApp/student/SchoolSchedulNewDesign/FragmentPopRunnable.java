/*
 * When run, pops the back stack of the owning LessonLoadCallback's fragment. Nothing happens when
 * that fragment has no fragment manager, and any exception from the pop is ignored.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

class FragmentPopRunnable implements Runnable
{
    final LessonLoadCallback owner;

    FragmentPopRunnable(LessonLoadCallback o)
    {
        owner = o;
    }

    @Override
    public void run()
    {
        try
        {
            if (owner.fragment.getFragmentManager() != null)
                owner.fragment.getFragmentManager().popBackStack();
        }
        catch (Exception e)
        {
            // ignore
        }
    }
}
