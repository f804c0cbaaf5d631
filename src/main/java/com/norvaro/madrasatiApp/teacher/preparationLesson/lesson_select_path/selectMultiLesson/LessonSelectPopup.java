/*
 * Dialog content view that lists units in a vertical RecyclerView. The host passes in the
 * AlertDialog through setup, then calls setupAdapter to create the adapter and attach it to
 * lessonList, which the subclass assigns after inflation. updateLessons later replaces the list
 * shown. The close and save handlers both just dismiss the dialog.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.List;

public class LessonSelectPopup extends BaseLinearLayout {

    /**
     * Assigned from the rvLessons view by the subclass once inflation finishes, so setupAdapter
     * has to run after that point.
     */
    RecyclerView lessonList;

    private HelperCallback<TUnit> adapter;

    AlertDialog dialog;
    public LessonSelectPopup(Context context) {
        super(context);
    }

    public LessonSelectPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonSelectPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setup(AlertDialog dialog) {
        this.dialog = dialog;
    }




    public void setupAdapter(List<TUnit> units) {
        // Creates a new adapter on every call, so a second call replaces the earlier adapter and
        // its list.
        adapter = new HelperCallback<>(R.layout.row_preparelesson_select_lesson);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        lessonList.setLayoutManager(new LinearLayoutManager(getContext()));
        lessonList.setAdapter(adapter);
        adapter.setList(units);
    }

    /**
     * Does nothing until setupAdapter has created the adapter, so a list passed in before then is
     * dropped.
     */
    public void updateLessons(List<TUnit> units) {
        BaseQuickAdapter adapter = this.adapter;
        if (null != adapter)
            adapter.setList(units);
    }

    /**
     * dialog is only set through setup, so setup must have been called before either button is
     * tapped.
     */
    void onCloseClicked() {

        dialog.dismiss();

    }

    void onSaveClicked() {
        dialog.dismiss();
    }
}
