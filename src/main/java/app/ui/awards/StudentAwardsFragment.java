package app.ui.awards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete fragment that finds the views, fills the base class fields and starts the load; create
 * it through builder().
 */
public final class StudentAwardsFragment extends StudentAwardsFragmentBase
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    public static StudentAwardsFragmentBuilder builder() {
        return new StudentAwardsFragmentBuilder();
    }

    private final i.a.a.c.c_2 viewInjector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    private View rootView;

    /**
     * Returns null before onCreateView and after onDestroyView, since lookups go through rootView.
     */
    @Override
    public <T extends View> T a(int viewId) {
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // route view-change callbacks to this fragment while it is being created
        i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(viewInjector);
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Hands back the value saved above once creation is done.
        i.a.a.c.c_2.a(previousViewInjector);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the awards layout when the base class supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_student_awards, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are dropped here so StudentAwardsCallback sees null and skips a late reply instead
        // of touching a detached layout.
        rootView = null;
        progressLayout = null;
        starsCount = null;
        likeCount = null;
        dislikeCount = null;
        mySwipeRefreshLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.a((i.a.a.c.a_2) this);
    }

    private void injectMembers(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    /**
     * Every field is assigned before initData, which uses progressLayout and mySwipeRefreshLayout
     * straight away.
     */
    @Override
    public void a(i.a.a.c.a_2 finder) {
        progressLayout = (LinearLayout) finder.a(R.id.progress_layout);
        starsCount = (TextView) finder.a(R.id.stars_count);
        likeCount = (TextView) finder.a(R.id.like_count);
        dislikeCount = (TextView) finder.a(R.id.dislike_count);
        mySwipeRefreshLayout = (SwipeRefreshLayout) finder.a(R.id.mySwipeRefreshLayout);

        initData();
    }

    public static class StudentAwardsFragmentBuilder
            extends i.a.a.b.d_2<StudentAwardsFragmentBuilder, StudentAwardsFragmentBase> {

        @Override
        public StudentAwardsFragmentBase a() {
            StudentAwardsFragment fragment = new StudentAwardsFragment();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
