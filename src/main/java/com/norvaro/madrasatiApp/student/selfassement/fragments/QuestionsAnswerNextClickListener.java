/*
 * Click handler that calls MoveToNextQuestion on the given QuestionsAnswerFragment.
 * DebouncingOnClickListener drops taps that arrive before it re-enables, so a quick double tap
 * makes only one call.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionsAnswerNextClickListener extends DebouncingOnClickListener
{

	final QuestionsAnswerFragment_ViewBinding binding;
	final QuestionsAnswerFragment fragment;

	QuestionsAnswerNextClickListener(QuestionsAnswerFragment_ViewBinding binding,QuestionsAnswerFragment fragment)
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
