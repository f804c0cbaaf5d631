/*
 * Wires a question page to ExamQuestionFragmentBase through the AndroidAnnotations view API. The
 * builder packs the question number, question count, question and exam type into the fragment's
 * arguments. onCreate reads them back into the base fields while this fragment's own notifier is
 * active, so its view listener is registered there. Once the layout exists, onViewCreated fires
 * onViewChanged, which looks up the views, attaches the next and previous handlers and calls
 * bindViews; onDestroyView drops those view references again.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.EQuestion;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class ExamQuestionFragment extends ExamQuestionFragmentBase
    implements BeanHolder, HasViews, OnViewChangedListener {
  private View rootView;

  private final OnViewChangedNotifier registry = new OnViewChangedNotifier();

  /**
   * Beans are kept by class for getBean and putBean; a class with nothing stored gives null.
   */
  private final Map<Class<?>, Object> typedCache = new HashMap<>();

  public static ExamQuestionFragment.ExamQuestionFragmentBuilder builder() {
    return new ExamQuestionFragment.ExamQuestionFragmentBuilder();
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      // Each key is read only when present, so a missing one leaves its field at 0 or null. The
      // keys must match the builder's setters, and "pos" holds the one-based number.
      if (args.containsKey("pos")) {
        questionNumber = args.getInt("pos");
      }

      if (args.containsKey("size")) {
        questionCount = args.getInt("size");
      }

      if (args.containsKey("eQuestion")) {
        question = (EQuestion)args.getSerializable("eQuestion");
      }

      if (args.containsKey("examType")) {
        examType = args.getString("examType");
      }
    }
  }

  /**
   * Looks the view up in the fragment's root view, or returns null if there is none
   */
  @SuppressWarnings("unchecked")
  @Nullable
  @Override
  public <T extends View> T internalFindViewById(@IdRes int viewId) {
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is made current while injection and super.onCreate run, so the
    // listener registration in initInjection goes into registry. The previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousViewRegistry = OnViewChangedNotifier.replaceNotifier(registry);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewRegistry);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating the question layout when the base class supplies no view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_e_question, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the root and every looked-up view once the view is destroyed, so internalFindViewById
    // returns null until a new view is created.
    rootView = null;
    this.answersRecycler = null;
    this.numberText = null;
    this.questionText = null;
    this.typeText = null;
    this.prevButton = null;
    this.nextButton = null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs onViewChanged on this fragment's own registry, after the base class has handled the new
    // view.
    registry.notifyViewChanged((HasViews)this);
  }

  private void initInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
    readArguments();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // The cast is unchecked: the stored value is returned as whatever type the key names.
    return (T) typedCache.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    typedCache.put(key, value);
  }

  @SuppressWarnings("ResourceType")
  @Override
  public void onViewChanged(HasViews finder) {
    this.answersRecycler = (RecyclerView)finder.internalFindViewById(R.id.rlvQuestionsChoice);
    this.numberText = (TextView)finder.internalFindViewById(R.id.tvQuestionNumber);
    this.questionText = (TextView)finder.internalFindViewById(R.id.tvQuestion);
    this.typeText = (TextView)finder.internalFindViewById(R.id.tvType);
    this.prevButton = (TextView)finder.internalFindViewById(R.id.tvPrev);
    this.nextButton = (TextView)finder.internalFindViewById(R.id.tvNext);
    // Click handlers are attached only to buttons found in the layout; bindViews then fills the
    // page.
    if (nextButton != null) {
      nextButton.setOnClickListener(new ExamQuestionNextClickListener(this));
    }
    if (prevButton != null) {
      prevButton.setOnClickListener(new ExamQuestionPrevClickListener(this));
    }
    bindViews();
  }

  public static class ExamQuestionFragmentBuilder extends FragmentBuilder<ExamQuestionFragment.ExamQuestionFragmentBuilder, ExamQuestionFragmentBase> {
    @Override
    public ExamQuestionFragmentBase build() {
      // The arguments collected by the setters become the fragment's arguments, which onCreate
      // reads back.
      ExamQuestionFragment fragment = new ExamQuestionFragment();
      fragment.setArguments(args);
      return fragment;
    }

    public ExamQuestionFragment.ExamQuestionFragmentBuilder setSize(int size) {
      args.putInt("size", size);
      return this;
    }

    public ExamQuestionFragment.ExamQuestionFragmentBuilder setPosition(int position) {
      args.putInt("pos", position);
      return this;
    }

    public ExamQuestionFragment.ExamQuestionFragmentBuilder setQuestion(EQuestion question) {
      args.putSerializable("eQuestion", question);
      return this;
    }

    public ExamQuestionFragment.ExamQuestionFragmentBuilder setExamType(String examType) {
      args.putString("examType", examType);
      return this;
    }
  }
}
