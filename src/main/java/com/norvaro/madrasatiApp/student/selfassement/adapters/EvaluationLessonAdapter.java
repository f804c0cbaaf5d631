/*
 * Shows self-assessment lessons as a vertical list of titles and opens a QuestionsAnswerFragment
 * for the lesson that is tapped. Binding and clicks both read the shared lessons list by position.
 * Each holder's click listener builds the fragment's arguments and passes the fragment to
 * whichever home activity hosts the list.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

import java.util.List;

public class EvaluationLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored by reference, not copied, so the item count and titles follow any later
     * changes the caller makes to it.
     */
    List<EvalutionLessonModel.Lesson> lessons;
    Context context;
    MyLessonsHolder viewHolder;

    public EvaluationLessonAdapter(List<EvalutionLessonModel.Lesson> lessons, Context context) {
        this.lessons = lessons;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evalution_cell, parent, false);
        return new MyLessonsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // viewHolder keeps only the most recently bound holder; each bind overwrites it.
        viewHolder = (MyLessonsHolder) holder;
        String title = lessons.get(position).getTitle();
        lessons.get(position).getClassesCount();

        viewHolder.lessonName.setText(title);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    public class MyLessonsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lesson_name)
        TextView lessonName;

        MyLessonsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, not when it is bound, so a
                    // recycled holder opens the lesson it currently shows.
                    int position = getAdapterPosition();
                    String mappingId = String.valueOf(lessons.get(position).getMappingId());

                    // The arguments hold the mapping id as a string under Id, the lesson title
                    // under Title, and IsLesson set to true.
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", mappingId);
                    bundle.putString("Title", lessons.get(position).getTitle());
                    bundle.putBoolean("IsLesson", true);

                    QuestionsAnswerFragment questionsAnswerFragment = new QuestionsAnswerFragment();
                    questionsAnswerFragment.setArguments(bundle);

                    // The host method that runs depends on the activity type; with a context of
                    // any other type no fragment is added and the tap does nothing.
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) context).addFragement(questionsAnswerFragment, "QuestionsAnswerFragment");
                    }
                    if(context instanceof HomeTeacherActivity){
                        ((HomeTeacherActivity) context).addFragementWithoutReCreateFragment(questionsAnswerFragment, "QuestionsAnswerFragment","SelfAssesmentLandingFragment");
                    }
                }
            });
        }
    }
}
