/*
 * Click handler that calls MoveToNextQuestion on the given ViewQuestionsAnswersFragment.
 * DebouncingOnClickListener drops taps that arrive before it re-enables, so a quick double tap
 * makes only one call.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewQuestionsAnswersNextClickListener extends DebouncingOnClickListener
{

	final ViewQuestionsAnswersFragment_ViewBinding binding;
	final ViewQuestionsAnswersFragment fragment;

	ViewQuestionsAnswersNextClickListener(ViewQuestionsAnswersFragment_ViewBinding binding,ViewQuestionsAnswersFragment fragment)
	{
		this.binding=binding;
		this.fragment=fragment;
	}

	@Override
	public void doClick(View view)
	{
		fragment.MoveToNextQuestion();
		
	}
}
