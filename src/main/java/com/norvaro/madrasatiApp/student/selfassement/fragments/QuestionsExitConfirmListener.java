/*
 * Dialog button handler that closes the SweetAlertDialog with its animation and then sends a back
 * press to the fragment's activity.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import cn.pedant.SweetAlert.SweetAlertDialog;

class QuestionsExitConfirmListener implements SweetAlertDialog.OnSweetClickListener
{

	final QuestionsAnswerFragment fragment;

	QuestionsExitConfirmListener(QuestionsAnswerFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void onClick(SweetAlertDialog sDialog)
	{
		sDialog.dismissWithAnimation();

		// getActivity is null once the fragment is detached, so the back press is skipped then.
		if(fragment.getActivity() != null)
		{
			fragment.getActivity().onBackPressed();
		}
		
	}

}
