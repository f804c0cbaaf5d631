/*
 * A LinearLayout, handled by AndroidAnnotations through @EView, that shows a heading and a
 * vertical list of schools built from ChildModel entries. Callers use SetSchoolData, which turns a
 * null list into an empty one and passes it to SetData. SetData sets the title, configures the
 * RecyclerView and attaches a new DataAdapter. It uses the injected title and recycler views, so
 * it must run only after injection has filled them.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.parent.models.ChildModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class ParentSchoolView extends LinearLayout {

    @ViewById(R.id.title)
    protected AutofitTextView title;
    @ViewById(R.id.recycler_view)
    protected RecyclerView recycler;
    private DataAdapter adapter;

    public ParentSchoolView(Context context) {
        super(context);
    }

    public ParentSchoolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentSchoolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void SetData(List<ChildModel> childModelList) {
        title.setText("اختر المدرسة");
        // Each call builds a new layout manager and adapter, replacing any earlier ones; a null
        // item animator turns off change animations.
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(layoutManager);
        adapter = new DataAdapter(R.layout.row_school_list, childModelList, recycler);
        recycler.setAdapter(adapter);
    }

    public void SetSchoolData(List<ChildModel> childModelList) {
        // Replaces null with an empty list, so the adapter always receives a list and shows no
        // rows.
        if (childModelList == null)
            childModelList = new ArrayList<>();
        this.SetData(childModelList);
    }
}
