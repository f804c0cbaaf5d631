/*
 * Pops the back stack of the fragment held by the owning LessonLoadCallback when run. It skips the
 * pop when the fragment manager is null and swallows any exception thrown while popping.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

class FragmentPopFallbackRunnable implements Runnable
{
    final LessonLoadCallback owner;

    FragmentPopFallbackRunnable(LessonLoadCallback o)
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
