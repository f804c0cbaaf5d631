/*
 * Provides a concrete ExamAssignmentListFragment that reads its list filters from arguments and
 * binds the recycler view once its view exists. During onCreate, it swaps in its own
 * OnViewChangedNotifier, registers itself, and reads the arguments before the parent's onCreate
 * runs. After onViewCreated, the notifier calls onViewChanged, which finds the recycler view and
 * runs initState. ExamListBuilder writes the same argument keys that readArguments reads.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamListPageFragment extends ExamAssignmentListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static ExamListBuilder builder() {
        return new ExamListBuilder();
    }

    /**
     * Only keys that are present overwrite the inherited fields, so a missing key leaves the
     * parent's default in place. Note the name mapping: "listStatus" fills searchStatus and
     * "tabType" fills examType.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("subjectId")) {
                subjectId = args.getInt("subjectId");
            }

            if (args.containsKey("listStatus")) {
                searchStatus = args.getString("listStatus");
            }

            if (args.containsKey("tabType")) {
                examType = args.getInt("tabType");
            }

            if (args.containsKey("questionsType")) {
                questionsType = args.getInt("questionsType");
            }

        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after it is destroyed.
        if (rootView == null) {
            return(null);
        }

        return((T)rootView.findViewById(id));
    }

    /**
     * Collects the view-changed listeners registered during onCreate, so that only this fragment's
     * view event reaches them.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is replaced only while inject runs, so the registration lands in
        // this instance's injector. Restoring the previous notifier afterwards leaves other
        // instances unaffected.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);

        inject(savedInstanceState);

        // Arguments are read before the parent's onCreate, so the parent already sees the subject,
        // status and types.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it supplies one; the fragment's own layout is inflated
        // only as a fallback.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_list_newt, container, false);
        }

        return(rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the view references stops the destroyed view hierarchy from being held by the
        // fragment.
        rootView = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the parent's onViewCreated and triggers onViewChanged, which binds the
        // recycler.
        injector.notifyViewChanged(this);
    }


    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) instanceCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instanceCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = (SuperRecyclerView)finder.internalFindViewById(R.id.recycler);
        // initState runs only after recyclerView has been assigned from the new view.
        initState();
    }




    /**
     * build creates an ExamListPageFragment but returns it typed as the parent list fragment.
     */
    public static class ExamListBuilder extends FragmentBuilder<ExamListBuilder,ExamAssignmentListFragment> {
        // Builds the fragment with the collected arguments
        public ExamAssignmentListFragment build() {
            ExamListPageFragment frag=new ExamListPageFragment();
            frag.setArguments(args);

            return(frag);
        }
        /**
         * Each setter's key must match the key that readArguments checks, or that value is
         * silently ignored.
         */
        public ExamListBuilder setSubjectId(int subjectId){
            args.putInt("subjectId",subjectId);
            return  this;
        }
        public ExamListBuilder setTabType(int tabType){
            args.putInt("tabType",tabType);
            return  this;
        }
        public ExamListBuilder setListStatus(String liststatus){
            args.putString("listStatus",liststatus);
            return  this;
        }
        public ExamListBuilder setQuestionsType(int type){
            args.putInt("questionsType",type);
            return  this;
        }
    }
}
