/*
 * Concrete teachers screen that connects BaseTeachersFragment to the AndroidAnnotations
 * view-injection flow. During onCreate it registers with its own OnViewChangedNotifier and reads
 * the school from the arguments. Once the view exists, onViewCreated notifies that notifier; this
 * makes onViewChanged find the recycler and call initViews before onResume builds the list. The
 * nested builder stores the school under the same key that readArguments reads. onDestroyView
 * drops the root and the recycler, so later callbacks and lookups see null.
 */
package app.supervisor.teachers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeachersFragment extends BaseTeachersFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, with one object per class key; a key that was never stored
     * returns null.
     */
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();
    private View rootView;

    public static TeachersFragmentBuilder builder() {
        return new TeachersFragmentBuilder();
    }

    private void readArguments() {
        final android.os.Bundle args =
                getArguments();

        // Without this key, school keeps its current value, which is null on a new instance.
        if (args != null && args.containsKey("supervisorSchoolsSchoolList")) {
            school =
                    args.getParcelable("supervisorSchoolsSchoolList");
        }

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when there is no root to
        // search.
        return rootView == null ? null : ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration inside inject goes to it, then
        // puts the previous notifier back so other components keep theirs.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(componentHolder);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);

    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The base class may supply a view; if it does not, fragment_teachers is inflated without
        // being attached.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_teachers, container, false);
        }

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // A null recycler makes TeachersCallback, ScrollRunnable and onResume skip their work
        // until onViewChanged finds a new one.
        this.recyclerView = null;

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, which needs rootView to be set already so
        // internalFindViewById can find the recycler.
        componentHolder.notifyViewChanged((HasViews) this);

    }

    private void inject(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // This must come before initViews, so the next onResume sees a recycler together with a
        // reset initialized flag.
        recyclerView =
                (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);

        initViews();

    }

    public static class TeachersFragmentBuilder
            extends FragmentBuilder<TeachersFragmentBuilder, BaseTeachersFragment> {


        public BaseTeachersFragment build() {
            final TeachersFragment ret = new TeachersFragment();
            // args holds whatever the with-methods stored, including the school for readArguments.
            ret.setArguments(args);
            return ret;

        }

        public TeachersFragmentBuilder withSchool(final SupervisorSchoolsSchoolList list) {
            // This is the key readArguments checks; without this call, the built fragment has no
            // school.
            super.args.putParcelable("supervisorSchoolsSchoolList", list);
            return this;
        }
    }
}
