/*
 * Runnable that sends a back press to whichever activity hosts the ViewQuestionsAnswersFragment.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamListActivity;

class ViewQuestionsAnswersBackRunnable implements Runnable
{

	final ViewQuestionsAnswersFragment fragment;

	ViewQuestionsAnswersBackRunnable(ViewQuestionsAnswersFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void run()
	{
		// ExamListActivity and AssignmentActivity are tested first, then any other activity; a
		// null activity fails both instanceof tests and the final check, so run does nothing.
		if(fragment.getActivity() instanceof ExamListActivity )
			((ExamListActivity)fragment.getActivity()).onBackPressed();
		
		else if(fragment.getActivity() instanceof AssignmentActivity )
			((AssignmentActivity)fragment.getActivity()).onBackPressed();
		
		else if(fragment.getActivity() !=null)
			fragment.getActivity().onBackPressed();
		
	}
	
}
