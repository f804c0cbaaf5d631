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
			// If the second id fails to parse, x keeps its value. So "5" against "abc" compares 5
			// with 0 and returns positive. If the first fails, both stay 0 and the answers count
			// as equal.
			x = Integer . parseInt ( first . getId () );
			y = Integer . parseInt ( second . getId () );
		} catch (Exception e) {
		}

        return Long.compare(x,y);
    }
}
