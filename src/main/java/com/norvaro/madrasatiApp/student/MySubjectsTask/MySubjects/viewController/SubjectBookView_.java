package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;

/**
 * Binds recyclerView and titleView once the layout has been inflated.
 */
public final class SubjectBookView_ extends SubjectBookListView implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean injected = false;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

    public SubjectBookView_(Context context) {
        super(context);
        registerViewNotifier();
    }

    /**
     * The previous notifier is saved and put back, so the swap lasts only for this registration.
     */
    private void registerViewNotifier() {
        i.a.a.c.c_2 previousViewNotifier = i.a.a.c.c_2.a(viewNotifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousViewNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The guard makes binding run only once, even if onFinishInflate is called again.
        if (!injected) {
            injected = true;
            viewNotifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
         // View lookups for binding go to this view's own findViewById.
         return super.findViewById(id);
    }

    public SubjectBookView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewNotifier();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        recyclerView = (RecyclerView)viewFinder.a(R.id.recycler_view);
        titleView = (AutofitTextView)viewFinder.a(R.id.title);
    }

    public SubjectBookView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerViewNotifier();
    }

}
