package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.home.StudentHost;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.adapters.ArrangeRecyclerAdapter;
import com.norvaro.madrasatiApp.student.selfassement.adapters.QuestionViewAdapter;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.SelfAssesmentAnswer;

import java.util.ArrayList;
import java.util.Arrays;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * A unit's self-assessment opened from its subject and one answer sent from the screen; a
 * lesson's questions, one answer verified and the whole test scored by the stand-in from its
 * stored answers.
 */
@RunWith(StartRunner.class)
public class SelfAssessmentJobTest {

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void studentAnswersAUnitsQuestionsOnTheScreenIsToldWhenOneIsSentAndGetsHerScore() {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.logIn("1100000001", "Student@123");
        View screen = StudentHost.root(home);
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        StartHost.waitFor(() -> StartHost.findText(screen, "الرياضيات") != null);
        StartHost.clickInRow(screen, "الرياضيات", R.id.root);
        StartHost.waitFor(() -> StartHost.findText(screen, "الوحدة الأولى: الأعداد الصحيحة") != null);
        StartHost.clickInRow(screen, "الوحدة الأولى: الأعداد الصحيحة", R.id.Self_assessment_layout);
        StartHost.waitFor(() -> home.currentFragment instanceof QuestionsAnswerFragment
                && StartHost.findText(screen, "-8") != null);

        // A wrong answer shows the question's hint until the student accepts it.
        StartHost.clickInRow(screen, "-8", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        StartHost.waitFor(() -> StudentHost.dialogTexts().contains("اجمع القيم المطلقة مع مراعاة الإشارة"));
        Dialog hint = ShadowDialog.getLatestDialog();
        StartHost.clickInRow(hint.getWindow().getDecorView(), "موافق", R.id.accept);
        StartHost.waitFor(() -> !hint.isShowing());

        // Accepting the hint moves on to the true/false question; a right answer is sent.
        StartHost.waitFor(() -> StartHost.findText(screen, "مجموع عددين سالبين يكون سالباً") != null);
        StartHost.clickInRow(screen, "صواب", R.id.radio);
        StartHost.tap(home.findViewById(R.id.next_question_layout));

        // The home's message_root shows the success message (without it, or with a color value
        // where AppMsg takes a color resource, the app threw) and the next question follows.
        StartHost.waitFor(() -> StartHost.visibleTexts(home.findViewById(R.id.message_root)).contains("تم إرسال السؤال بنجاح"));
        assertTrue(StartHost.findText(screen, "اختر الأعداد الموجبة") != null);

        StartHost.clickInRow(screen, "4", R.id.clickView);
        StartHost.clickInRow(screen, "9", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        StartHost.waitFor(() -> StartHost.findText(screen, "-3") != null);
        StartHost.clickInRow(screen, "-3", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        // The unit's questions come from all its lessons; three of the four answers are right.
        StartHost.waitFor(() -> home.findViewById(R.id.results).isShown());
        assertEquals(75, ((DonutProgress) home.findViewById(R.id.circularProgress)).getProgress(), 0);
    }

    @Test
    public void anArrangingOrMatchingRowShowsTheNumberHerPickStoredAndARecycledRowKeepsNoneOfIt() {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.logIn("1100000001", "Student@123");
        QuestionsAnswerModel.IenQuestion question = new Gson().fromJson("{\"id\": \"9005\", \"questionTypeCode\": 6,"
                + " \"questionAnswers\": [{\"id\": \"11\", \"title\": \"-3\"}, {\"id\": \"12\", \"title\": \"0\"}, {\"id\": \"13\", \"title\": \"5\"}]}",
                QuestionsAnswerModel.IenQuestion.class);
        // She put -3 second: its id stands in the second slot of her answer.
        SelfAssesmentAnswer answer = new SelfAssesmentAnswer();
        answer.setAnswers(new ArrayList<>(Arrays.asList("", "11", "")));
        question.setAnswer(answer);
        ArrangeRecyclerAdapter adapter = new ArrangeRecyclerAdapter(question, home, Constants.QuestionsType.SELF_ASSEMENT.getValue(), null, true);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);

        adapter.bindViewHolder((ArrangeRecyclerAdapter.AnswerHolder) row, 0);
        assertEquals("2", ((TextView) row.itemView.findViewById(R.id.circle)).getText().toString());
        // The row recycled for 0, which she has not placed, shows no number and its choices again.
        adapter.bindViewHolder((ArrangeRecyclerAdapter.AnswerHolder) row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.circle)).getText().toString());
        assertTrue(row.itemView.findViewById(R.id.main_colored_choices_view).getVisibility() == View.VISIBLE);

        // So does a matching row: she matched -3 + 5 to 2, the second left item, whose id stands
        // right after the first right item's slot of her answer.
        QuestionsAnswerModel.IenQuestion matching = new Gson().fromJson("{\"id\": \"9006\", \"questionTypeCode\": 3, \"questionAnswers\": ["
                + "{\"id\": \"21\", \"title\": \"-3 + 5\"}, {\"id\": \"22\", \"title\": \"-3 - 5\"},"
                + " {\"id\": \"23\", \"title\": \"-8\", \"left\": true}, {\"id\": \"24\", \"title\": \"2\", \"left\": true}]}",
                QuestionsAnswerModel.IenQuestion.class);
        QuestionViewAdapter questions = new QuestionViewAdapter(new ArrayList<>(Arrays.asList(matching)), home, Constants.QuestionsType.SELF_ASSEMENT.getValue(), null, true);
        RecyclerView.ViewHolder page = questions.createViewHolder(list, 0);
        questions.bindViewHolder(page, 0);
        matching.getAnswer().getAnswers().set(1, "24");
        RecyclerView rights = page.itemView.findViewById(R.id.top_recycler);
        RecyclerView.ViewHolder right = rights.getAdapter().createViewHolder(rights, 0);
        rights.getAdapter().bindViewHolder(right, 0);
        assertEquals("2", ((TextView) right.itemView.findViewById(R.id.txt_number)).getText().toString());
        rights.getAdapter().bindViewHolder(right, 1);
        assertEquals("", ((TextView) right.itemView.findViewById(R.id.txt_number)).getText().toString());
    }
}
