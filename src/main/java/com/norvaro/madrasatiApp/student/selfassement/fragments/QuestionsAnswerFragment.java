/*
 * Runs one question session inside a single screen: a self-assessment fetched from the server, or
 * an exam, homework, quiz or single question passed in through the fragment arguments.
 * onCreateView reads the arguments, loads or receives the question list and shows one question at
 * a time in a one-item adapter. MoveToNextQuestion checks that the current question is answered,
 * then advances through submitAnswer, either directly or by way of onBusyChanged. The answers
 * gathered in selfAssessmentAnswers or examAnswers are sent when the last question is reached.
 * Server replies come back through the implemented view callbacks, which show the score, result
 * dialogs and exit paths.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.audio.AudioPlayer;
import com.norvaro.madrasatiApp.common.base.LoadingDialogUtils;
import com.norvaro.madrasatiApp.common.custom.theme.HintDialog;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.SolveQuizResultReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamMatchingQestion;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveAssignmentReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveExamReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveQuestionResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;
import com.norvaro.madrasatiApp.student.selfassement.adapters.QuestionCorrectAdapter;
import com.norvaro.madrasatiApp.student.selfassement.adapters.QuestionViewAdapter;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.SelfAssesmentAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;
import com.norvaro.madrasatiApp.student.utils.CenterLayoutManager;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamListActivity;
import app.assessment.view.BusyView;
import app.assessment.view.IenQuestionsView;
import app.assessment.view.SolveResultView;
import app.assessment.view.VerifyResultView;
import app.ui.examassignments.AssignmentVerificationResultView;
import app.ui.examassignments.AssignmentVerificationView;
import app.api.lesson.LessonContentApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the view for several callback interfaces at once. The repository calls are given this
 * fragment, and it handles the question list, busy state, self-assessment score, assignment and
 * exam verification, and quiz results. Each callback dismisses the shared loadingDialog first, so
 * a spinner shown before a request is always closed by whichever reply arrives.
 */
public class QuestionsAnswerFragment extends Fragment implements
        IenQuestionsView,
        BusyView,
        VerifyResultView,
        AssignmentVerificationView,
        AssignmentVerificationResultView,
        SolveResultView {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.progress_Bar1)
    DonutProgress circularProgress;
    @BindView(R.id.apprec)
    TextView appreciate;
    @BindView(R.id.next_layout)
    RelativeLayout nextQuestion;
    /**
     * One entry is appended per self-assessment question by submitSelfAssessmentAnswer, and the
     * whole list is sent again in bulk when the session ends. It is recreated empty on every
     * onCreateView.
     */
    public List<SelfAssesmentAnswer> selfAssessmentAnswers;
    /**
     * Answers for exam, homework, quiz and question sessions, kept one per question by
     * MoveToNextQuestion. It is also scanned by id in MoveToPreviousQuestion to restore a
     * question's earlier answer.
     */
    public List<ExamAnswer> examAnswers;
    @BindView(R.id.buttons_Layout)
    LinearLayout buttonView;
    @BindView(R.id.result_layout)
    RelativeLayout resultRelative;
    @BindView(R.id.exam_assistant_layout)
    LinearLayout examAndAssigmentRelative;
    @BindView(R.id.text_layout)
    LinearLayout text_layout;
    @BindView(R.id.emoticons)
    ImageView emotions;
    @BindView(R.id.lesson_link)
    Button lesson_link;
    @BindView(R.id.lesson_next)
    Button lesson_next;
    @BindView(R.id.next_image)
    ImageView next_image;
    /**
     * ienQuestions holds the full self-assessment list. ienQuestionList is a fresh one-element
     * list holding only the question on screen, because the question adapter is rebuilt around a
     * single item on every move.
     */
    List<QuestionsAnswerModel.IenQuestion> ienQuestions;
    /**
     * Rebuilt on each navigation with exactly the current question, so the horizontal question
     * RecyclerView never scrolls between questions by itself.
     */
    List<QuestionsAnswerModel.IenQuestion> ienQuestionList;
    List<QuestionsAnswerModel.LmsQuestion> lmsQuestions;
    /**
     * The inflated layout is kept across view re-creation. onCreateView inflates only when this is
     * null, and otherwise detaches it from the container and binds again.
     */
    View cachedView;

    /**
     * A flag other code can read to allow leaving the screen. onCreateView clears it for exams.
     * exitFragment and showVerificationStatus set it back to true.
     */
    public boolean exitAllowed = true;
    @BindView(R.id.next_text)
    TextView nextTextView;
    List<QuestionsAnswerModel.LmsQuestion> lmsQuestionList;
    /**
     * The value -1 means no question has been handled yet. MoveToNextQuestion turns it into 0 on
     * first use, and submitAnswer and MoveToPreviousQuestion then move it one step at a time.
     */
    int currentIndex = -1;

    /**
     * Handler for the next button. Past the end of the list it submits everything. Otherwise it
     * validates the current question and then either sends one self-assessment answer or records
     * the exam answer and advances at once.
     */
    public void MoveToNextQuestion() {
        AudioPlayer.getInstance().releasePlayer();
        // Returns quietly when neither list has questions, for example while the self-assessment
        // fetch is still pending.
        if ((ienQuestions == null || ienQuestions.size() <= 0) &&
                (lmsQuestions == null || lmsQuestions.size() <= 0))
            return;
        // The first press of next works on question 0, since the -1 start value would be out of
        // range for the list lookups below.
        if (currentIndex == -1)
            currentIndex = 0;

        // past the last question: send the collected answers
        if ((ienQuestions != null && currentIndex == ienQuestions.size()) ||
                (lmsQuestions != null && currentIndex == lmsQuestions.size())) {
            // Shows the loading dialog before any branch. The role branches dismiss it again
            // straight away because they send nothing.
            LoadingDialogUtils.showLoadingDialog(loadingDialog, getActivity());
            if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                // Principal, teacher and parent roles only preview the questions, so they get a
                // completion dialog and no answers are posted. Integer.parseInt throws
                // NumberFormatException if the stored role id is not a number.
                if (MyInfoModel.eRoles.Principal.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Teacher.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId())) {
                    LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                            .setContentText("تم الانتهاء من استعراض الأسئلة")
                            .setConfirmClickListener(new LeaveExamDialogListener(this))
                            .show();
                } else
                    ApiRepository.getInstance().submitSelfAssessmentAnswers(this, selfAssessmentAnswers);
            } else if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
                // For exam and homework sessions, parentExam comes from the "EXAM" argument and is
                // cast to the class that matches questionsType.
                Exam exam = (Exam) parentExam;
                SolveExamReq solveExamReq = new SolveExamReq();
                solveExamReq.setItemId(exam.getId());
                solveExamReq.setStudentAnswer(examAnswers);
                // Concatenating with "" turns the exam type value into the text form the request
                // setter expects.
                solveExamReq.setStudentExamItemType(exam.getStudentExamTypes() + "");
                if (MyInfoModel.eRoles.Principal.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Teacher.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId())) {
                    LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                            .setContentText("تم الانتهاء من استعراض الإمتحان")
                            .setConfirmClickListener(new CloseExamDialogListener(this))
                            .show();
                } else
                    ApiRepository.getInstance().submitExamSolution(this, solveExamReq);

            } else if (questionsType == Constants.QuestionsType.HOME_WORK.getValue()) {
                // Homework is sent here without a role check. The role-gated homework submission
                // is in submitAnswer and onBusyChanged.
                Assignment assignment = (Assignment) parentExam;
                SolveAssignmentReq solveAssignmentReq = new SolveAssignmentReq();
                solveAssignmentReq.setItemId(assignment.getId());
                solveAssignmentReq.setStudentAnswer(examAnswers);
                solveAssignmentReq.setPublished(assignment.getPublished());
                ApiRepository.getInstance().submitAssignmentSolution(this, solveAssignmentReq);
            } else if (questionsType == Constants.QuestionsType.QUESTION.getValue() ||
                    questionsType == Constants.QuestionsType.QUIZ.getValue()) {
                // Quiz and question sessions share one request. The lesson content, school and
                // track ids come from the arguments, and a missing argument becomes the text
                // "null" through string concatenation.
                SolveQuizResultReq solveQuizResultReq = new SolveQuizResultReq();
                solveQuizResultReq.setItemId(itemId + "");
                solveQuizResultReq.setStudentAnswer(examAnswers);
                // Type code chosen by session kind: QUESTION sends "2", QUIZ sends "1".
                solveQuizResultReq.setType(questionsType == Constants.QuestionsType.QUESTION.getValue() ? "2" : "1");
                solveQuizResultReq.setLessonContentId(lessonContentId + "");
                solveQuizResultReq.setLessonContentItemId(lessonContentItemId + "");
                solveQuizResultReq.setSchoolId(schoolId + "");
                solveQuizResultReq.setTrackId(trackId + "");

                ApiRepository.getInstance().submitQuizResult(this, solveQuizResultReq);
            }

            // Stops here so the validation below never indexes one past the end of the list.
            return;
        }

        // Self-assessment answers are checked question by question on the server. Navigation moves
        // on only when onBusyChanged later reports the outcome.
        if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
            // An unanswered question never leaves the screen. The user gets a snackbar and
            // currentIndex stays where it is.
            if (isIenQuestionAnswered(ienQuestions.get(currentIndex)))
                submitSelfAssessmentAnswer(ienQuestions.get(currentIndex).getAnswer());
            else
                AppUtils.showSnackbarMessage(R.string.question_error_message, getActivity());
        } else {
            // Every non-self-assessment type goes through the same validation. A type outside this
            // list falls through to the error snackbar.
            if ((questionsType == Constants.QuestionsType.HOME_WORK.getValue() || questionsType == Constants.QuestionsType.EXAM.getValue() ||
                    questionsType == Constants.QuestionsType.QUIZ.getValue() || questionsType == Constants.QuestionsType.QUESTION.getValue())
                    && isLmsQuestionAnswered(lmsQuestions.get(currentIndex))) {
                // Removes the earlier copy before adding, so a question revisited through
                // MoveToPreviousQuestion keeps one answer in examAnswers, as far as
                // ExamAnswer.equals recognises it.
                if (examAnswers.contains(lmsQuestions.get(currentIndex).getExamAnswer()))
                    examAnswers.remove(lmsQuestions.get(currentIndex).getExamAnswer());
                examAnswers.add(lmsQuestions.get(currentIndex).getExamAnswer());
                // A direct call, not a server reply. Passing true makes onBusyChanged call
                // submitAnswer("1"), so exam-style sessions advance at once without any
                // per-question round trip.
                onBusyChanged(true);
            } else {
                // Shown both when the answer is incomplete and when questionsType is none of the
                // listed kinds.
                AppUtils.showSnackbarMessage(R.string.question_error_message, getActivity());
            }
        }
    }

    /**
     * Handler for the previous-question control. It steps back one question and rebuilds the
     * single-question adapter, putting back any answer stored in examAnswers.
     */
    public void MoveToPreviousQuestion() {
        AudioPlayer.getInstance().releasePlayer();
        // There is nothing before the first question, and -1 means the session has not started.
        if (currentIndex <= 0) {
            return;
        }
        // Marks the question being left with state "1" before moving back, so the state strip
        // keeps it in that state.
        answerStates.set(currentIndex, "1");
        correctAdapter.notifyDataSetChanged();
        // Decrements only after the state update, since that update belongs to the question that
        // was on screen.
        currentIndex--;

        nextTextView.setText("الانتقال للسؤال التالي");
        next_image.setVisibility(View.VISIBLE);
        // Keeps the answer-state strip centred on the question now shown.
        recyclerView.smoothScrollToPosition(currentIndex);
        // Guards the list lookups below. After the decrement the index is always below the list
        // size, so this branch runs whenever one list is present.
        if ((ienQuestions != null && currentIndex < ienQuestions.size()) ||
                (lmsQuestions != null && currentIndex < lmsQuestions.size())) {
            if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                setTitleForType(ienQuestions.get(currentIndex).getQuestionTypeCode());
                ienQuestionList = new ArrayList<>();
                currentIenQuestion = new QuestionsAnswerModel.IenQuestion();
                currentIenQuestion = ienQuestions.get(currentIndex);
                // restore the answer already given for this question
                for (ExamAnswer answer : examAnswers) {
                    // Matches by id through Objects.equals, so a null id on both sides also counts
                    // as a match. A later match overwrites an earlier one.
                    if (Objects.equals(answer.getId(), currentIenQuestion.getId()))
                        currentIenQuestion.setExamAnswer(answer);
                }
                ienQuestionList.add(currentIenQuestion);
                // A new adapter is built rather than updating the old one, so the question views
                // are bound fresh with the restored answer.
                questionAdapter = new QuestionViewAdapter(ienQuestionList, context, questionsType, null, true);
            } else {
                setTitleForType(lmsQuestions.get(currentIndex).getQuestionTypeCode());
                lmsQuestionList = new ArrayList<>();
                currentLmsQuestion = new QuestionsAnswerModel.LmsQuestion();
                currentLmsQuestion = lmsQuestions.get(currentIndex);
                for (ExamAnswer answer : examAnswers) {
                    if (Objects.equals(answer.getId(), currentLmsQuestion.getId()))
                        currentLmsQuestion.setExamAnswer(answer);
                }

                lmsQuestionList.add(currentLmsQuestion);
                // The trailing false together with the null first argument selects the LMS
                // question layout. The self-assessment branch passes the list first and true.
                questionAdapter = new QuestionViewAdapter(null, context, questionsType, lmsQuestionList, false);
            }
            // Each rebuild also installs a fresh horizontal layout manager and animator along with
            // the new adapter.
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewQuestions.setLayoutManager(llm);
            recyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());
            recyclerViewQuestions.setAdapter(questionAdapter);
        }

    }

    @BindView(R.id.txt_duration_in_minutes)
    TextView txtDurationInMinutes;
    @BindView(R.id.txt_duration_in_minutes_label)
    View txtDurationInMinutesLabel;
    @BindView(R.id.txt_exam_degree)
    TextView txtExamDegree;
    @BindView(R.id.question_title)
    TextView txtLessonTitle;
    @BindView(R.id.txt_num_questions)
    TextView txtNumQuestions;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.previous_questions_layout)
    RelativeLayout previous_question_layout;

    @BindView(R.id.timer_label)
    View timerLabel;

    /**
     * Created in onCreateView and shared by every request, so a show in one method may be closed
     * by a dismiss in any callback.
     */
    LoadingDialog loadingDialog;
    SessionPrefs userSession;

    /**
     * Tree id of the lesson or unit. It comes from the "Id" argument and is used both for the
     * self-assessment fetch and to tag each answer.
     */
    String treeId;
    private boolean isLesson;
    String title;
    private Unbinder unbinder;
    Context context;
    protected QuestionsAnswerModel.IenQuestion currentIenQuestion;
    /**
     * One string per question, starting as "2", updated by submitAnswer and
     * MoveToPreviousQuestion, and shown by correctAdapter. Its index always follows currentIndex.
     */
    public List<String> answerStates;
    /**
     * Always holds the adapter for the single question currently shown, replaced on every move.
     */
    QuestionViewAdapter questionAdapter;
    String durationText;
    @BindView(R.id.question_rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.questions_recycler_view)
    RecyclerView recyclerViewQuestions;
    /**
     * Set only for exams that carry a "Duration" argument. It is cancelled in onDestroyView.
     */
    CountDownTimer examTimer;
    /**
     * Defaults to the self-assessment value in onCreateView, and any "questionsType" argument
     * replaces it. Every branch in this class compares against Constants.QuestionsType values.
     */
    private int questionsType = 0;
    String itemId;
    protected QuestionsAnswerModel.LmsQuestion currentLmsQuestion;
    /**
     * An Exam or an Assignment depending on questionsType. The casts elsewhere rely on the
     * argument matching the type.
     */
    private ParentExamAssign parentExam;

    /**
     * These four ids are used only to build the quiz or question result request.
     */
    String lessonContentItemId;
    String lessonContentId;
    String trackId;
    String schoolId;
    /**
     * Created by setupAnswerAdapter over answerStates. Each state change calls
     * notifyDataSetChanged so the whole strip is redrawn.
     */
    QuestionCorrectAdapter correctAdapter;

    /**
     * Handles any request failure the same way: closes the spinner and shows a generic server
     * error message, leaving the current question on screen.
     */
    @Override
    public void onError(Throwable t) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
        App.showMessage("يوجد خطأ بالخادم");
    }

    /**
     * Reply to a homework submission. A failed status shows the server's message. A success flags
     * the task list for refresh and exits through the confirm listener.
     */
    @Override
    public void showVerificationResult(VerifyAssignmentResponse response) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());

        // A response or status that is null skips the first two branches and ends in the generic
        // error alert.
        if (response != null && response.getStatus() != null && !response.getStatus().isSuccess()) {
            AppUtils.showAlert(getActivity(), "خطأ", response.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
        } else if (response != null && response.getStatus() != null && response.getStatus().isSuccess()) {
            // Records in the session that the task list should be refreshed, so other screens can
            // pick up the solved homework.
            userSession.setUpdateMyTask(true);
            new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                    .setContentText("تم حل الواجب .. لمشاهدة تصحيح الواجب إذهب الى مقرارتي - تفاصيل المقرر - الواجبات")
                    .setConfirmClickListener(new ExitActivityClickListener(this))
                    .show();
        } else if (response != null && response.getStatus() != null && !TextUtils.isEmpty(response.getStatus().getMessage())) {
            AppUtils.showAlert(getActivity(), "خطأ", response.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);

        } else {
            // Reached for a null response or a null status.
            AppUtils.showAlert(getActivity(), "خطأ", "حدث خطأ ما, حاول في وقت لاحق", SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * Builds the answer-state strip from answerStates. It does nothing once the view is unbound,
     * which guards against calls that arrive after onDestroyView.
     */
    public void setupAnswerAdapter() {
        if (recyclerView == null)
            return;

        // Uses the project's CenterLayoutManager so smoothScrollToPosition can keep the current
        // question's state in view.
        CenterLayoutManager llm = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(llm);

        correctAdapter = new QuestionCorrectAdapter(answerStates, context);

        recyclerView.setAdapter(correctAdapter);

        // Only self-assessment shows the state strip. For the other four types it is built but
        // hidden.
        if (questionsType == Constants.QuestionsType.EXAM.getValue() ||
                questionsType == Constants.QuestionsType.HOME_WORK.getValue() ||
                questionsType == Constants.QuestionsType.QUIZ.getValue() ||
                questionsType == Constants.QuestionsType.QUESTION.getValue()
        )
            recyclerView.setVisibility(View.GONE);
    }

    /**
     * Back action for the screen. Exams therefore ask for confirmation through exitFragment before
     * leaving.
     */
    public void goBack() {
        exitFragment(false);
    }

    /**
     * Receives the self-assessment list requested in onCreateView. It fills one "2" state per
     * question and shows the first question, the same way onCreateView does for LMS sessions.
     */
    @Override
    public void onIenQuestions(List<QuestionsAnswerModel.IenQuestion> ienQuestions) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
        // Returns when the views are gone, which happens if the reply arrives after the view was
        // destroyed.
        if (recyclerViewQuestions == null)
            return;
        this.ienQuestions = ienQuestions;
        if (this.ienQuestions != null && this.ienQuestions.size() > 0) {
            ienQuestionList = new ArrayList<>();
            currentIenQuestion = new QuestionsAnswerModel.IenQuestion();
            // The header text follows the first question's type code.
            setTitleForType(this.ienQuestions.get(0).getQuestionTypeCode());
            // Example: three questions give answerStates ["2", "2", "2"], one entry per question.
            for (int i = 0; i < this.ienQuestions.size(); i++) {
                answerStates.add("2");
            }

            // Must run after answerStates is filled, because the strip adapter is built over that
            // list.
            setupAnswerAdapter();

            // Replaces the placeholder created above. Only this list element is handed to the
            // adapter.
            currentIenQuestion = this.ienQuestions.get(0);
            ienQuestionList.add(currentIenQuestion);

            questionAdapter = new QuestionViewAdapter(ienQuestionList, context, questionsType, null, true);

            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewQuestions.setLayoutManager(llm);
            recyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());
            recyclerViewQuestions.setAdapter(questionAdapter);
        } else {
            // An empty or null list shows a message whose action does nothing, so the user stays
            // on the screen. The LMS branch exits instead.
            App.showMessageWithAction("لا يوجد أسئلة لهذا الدرس", new NoOpRunnable(this), SweetAlertDialog.ERROR_TYPE);
        }


    }

    /**
     * Builds the screen: reuses or inflates the layout, resets the answer lists, reads the
     * arguments, sets up exam or homework headers and the timer, then either requests
     * self-assessment questions or shows the first passed-in question.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates once. Later calls reuse cachedView, so the views keep whatever visibility and
        // text they were given before.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.question_answer_layout, container, false);

        } else {
            // Detaches the cached view from the container before it is returned, since a view that
            // still has a parent cannot be attached again.
            container.removeView(cachedView);
        }
        unbinder = ButterKnife.bind(this, cachedView);

        context = getActivity();
        unbinder = ButterKnife.bind(this, cachedView);
        loadingDialog = LoadingDialog.create(context);
        userSession = new SessionPrefs(context);


        // All three lists start empty on every view creation, so state from an earlier view of
        // this fragment is not carried over.
        answerStates = new ArrayList<>();
        selfAssessmentAnswers = new ArrayList<>();
        examAnswers = new ArrayList<>();

        Bundle bundle = getArguments();
        ArrayList<QuestionsAnswerModel.LmsQuestion> lmsQuestions = null;
        // With no arguments at all, the session is a self-assessment.
        questionsType = Constants.QuestionsType.SELF_ASSEMENT.getValue();
        if (bundle != null) {
            treeId = bundle.getString("Id");
            isLesson = bundle.getBoolean("IsLesson", false);
            title = bundle.getString("Title");
            // Replaces the default. Bundle.getInt returns 0 when the key is absent.
            questionsType = bundle.getInt("questionsType");
            itemId = bundle.getString("ItemId");
            schoolId = bundle.getString("schoolId");
            lessonContentId = bundle.getString("lessonContentId");
            lessonContentItemId = bundle.getString("lessonContentItemId");
            trackId = bundle.getString("trackId");
            // The passed-in question list for every type except self-assessment. It is held
            // locally until the branch below stores it in the field.
            lmsQuestions = (ArrayList<QuestionsAnswerModel.LmsQuestion>) bundle.getSerializable("examQuestions");

            // Exams show the previous button and the exam header, and start a countdown when
            // "Duration" is present.
            if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
                previous_question_layout.setVisibility(View.VISIBLE);
                parentExam = (ParentExamAssign) bundle.getSerializable("EXAM");
                examAndAssigmentRelative.setVisibility(View.VISIBLE);
                // Assumes the "EXAM" argument is an Exam. A different class would throw
                // ClassCastException here.
                Exam exam = (Exam) parentExam;
                txtDurationInMinutes.setText(exam.getDuration() + "");
                txtExamDegree.setText(exam.getTotalGrade() + "");
                // The question count is set only inside this check, so an exam without "Duration"
                // keeps the layout's default count text.
                if (bundle.getString("Duration") != null) {
                    durationText = bundle.getString("Duration");
                    txtNumQuestions.setText(String.valueOf(lmsQuestions.size()));
                    // seconds to milliseconds
                    examTimer = new ExamCountDownTimer(this, Integer.valueOf(durationText) * 1000, 1000);
                    // Example: Duration "1800" gives 1,800,000 ms, ticking once per second.
                    // Integer.valueOf throws NumberFormatException on non-numeric text.
                    examTimer.start();
                }
            } else if (questionsType == Constants.QuestionsType.HOME_WORK.getValue()) {
                previous_question_layout.setVisibility(View.VISIBLE);
                parentExam = (ParentExamAssign) bundle.getSerializable("EXAM");
                examAndAssigmentRelative.setVisibility(View.VISIBLE);
                // Homework has no time limit, so both the timer and the duration labels are hidden
                // and only the grade and count are shown.
                timerLabel.setVisibility(View.GONE);
                Assignment assignment = (Assignment) parentExam;
                txtDurationInMinutesLabel.setVisibility(View.GONE);
                txtExamDegree.setText(assignment.getTotalGrade() + "");
                txtNumQuestions.setText(String.valueOf(lmsQuestions.size()));
            }
        }

        // Exams cannot be left until exitFragment is called with finishExam true or a verification
        // status arrives.
        if (questionsType == Constants.QuestionsType.EXAM.getValue())
            exitAllowed = false;

        // Self-assessment questions come from the server. onIenQuestions finishes the setup when
        // they arrive.
        if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
            LoadingDialogUtils.showLoadingDialog(loadingDialog, getActivity());
            // Shows the loading dialog first. onIenQuestions dismisses it.
            ApiRepository.getInstance().fetchUnitOrLesson(this, treeId, isLesson);
        } else if (questionsType == Constants.QuestionsType.EXAM.getValue() || questionsType ==
                Constants.QuestionsType.HOME_WORK.getValue() || questionsType == Constants.QuestionsType.QUESTION.getValue()
                || questionsType == Constants.QuestionsType.QUIZ.getValue()) {
            // Copies the argument list into the field that the navigation methods read.
            this.lmsQuestions = lmsQuestions;

            if (this.lmsQuestions != null && this.lmsQuestions.size() > 0) {
                lmsQuestionList = new ArrayList<>();
                currentLmsQuestion = new QuestionsAnswerModel.LmsQuestion();
                setTitleForType(this.lmsQuestions.get(0).getQuestionTypeCode());
                // Example: five exam questions give five "2" states, matching currentIndex
                // positions 0 to 4.
                for (int i = 0; i < this.lmsQuestions.size(); i++) {
                    answerStates.add("2");
                }

                setupAnswerAdapter();

                currentLmsQuestion = this.lmsQuestions.get(0);
                lmsQuestionList.add(currentLmsQuestion);
                questionAdapter = new QuestionViewAdapter(null, context, questionsType, lmsQuestionList, false);

                LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyclerViewQuestions.setLayoutManager(llm);
                recyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());
                recyclerViewQuestions.setAdapter(questionAdapter);
            } else {
                // With no questions there is nothing to answer, so confirming the message leaves
                // the activity.
                App.showMessageWithAction("لا يوجد أسئلة لهذا الدرس", new ExitActivityRunnable(this), SweetAlertDialog.ERROR_TYPE);
            }


        }
        // A single-question session sets the next button to a final-result label from the start,
        // as its one question is also the last.
        if (questionsType == Constants.QuestionsType.QUESTION.getValue())
            nextTextView.setText("النتيجة النهائية");
        return cachedView;
    }

    /**
     * Releases the audio player and stops the exam countdown before unbinding, so no tick or
     * finish callback touches unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioPlayer.getInstance().releasePlayer();
        // Null for every session except an exam with a "Duration" argument.
        if (examTimer != null)
            examTimer.cancel();
        unbinder.unbind();
    }

    /**
     * Records the state string for the current question and either advances to the next question
     * or, on the last one, submits all answers according to questionsType and the user's role.
     */
    public void submitAnswer(String correct) {
        // Returns quietly once the views are unbound, for example when a late callback arrives.
        if (recyclerView == null)
            return;
        // on the last question: send the collected answers
        if ((ienQuestions != null && currentIndex == ienQuestions.size() - 1)
                || (lmsQuestions != null && currentIndex == lmsQuestions.size() - 1)) {
            // The last question's state is still recorded so the strip is complete, but
            // currentIndex is not advanced past the end.
            answerStates.set(currentIndex, correct);
            correctAdapter.notifyDataSetChanged();
            LoadingDialogUtils.showLoadingDialog(loadingDialog, getActivity());
            if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                ApiRepository.getInstance().submitSelfAssessmentAnswers(this, selfAssessmentAnswers);
            } else if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
                // Preview roles get a completion dialog for exams instead of a submission.
                if (MyInfoModel.eRoles.Principal.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Teacher.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId())) {
                    LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                            .setContentText("تم الانتهاء من استعراض الإمتحان")
                            .setConfirmClickListener(new ExitExamDialogListener(this))
                            .show();
                } else {
                    Exam exam = (Exam) parentExam;
                    SolveExamReq solveExamReq = new SolveExamReq();
                    solveExamReq.setItemId(exam.getId());
                    solveExamReq.setStudentAnswer(examAnswers);
                    solveExamReq.setStudentExamItemType(exam.getStudentExamTypes() + "");
                    ApiRepository.getInstance().submitExamSolution(this, solveExamReq);
                }

            } else if (questionsType == Constants.QuestionsType.QUESTION.getValue() ||
                    questionsType == Constants.QuestionsType.QUIZ.getValue()) {
                SolveQuizResultReq solveQuizResultReq = new SolveQuizResultReq();
                solveQuizResultReq.setItemId(itemId + "");
                solveQuizResultReq.setStudentAnswer(examAnswers);
                // Same type mapping as in MoveToNextQuestion: QUESTION sends "2", anything else
                // reaching here sends "1".
                solveQuizResultReq.setType(questionsType == Constants.QuestionsType.QUESTION.getValue() ? "2" : "1");
                solveQuizResultReq.setLessonContentId(lessonContentId + "");
                solveQuizResultReq.setLessonContentItemId(lessonContentItemId + "");
                solveQuizResultReq.setSchoolId(schoolId + "");
                solveQuizResultReq.setTrackId(trackId + "");

                ApiRepository.getInstance().submitQuizResult(this, solveQuizResultReq);
            } else if (questionsType == Constants.QuestionsType.HOME_WORK.getValue()) {
                // The empty check runs first, so Integer.parseInt is never reached with an empty
                // role id in this branch.
                if (!TextUtils.isEmpty(new SessionPrefs(getActivity()).getRoleId())
                        && (MyInfoModel.eRoles.Principal.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Teacher.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()))) {
                    LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                            .setContentText("تم الانتهاء من استعراض الواجب")
                            .setConfirmClickListener(new FinishExamDialogListener(this))
                            .show();
                } else {
                    Assignment assignment = (Assignment) parentExam;
                    SolveAssignmentReq solveAssignmentReq = new SolveAssignmentReq();
                    solveAssignmentReq.setItemId(assignment.getId());
                    solveAssignmentReq.setStudentAnswer(examAnswers);
                    solveAssignmentReq.setPublished(assignment.getPublished());
                    ApiRepository.getInstance().submitAssignmentSolution(this, solveAssignmentReq);
                }

            }
            // Returns so the advance logic below does not run after the final submission.
            return;
        }

        // Stores the state for the question being left, then moves to the next one.
        answerStates.set(currentIndex, correct);
        correctAdapter.notifyDataSetChanged();
        // currentIndex is now the question about to be shown.
        currentIndex++;
        // Example: with 3 questions, leaving index 1 makes currentIndex 2, which equals size - 1,
        // so the button switches to the finish label and the arrow is hidden.
        if ((ienQuestions != null && currentIndex == ienQuestions.size() - 1)
                || (lmsQuestions != null && currentIndex == lmsQuestions.size() - 1)) {
            nextTextView.setText("إنهاء");
            next_image.setVisibility(View.INVISIBLE);
        } else {
            nextTextView.setText("الانتقال للسؤال التالي");
            next_image.setVisibility(View.VISIBLE);
        }
        // Keeps the state strip scrolled to the new current question.
        recyclerView.smoothScrollToPosition(currentIndex);
        // True here because the last-question case returned earlier, so the new index is always
        // within range.
        if ((ienQuestions != null && currentIndex < ienQuestions.size()) ||
                (lmsQuestions != null && currentIndex < lmsQuestions.size())) {
            if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                setTitleForType(ienQuestions.get(currentIndex).getQuestionTypeCode());
                ienQuestionList = new ArrayList<>();
                currentIenQuestion = new QuestionsAnswerModel.IenQuestion();
                // Replaces the placeholder with the real question. Unlike MoveToPreviousQuestion,
                // no saved answer is restored on the way forward.
                currentIenQuestion = ienQuestions.get(currentIndex);
                ienQuestionList.add(currentIenQuestion);
                questionAdapter = new QuestionViewAdapter(ienQuestionList, context, questionsType, null, true);
            } else {
                setTitleForType(lmsQuestions.get(currentIndex).getQuestionTypeCode());
                lmsQuestionList = new ArrayList<>();
                currentLmsQuestion = new QuestionsAnswerModel.LmsQuestion();
                currentLmsQuestion = lmsQuestions.get(currentIndex);
                lmsQuestionList.add(currentLmsQuestion);
                questionAdapter = new QuestionViewAdapter(null, context, questionsType, lmsQuestionList, false);
            }
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewQuestions.setLayoutManager(llm);
            recyclerViewQuestions.setItemAnimator(new DefaultItemAnimator());
            recyclerViewQuestions.setAdapter(questionAdapter);
        }

    }

    /**
     * Sets the instruction header from a question type code. Codes 0 and 2 share one text. Code 7,
     * which onVerified passes, and any unknown code show the final-result header.
     */
    public void setTitleForType(int type) {
        if (txtLessonTitle == null)
            return;
        switch (type) {


            // Unlike the answered checks below, this switch has no case 5, so code 5 falls to the
            // default header.
            case 0:
                txtLessonTitle.setText("اختر الإجابة الصحيحة");
                break;
            case 1:
                txtLessonTitle.setText("اختر الإجابات الصحيحة");
                break;
            case 2:
                txtLessonTitle.setText("اختر الإجابة الصحيحة");
                break;
            // Type 3 is the matching question, with the instruction to pair column (أ) items with
            // numbers from column (ب).
            case 3:
                txtLessonTitle.setText("اختار رقم الإجابة المناسبة في القائمة (ب) للأسئلة في القائمة (أ)");
                break;
            case 4:
                txtLessonTitle.setText("اكمل مكان الفراغ");
                break;
            case 6:
                txtLessonTitle.setText("رتب ما يلي");

                break;
            // Used explicitly by onVerified when the score view replaces the questions.
            case 7:
                txtLessonTitle.setText("النتيجه النهائية");
                break;
            default:
                txtLessonTitle.setText("النتيجه النهائية");
                break;
        }
    }

    /**
     * Leaves the screen. When finishExam is false during an exam, it only asks for confirmation.
     * FinishExamRunnable and NoOpRunnable handle the two answers.
     */
    public void exitFragment(boolean finishExam) {
        // Every other session type, or an exam being finished on purpose, goes straight to the
        // exit below.
        if (questionsType == Constants.QuestionsType.EXAM.getValue() && !finishExam) {
            App.showDialogWithCallbacks("الخروج من الاختبار", "هل انت متاكد من انك تريد الخروج من الاختبار ؟", new FinishExamRunnable(this),
                    new NoOpRunnable(this), SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // Set before the back press so the host sees exit as allowed while it handles it.
        exitAllowed = true;
        // Exactly one back press reaches the host activity.
        if (getActivity() instanceof ExamListActivity)
            ((ExamListActivity) getActivity()).onBackPressed();

        else if (getActivity() instanceof AssignmentActivity)
            ((AssignmentActivity) getActivity()).onBackPressed();

        else if (getActivity() != null)
            getActivity().onBackPressed();
    }


    /**
     * Both a view callback and a step called directly by MoveToNextQuestion. true counts the
     * current question as answered correctly and advances, while false in self-assessment shows
     * the question's hint.
     */
    @Override
    public void onBusyChanged(boolean busy) {

        // Dismisses first, since MoveToNextQuestion or submitSelfAssessmentAnswer may have shown
        // the spinner.
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
        if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
            // An answer rejected in self-assessment keeps the user on the same question with its
            // hint.
            if (!busy) {
                if (this.questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
                    if (getActivity() != null) {
                        // A dialog is shown only while the fragment is attached to an activity.
                        HintDialog hintDialog = new HintDialog(this, ienQuestions.get(currentIndex).getHint(), null);
                        hintDialog.show();
                    }
                } else {
                    if (getActivity() != null) {
                        HintDialog hintDialog = new HintDialog(this, lmsQuestions.get(currentIndex).getHint(), null);
                        hintDialog.show();
                    }
                }

            } else {
                // Self-assessment success advances through submitAnswer("1"), which also handles
                // the last question.
                AppUtils.showSuccessSnackbar(R.string.question_success, getActivity());
                // On the last question submitAnswer already sends the bulk answers and does not
                // move currentIndex to the list size.
                submitAnswer("1");

                // This extra end-of-list submission runs only when currentIndex already equals the
                // list size.
                if ((ienQuestions != null && currentIndex == ienQuestions.size())
                        || (lmsQuestions != null && currentIndex == lmsQuestions.size())) {
                    LoadingDialogUtils.showLoadingDialog(loadingDialog, getActivity());
                    if (MyInfoModel.eRoles.Principal.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Teacher.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId())) {
                        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                                .setContentText("تم الانتهاء من استعراض الأسئلة")
                                .setConfirmClickListener(new QuestionsExitClickListener(this))
                                .show();
                    } else
                        ApiRepository.getInstance().submitSelfAssessmentAnswers(this, selfAssessmentAnswers);
                }
            }
        } else {
            // Every non-self-assessment session advances the same way, using state "1" whatever
            // the answer was.
            submitAnswer("1");
            // This check reads lmsQuestions without a null guard, so it relies on the LMS list
            // being set in these sessions.
            if (currentIndex == lmsQuestions.size()) {
                LoadingDialogUtils.showLoadingDialog(loadingDialog, getActivity());
                if (this.questionsType == Constants.QuestionsType.EXAM.getValue()) {
                    if (MyInfoModel.eRoles.Principal.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Teacher.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId())) {
                        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                                .setContentText("تم الانتهاء من استعراض الإمتحان")
                                .setConfirmClickListener(new SubmitExamDialogListener(this))
                                .show();
                    } else {
                        Exam exam = (Exam) parentExam;
                        SolveExamReq solveExamReq = new SolveExamReq();
                        solveExamReq.setItemId(exam.getId());
                        solveExamReq.setStudentAnswer(examAnswers);
                        solveExamReq.setStudentExamItemType(exam.getStudentExamTypes() + "");
                        ApiRepository.getInstance().submitExamSolution(this, solveExamReq);
                    }
                } else if (this.questionsType == Constants.QuestionsType.QUESTION.getValue() ||
                        this.questionsType == Constants.QuestionsType.QUIZ.getValue()) {
                    SolveQuizResultReq solveQuizResultReq = new SolveQuizResultReq();
                    solveQuizResultReq.setItemId(itemId + "");
                    solveQuizResultReq.setStudentAnswer(examAnswers);
                    solveQuizResultReq.setType(questionsType == Constants.QuestionsType.QUESTION.getValue() ? "2" : "1");
                    solveQuizResultReq.setLessonContentId(lessonContentId + "");
                    solveQuizResultReq.setLessonContentItemId(lessonContentItemId + "");
                    solveQuizResultReq.setSchoolId(schoolId + "");
                    solveQuizResultReq.setTrackId(trackId + "");

                    ApiRepository.getInstance().submitQuizResult(this, solveQuizResultReq);
                } else if (this.questionsType == Constants.QuestionsType.HOME_WORK.getValue()) {
                    if (MyInfoModel.eRoles.Principal.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Teacher.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId()) || MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(new SessionPrefs(getActivity()).getRoleId())) {
                        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                                .setContentText("تم الانتهاء من استعراض الواجب")
                                .setConfirmClickListener(new ExitDialogClickListener(this))
                                .show();
                    } else {
                        Assignment assignment = (Assignment) parentExam;
                        SolveAssignmentReq solveAssignmentReq = new SolveAssignmentReq();
                        solveAssignmentReq.setItemId(assignment.getId());
                        solveAssignmentReq.setStudentAnswer(examAnswers);
                        solveAssignmentReq.setPublished(assignment.getPublished());
                        ApiRepository.getInstance().submitAssignmentSolution(this, solveAssignmentReq);
                    }
                }

            }
        }
    }

    /**
     * Decides from the selected answers whether a self-assessment question may be submitted. Codes
     * with no case here, such as 5, always count as answered.
     */
    public boolean isIenQuestionAnswered(QuestionsAnswerModel.IenQuestion ienQuestion) {
        switch (ienQuestion.getQuestionTypeCode()) {


            // Single choice, multiple choice and code 2 need at least one selected answer.
            case 0:
            case 1:
            case 2:
                return ienQuestion.getAnswer() != null && ienQuestion.getAnswer().getAnswers() != null &&
                        ienQuestion.getAnswer().getAnswers().size() > 0;
            // An empty answers list passes the loop and counts as answered. Any empty string fails
            // it.
            case 3://matching
                if (ienQuestion.getAnswer() == null)
                    return false;
                if (ienQuestion.getQuestionAnswers() == null || ienQuestion.getAnswer().getAnswers() == null)
                    return false;
                // Each matching slot must be filled. A single empty entry blocks submission.
                for (int i = 0; i < ienQuestion.getAnswer().getAnswers().size(); i++) {
                    if (TextUtils.isEmpty(ienQuestion.getAnswer().getAnswers().get(i)))
                        return false;
                }

                return true;
            case 4://enter text
                if (ienQuestion.getAnswer() == null)
                    return false;
                // Free text counts as answered when at least one answer title exists, whatever its
                // content.
                return ienQuestion.getAnswer().getAnswersTitles() != null && ienQuestion.getAnswer().getAnswersTitles().size() > 0;

            // Same rule as matching: a present list with no empty entry passes. A null list fails.
            case 6://ordering

                if (ienQuestion.getAnswer() == null)
                    return false;
                if (ienQuestion.getAnswer().getAnswers() != null) {
                    for (int i = 0; i < ienQuestion.getAnswer().getAnswers().size(); i++) {
                        if (TextUtils.isEmpty(ienQuestion.getAnswer().getAnswers().get(i)))
                            return false;
                    }
                    return true;
                }
                return false;
        }
        // Unknown type codes are not blocked.
        return true;
    }

    /**
     * Same check for exam-style questions, working from the attached ExamAnswer. Type codes with
     * no case here return true.
     */
    public boolean isLmsQuestionAnswered(QuestionsAnswerModel.LmsQuestion lmsQuestion) {
        switch (lmsQuestion.getQuestionTypeCode()) {

            case 0:
                // Unlike codes 1 and 2, this case does not null-check the user answer list.
                return lmsQuestion.getExamAnswer().getUserAnswers().size() > 0;
            case 1:
            case 2:
                return lmsQuestion.getExamAnswer().getUserAnswers() != null && lmsQuestion.getExamAnswer().getUserAnswers().size() > 0;

            case 3://matching
                if (lmsQuestion.getExamAnswer() == null || lmsQuestion.getExamAnswer().getUserAnswers() == null)
                    return false;
                // Walks the matching entries rather than userAnswers, which is only null-checked
                // above.
                for (int i = 0; i < lmsQuestion.getExamAnswer().getMatchingQuestion().size(); i++) {
                    // An unfilled slot is detected by ExamMatchingQestion.equals against a new
                    // instance built with "0", so the result depends on how that class defines
                    // equality.
                    if (lmsQuestion.getExamAnswer().getMatchingQuestion().get(i).equals(new ExamMatchingQestion("0")))
                        return false;
                }

                return true;
            case 4://enter text
                return lmsQuestion.getExamAnswer().getUserAnswers().size() > 0;

            case 6://ordering

                if (lmsQuestion.getExamAnswer().getUserAnswers() != null) {
                    for (int i = 0; i < lmsQuestion.getExamAnswer().getUserAnswers().size(); i++) {
                        // An ordering slot still equal to an ExamUserAnswer built with "0" counts
                        // as unfilled.
                        if (lmsQuestion.getExamAnswer().getUserAnswers().get(i).equals(new ExamUserAnswer("0")))
                            return false;
                    }
                    return true;
                }
                return false;
        }
        // Codes outside the switch, such as 5, are treated as answered.
        return true;
    }

    /**
     * Sends one self-assessment answer to the server and keeps a copy for the final bulk
     * submission.
     */
    public void submitSelfAssessmentAnswer(SelfAssesmentAnswer selfAssesmentAnswer) {
        LoadingDialogUtils.showLoadingDialog(loadingDialog, getActivity());
        if (questionsType == Constants.QuestionsType.SELF_ASSEMENT.getValue()) {
            selfAssesmentAnswer.setTreeId(treeId);
            // The tree type is chosen from the IsLesson argument: "lessonId" for a lesson, "unit"
            // otherwise.
            selfAssesmentAnswer.setTreeType(isLesson ? "lessonId" : "unit");
        }
        // The request starts before the answer is added to the list. The list entry is added
        // whatever the request's result.
        ApiRepository.getInstance().submitSelfAssessmentAnswer(this, selfAssesmentAnswer);
        // Answers are appended in the order submitted, so a retried question can appear more than
        // once.
        selfAssessmentAnswers.add(selfAssesmentAnswer);
    }

    /**
     * Shows the self-assessment score screen. It hides the questions and navigation, fills the
     * progress ring and picks one of four styles from the percentage.
     */
    @Override
    public void onVerified(VerifyExamResponse.Results results) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());

        // A null result is treated as a score of 0, which selects the lowest band.
        double progress = results != null ? results.getPercent() : 0;
        // The ring takes an int, so the fraction is dropped: 62.9 becomes 62.
        circularProgress.setProgress((int) progress);
        recyclerViewQuestions.setVisibility(View.GONE);
        resultRelative.setVisibility(View.VISIBLE);
        nextQuestion.setVisibility(View.GONE);
        previous_question_layout.setVisibility(View.GONE);
        setTitleForType(7);
        buttonView.setVisibility(View.GONE);
        // Bands are checked from the bottom. Example: 62.4 fails the 25 and 50 tests and lands in
        // the 75 band. A value above 100 matches no band and keeps the layout's default styling.
        if (progress <= 25) {
            resultRelative.setBackgroundResource(R.color.status3_color1);
            text_layout.setBackgroundResource(R.color.status3_color2);
            emotions.setBackgroundResource(R.drawable.ic_status_3_icon);
            circularProgress.setFinishedStrokeColor(getResources().getColor(R.color.status3_color2));
            appreciate.setText("لم تتمكن من الإجابة على هذا الاختبار نأمل مراجعة الدرس وإعادة الاختبار من جديد");
            buttonView.setVisibility(View.GONE);
            lesson_link.setBackgroundColor(getResources().getColor(R.color.button3_color));
            lesson_link.setTextColor(getResources().getColor(R.color.button3_text));
            lesson_next.setBackgroundColor(getResources().getColor(R.color.button3_color));
            lesson_next.setTextColor(getResources().getColor(R.color.button3_text));
            lesson_next.setVisibility(View.GONE);
        } else if (progress <= 50) {
            resultRelative.setBackgroundResource(R.color.status2_color1);
            text_layout.setBackgroundResource(R.color.status2_color2);
            emotions.setBackgroundResource(R.drawable.ic_status_2_icon);
            appreciate.setText("نأمل مراجعة الدرس وإعادة الاختبار من جديد");
            buttonView.setVisibility(View.GONE);
            lesson_link.setBackgroundColor(getResources().getColor(R.color.button2_color));
            lesson_link.setTextColor(getResources().getColor(R.color.button2_text));
            lesson_next.setBackgroundColor(getResources().getColor(R.color.button2_color));
            lesson_next.setTextColor(getResources().getColor(R.color.button2_text));
            lesson_next.setVisibility(View.GONE);
        } else if (progress <= 75) {
            resultRelative.setBackgroundResource(R.color.status1_color1);
            text_layout.setBackgroundResource(R.color.status1_color2);
            emotions.setBackgroundResource(R.drawable.ic_status_1_icon);
            appreciate.setText("رائع ... اقتربت من النسبة النهائية نرجو مراجعة إجاباتك الخطأ");
        } else if (progress <= 100) {
            resultRelative.setBackgroundResource(R.color.status0_color1);
            text_layout.setBackgroundResource(R.color.status0_color2);
            emotions.setBackgroundResource(R.drawable.ic_status_0_icon);
            appreciate.setText("ممتاز ... نتمنى لك المزيد من التوفيق والنجاح في كل المقررات");
        }
    }


    /**
     * Reply to an exam submission. It reopens exit before anything else, so the user can leave
     * whether the submission succeeded or failed.
     */
    @Override
    public void showVerificationStatus(VerifyAssignmentResponse verifyExamResponse) {
        // Set before the null-activity check, so exit is allowed even when no dialog can be shown.
        exitAllowed = true;
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());
        // The dialogs below need an activity, so a reply arriving after detach only closes the
        // spinner.
        if (getActivity() == null)
            return;
        if (verifyExamResponse != null && verifyExamResponse.getStatus() != null && !verifyExamResponse.getStatus().isSuccess()) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("خطأ").setConfirmText(getActivity().getString(R.string.dialog_ok))
                    .setContentText(verifyExamResponse.getStatus().getMessage())
                    .setConfirmClickListener(new ExitDialogConfirmListener(this))
                    .show();
        } else if (verifyExamResponse != null && verifyExamResponse.getStatus() != null && verifyExamResponse.getStatus().isSuccess()) {
            // Flags the task list for refresh, as the homework path does.
            userSession.setUpdateMyTask(true);
            new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("تم").setConfirmText(getActivity().getString(R.string.dialog_ok))
                    .setContentText("تم حل الإمتحان")
                    .setConfirmClickListener(new QuestionsExitConfirmListener(this))
                    .show();
        } else if (verifyExamResponse != null && verifyExamResponse.getStatus() != null) {
            AppUtils.showAlert(getActivity(), "خطأ", verifyExamResponse.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
        } else {
            AppUtils.showAlert(getActivity(), "خطأ", "حدث خطأ حاول في وقت لاحق", SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * Reply to a quiz or single-question submission. It shows the score or verdict and posts a
     * tracking record built from the response's lesson content ids.
     */
    @Override
    public void onSolveResult(SolveQuestionResponse response) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getContext());

        SessionPrefs session = new SessionPrefs(context);
        // A separate Retrofit service is created per reply for the tracking call, which is outside
        // ApiRepository.
        LessonContentApi lessonContentService = ApiClient.getPrimaryClient().create(LessonContentApi.class);

        // A missing response, missing status or failed status shows the server message when there
        // is one, and the generic error otherwise.
        if (response == null || response.getStatus() == null || !response.getStatus().isSuccess()) {
            AppUtils.showAlert(getActivity(), "خطأ", response != null && response.getStatus() != null ? response.getStatus().getMessage() : "حدث خطأ حاول في وقت لاحق"
                    , SweetAlertDialog.ERROR_TYPE);
        } else {
            // Quizzes show the percentage and stay on screen. A failed tracking request is handled
            // by TrackLessonFailureCallback.
            if (questionsType == Constants.QuestionsType.QUIZ.getValue()) {
                AppUtils.showAlert(getActivity(), "النتيجة", " ٪ " + response.getPercentage()
                        , SweetAlertDialog.SUCCESS_TYPE);
                HashMap<String, String> broadcastData = new HashMap<>();
                broadcastData.put("studentId", "" + session.getId());
                // Integer.valueOf normalises the stored school id and throws NumberFormatException
                // if it is not numeric.
                broadcastData.put("schoolId", "" + Integer.valueOf(session.getSchoolId()));
                // The grade is the percentage truncated to an int: 87.5 is sent as "87".
                broadcastData.put("grade", "" + (int) response.getPercentage());
                broadcastData.put("lessonContentItemId", "" + response.getLessonItemContentId());
                broadcastData.put("lessonContentId", "" + response.getLessonContentId());
                broadcastData.put("trackId", "" + response.getTrackId());
                // enqueue runs the tracking request asynchronously, so the alert above is already
                // showing while it is in flight.
                lessonContentService.lessonContentItemTracking(broadcastData).enqueue(new TrackLessonFailureCallback(this));

            } else {
                HashMap<String, String> broadcastData = new HashMap<>();
                broadcastData.put("studentId", "" + session.getId());
                broadcastData.put("schoolId", "" + Integer.valueOf(session.getSchoolId()));
                broadcastData.put("grade", "" + (int) response.getPercentage());
                broadcastData.put("lessonContentItemId", "" + response.getLessonItemContentId());
                broadcastData.put("lessonContentId", "" + response.getLessonContentId());
                broadcastData.put("trackId", "" + response.getTrackId());
                // Single questions use a different callback for the tracking reply than quizzes.
                lessonContentService.lessonContentItemTracking(broadcastData).enqueue(new TrackLessonResponseCallback(this));

                // A degree of exactly 1 is the correct verdict. Any other value is shown as wrong,
                // and the screen closes after a delay.
                if (response.getStudentDegree() == 1) {
                    App.showMessageWithAction("إجابتك صحيحة.", new ExitActivityRunnable(this), SweetAlertDialog.SUCCESS_TYPE);
                } else {
                    App.showMessageWithAction("إجابتك خاطئة.", new ExitActivityDelayRunnable(this), SweetAlertDialog.ERROR_TYPE);
                }

            }
        }
    }
}
