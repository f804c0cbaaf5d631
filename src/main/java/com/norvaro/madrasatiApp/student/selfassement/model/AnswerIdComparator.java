package com.norvaro.madrasatiApp.student.selfassement.model;

import java.util.Comparator;

class AnswerIdComparator implements Comparator<QuestionsAnswerModel.IenQuestion.IenQuestionAnswer>
{

    final QuestionsAnswerModel.IenQuestion question;

    AnswerIdComparator(QuestionsAnswerModel.IenQuestion ienQuestion)
    {
        this.question=ienQuestion;
    }

    /**
     * Compares answers by id parsed as an integer. Long.compare avoids the overflow that
     * subtracting the two values could cause.
     */
    @Override
    public int compare(QuestionsAnswerModel.IenQuestion.IenQuestionAnswer first, QuestionsAnswerModel.IenQuestion.IenQuestionAnswer second)
    {
        int x=0;
        
        int y=0;

        // Ids that are not numbers leave the defaults in place
        try {
			// Each id is parsed on its own, so one that fails to parse counts as 0. So "5"
			// against "abc" compares 5 with 0 and returns positive, and the reverse negative.
			x = Integer . parseInt ( first . getId () );
		} catch (Exception e) {
		}
		try {
			y = Integer . parseInt ( second . getId () );
		} catch (Exception e) {
		}

        return Long.compare(x,y);
    }
}
