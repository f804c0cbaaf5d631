package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.custom.CTextView;

/**
 * Older tabbed exam screen built on FragmentTabHost, with three tabs. Each tab shows an
 * ExamsListFragment that receives questionsType, its examStatus and SUBJECT_ID in a fresh Bundle.
 * The layout is cached, and tabs are added only on first setup. The middle tab is selected at the
 * start.
 */
public class ExamsMainFramgment extends Fragment {

    FragmentTabHost mTabHost;
    View v;
    int screenType;
    /**
     * -1 means no subject. It stays -1 when there are no arguments or when SUBJECT_ID is absent.
     */
    int subject_id = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_exam_main, container, false);
        } else {
            container.removeView(v);
        }

        Bundle arg = getArguments();
        if (arg != null) {
            screenType = arg.getInt("questionsType");
            subject_id = arg.getInt("SUBJECT_ID", -1);
        }


        mTabHost = (FragmentTabHost) v.findViewById(android.R.id.tabhost);
        // Tabs are set up only when none exist yet. A reused cached view keeps its tabs, so they
        // are not added twice.
        if (mTabHost.getTabWidget() == null || mTabHost.getTabWidget().getTabCount() == 0) {
            mTabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);

            setupTab(new CTextView(getActivity()), getString(R.string.scheduled), Constants.ExamStatus.SCHEDULED.getValue());
            setupTab(new CTextView(getActivity()), getString(R.string.current), Constants.ExamStatus.CURRENT.getValue());
            setupTab(new CTextView(getActivity()), getString(R.string.finished), Constants.ExamStatus.FINISHED.getValue());
            // Index 1 is the "current" tab, the second one added above.
            mTabHost.setCurrentTab(1);
        }
        return v ;
    }

    @SuppressWarnings("unchecked")
    private void setupTab(final View view, final String tag, String examStatus) {
        // The label text doubles as the tab tag, so the three label strings must differ for the
        // tabs to stay distinct.
        View tabView = createTabView(mTabHost.getContext(), tag);
        TabHost.TabSpec setContent = mTabHost.newTabSpec(tag).setIndicator(tabView).setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                return view;
            }
        });

        // Built per tab when setupTab runs, so each tab's fragment gets the screenType and
        // subject_id read in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putInt("questionsType", screenType);
        bundle.putString("examStatus", examStatus);
        bundle.putInt("SUBJECT_ID", subject_id);

        mTabHost.addTab(setContent, ExamsListFragment.class, bundle);
    }

    private static View createTabView(final Context context, final String text) {
        // Inflated with no parent because the tab host attaches the indicator view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        CTextView tv = (CTextView) view.findViewById(R.id.tabsText);
        tv.setText(text);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTabHost == null)
            return;

        if (mTabHost.getCurrentTab() == 1) {
            mTabHost.setCurrentTab(1);
        }
    }
}
