/*
 * Maps the questions reply: results.list holds IenQuestion items, and LmsQuestion is a sibling
 * shape that adds per-answer correctness and the student's earlier choices. Both question types
 * share the same core fields plus answer and examAnswer, which have setters so a caller can store
 * the student's answer on the question itself. IenQuestion's answer getter reorders its list on
 * each call, while LmsQuestion returns its lists as received. Every class here implements
 * Serializable.
 */
package com.norvaro.madrasatiApp.student.selfassement.model;

import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Reply of the questions endpoints: self-assessment questions (IenQuestion) under results.list,
 * and the exam/assignment question shape (LmsQuestion) that other replies carry in their lists.
 */
public class QuestionsAnswerModel implements Serializable {
    /**
     * Null when the reply has no results object, so guard both results and results.list before
     * reading questions.
     */
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results implements Serializable {
        private List<IenQuestion> list;

        public List<IenQuestion> getList() {
            return list;
        }
    }

    /**
     * A self-assessment question. Its answers come back ordered by id.
     */
    public static class IenQuestion implements Serializable {
        private String id;
        private String title;
        private String hint;
        private String imagePath;
        private String voicePath;
        private String gradeInAssignment;
        /**
         * Primitive int, so a missing type code reads as 0.
         */
        private int questionTypeCode;
        private List<IenQuestionAnswer> questionAnswers;
        private SelfAssesmentAnswer answer;
        private ExamAnswer examAnswer;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getHint() {
            return hint;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getVoicePath() {
            return voicePath;
        }

        public String getGradeInAssignment() {
            return gradeInAssignment;
        }

        public int getQuestionTypeCode() {
            return questionTypeCode;
        }

        /**
         * Sorts the stored list in place with AnswerIdComparator on every call and returns that
         * same list, so any reference a caller already holds is reordered too. A null list is
         * returned as null without sorting. Collections.sort is stable, so answers the comparator
         * ranks equal keep their relative order. It throws UnsupportedOperationException if the
         * list it holds cannot be modified.
         */
        public List<IenQuestionAnswer> getQuestionAnswers() {
            if (questionAnswers != null)
                Collections.sort(questionAnswers, new AnswerIdComparator(this));
            return questionAnswers;
        }

        public SelfAssesmentAnswer getAnswer() {
            return answer;
        }

        /**
         * The field is not transient, so the stored answer is written along with the question when
         * the question is Java-serialized.
         */
        public void setAnswer(SelfAssesmentAnswer answer) {
            this.answer = answer;
        }

        public ExamAnswer getExamAnswer() {
            return examAnswer;
        }

        public void setExamAnswer(ExamAnswer examAnswer) {
            this.examAnswer = examAnswer;
        }

        public static class IenQuestionAnswer implements Serializable {
            private String id;
            private String title;
            private String path;
            private Boolean left;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPath() {
                return path;
            }

            /**
             * Returns a boxed Boolean that is null when the reply has no left key; using it
             * directly in an if or with ! unboxes it and throws NullPointerException.
             */
            public Boolean isleft() {
                return left;
            }
        }
    }

    /**
     * An exam or assignment question, with the student's earlier answers when the reply has them.
     */
    public static class LmsQuestion implements Serializable {
        private String id;
        private String title;
        private String hint;
        private String imagePath;
        private String voicePath;
        private String gradeInAssignment;
        private int questionTypeCode;
        private List<LmsQuestionAnswer> questionAnswers;
        /**
         * Kept apart from questionAnswers; both stay null when the reply omits them.
         */
        private List<LmsQuestionAnswer> studentOrderingOrMatchingAnswers;
        private SelfAssesmentAnswer answer;
        private ExamAnswer examAnswer;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getHint() {
            return hint;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getVoicePath() {
            return voicePath;
        }

        public String getGradeInAssignment() {
            return gradeInAssignment;
        }

        public int getQuestionTypeCode() {
            return questionTypeCode;
        }

        /**
         * Unlike IenQuestion, this returns the list as received, with no sorting.
         */
        public List<LmsQuestionAnswer> getQuestionAnswers() {
            return questionAnswers;
        }

        public List<LmsQuestionAnswer> getStudentOrderingOrMatchingAnswers() {
            return studentOrderingOrMatchingAnswers;
        }

        public SelfAssesmentAnswer getAnswer() {
            return answer;
        }

        public void setAnswer(SelfAssesmentAnswer answer) {
            this.answer = answer;
        }

        public ExamAnswer getExamAnswer() {
            return examAnswer;
        }

        public void setExamAnswer(ExamAnswer examAnswer) {
            this.examAnswer = examAnswer;
        }

        public static class LmsQuestionAnswer implements Serializable {
            private String id;
            private String title;
            private String imagePath;
            /**
             * Boxed like IenQuestionAnswer.left, so getLeft() can return null.
             */
            private Boolean left;
            private String trueAnsId;
            /**
             * isTrue and studentAnswerIt are primitives, so absent keys read as false. trueAnsId
             * is a separate String and is not checked against id here.
             */
            private boolean isTrue;
            private boolean studentAnswerIt;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImagePath() {
                return imagePath;
            }

            public Boolean getLeft() {
                return left;
            }

            public String getTrueAnsId() {
                return trueAnsId;
            }

            public boolean isTrue() {
                return isTrue;
            }

            public boolean isStudentAnswerIt() {
                return studentAnswerIt;
            }
        }
    }
}
