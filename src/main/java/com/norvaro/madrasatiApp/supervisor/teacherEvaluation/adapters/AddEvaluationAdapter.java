/*
 * Shows one row for each question of a single survey category and writes the chosen answer back
 * into that question's own object. The category's question type picks the input: type 1 shows a
 * tag picker built from the category's answers, and type 2 shows a free-text box. The name and id
 * arrays are fields shared by all rows and are rebuilt on every type-1 bind; the tag-click
 * callback redraws a row with whatever arrays were built last. Because the answers are kept on the
 * question objects rather than in the views, recycled rows don't lose input, and the page can
 * later read all answers from the same category objects.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.SurveyAnswer;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.SurveyCategory;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;
import mabbas007.tagsedittext.utils.OnTagClick;

/**
 * Implements OnTagClick so that the tag field reports a tapped tag's value, together with the
 * row's holder, back to this adapter.
 */
public class AddEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnTagClick {

    /**
     * Answer names and ids, kept paired index by index in reversed answer order; every type-1 row
     * of a category builds the same pair, because the answers come from the category and not from
     * the question.
     */
    String[] stringArray;
    String[] IdsArray;
    private final int VIEW_TYPE_ITEM = 0;

    SurveyQuestion surveyQuestion;
    private List<SurveyAnswer> surveyAnswers = null;
    private List<SurveyQuestion> surveyQuestions = null;
    List<SurveyAnswer> surveyAnswer;
    private SurveyCategory surveyCategories;
    private Context context;

    /**
     * Only the category and the context are stored; the rows read and write the category's
     * question list directly.
     */
    public AddEvaluationAdapter(SurveyCategory surveyCategories, Context context, final RecyclerView recyclerView) {
        this.surveyCategories = surveyCategories;
        this.context = context;
    }

    @Override
    public void OnTagClick(String tagValue, RecyclerView.ViewHolder holder) {
        try{
            // The row's adapter position indexes the category's questions, and the tag value is
            // parsed as an integer option. A non-numeric value or a position of -1 throws, the
            // catch below swallows it, and the earlier selection stays.
            surveyCategories.getSurveyQuestions().get(((MyViewHolder)holder).getAdapterPosition()).setQuestionOptionsSelect(Integer.parseInt(tagValue));
            ((MyViewHolder) holder).edtOption.setTags(stringArray, IdsArray, this, true, holder);
            ((MyViewHolder) holder).edtOption.setFocusable(false);

        }catch (Exception e){

        }

    }

    /**
     * The holder keeps its text watcher so that a later bind of a recycled row can detach it
     * first.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView questionTitle;
        public TagsEditText edtOption;
        public EditText txtAnswer;
        public TextWatcher answerWatcher;

        public MyViewHolder(View view) {
            super(view);
            questionTitle = view.findViewById(R.id.question_title);
            edtOption = view.findViewById(R.id.edt_option);
            txtAnswer = view.findViewById(R.id.txtAnswer);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType always returns VIEW_TYPE_ITEM (0), so the null branch is never reached
        // here.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_evalution, parent, false);
            return new MyViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder customerViewHolder = (MyViewHolder) holder;
            // Type 2 shows only the text box and type 1 shows only the tag field; any other type
            // hides both and leaves just the title.
            customerViewHolder.txtAnswer.setVisibility(surveyCategories.getQuestionType() == 2 ? View.VISIBLE : View.GONE);
            customerViewHolder.edtOption.setVisibility(surveyCategories.getQuestionType() == 1 ? View.VISIBLE : View.GONE);

            // The question is looked up by the holder's adapter position, and the field is
            // overwritten on each bind.
            surveyQuestion = surveyCategories.getSurveyQuestions().get(customerViewHolder.getAdapterPosition());

            surveyAnswer = surveyCategories.getSurveyAnswers();
            customerViewHolder.questionTitle.setText(surveyQuestion.getQuestionName());


            if (surveyCategories.getQuestionType() == 1) {

                ArrayList<String> nameList = new ArrayList<String>();
                ArrayList<String> idsList = new ArrayList<String>();

                // Ids are turned into strings so they can be passed to the tag field next to the
                // names.
                for (SurveyAnswer an : surveyAnswer) {
                    nameList.add(an.getAnswerName());
                    idsList.add("" + an.getId());
                }

                stringArray = nameList.toArray(new String[nameList.size()]);
                IdsArray = idsList.toArray(new String[idsList.size()]);

                // Both lists are reversed the same way, so the pairs stay aligned; answers A(1),
                // B(2), C(3) become names C,B,A and ids "3","2","1".
                ArrayList<String> arrListNames = new ArrayList<String>(Arrays.asList(stringArray));
                ArrayList<String> arrListIds = new ArrayList<String>(Arrays.asList(IdsArray));
                Collections.reverse(arrListNames);
                Collections.reverse(arrListIds);

                // Copies the reversed lists back into fresh arrays of the same length.
                stringArray = new String[arrListNames.size()];
                for (int i = 0; i < arrListNames.size(); i++)
                    stringArray[i] = arrListNames.get(i);

                IdsArray = new String[arrListIds.size()];
                for (int i = 0; i < arrListIds.size(); i++)
                    IdsArray[i] = arrListIds.get(i);
                // The stored option is passed as a string before the tags are set, so the current
                // choice is known when the tags are drawn.
                customerViewHolder.edtOption.setSelectedTag(""+surveyQuestion.getQuestionOptionsSelect());
                customerViewHolder.edtOption.setTags(stringArray, IdsArray, this, true, holder);
            }
            else if (surveyCategories.getQuestionType() == 2) {
                // the watcher writes to the question of this row, not to the last bound one
                final SurveyQuestion question = surveyQuestion;
                // Detaches the previous watcher before setText; otherwise setText would fire the
                // old watcher and copy this row's text into the question the recycled view showed
                // before.
                if (customerViewHolder.answerWatcher != null)
                    customerViewHolder.txtAnswer.removeTextChangedListener(customerViewHolder.answerWatcher);
                customerViewHolder.txtAnswer.setText(question.getQuestionAnswerText());
                customerViewHolder.answerWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(s.toString() !=null)
                        question.setQuestionAnswerText(s.toString());
                    }
                };
                // Attached only after setText, so filling the box on bind does not count as an
                // edit.
                customerViewHolder.txtAnswer.addTextChangedListener(customerViewHolder.answerWatcher);
            }
        }
    }


    @Override
    public int getItemCount() {

        // One row per question in this category; an empty list gives an empty page.
        return surveyCategories.getSurveyQuestions().size();
    }



    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }


}
