package com.norvaro.madrasatiApp.common;

import android.os.Environment;

/**
 * the class contain constants
 */
public class Constants {
    /**
     * Resolved once when the class loads, so it does not follow later changes to external storage.
     * The trailing slash lets callers append a file name directly.
     */
    public static final String LMS_STORAGE_PATH = Environment.getExternalStorageDirectory() + "/LMS/";

    /**
     * Extensions are listed without a leading dot. Only "pdf" appears in both cases; "zip" and
     * "rar" appear in lower case only, so an exact-case match against this array would miss "ZIP"
     * or "RAR".
     */
    public static final String[] ALLOWED_FILE_EXTENSIONS = new String[]{"zip", "pdf", "PDF", "rar"};
    /**
     * Not final: any code can change this at runtime, and every reader sees the latest assigned
     * value.
     */
    public static int retryLimit = 2;
    /**
     * Mutable like retryLimit; nothing in this class bounds the value.
     */
    public static int maxConcurrentDownloads = 3;

    /*
     * Target Group Enum
     */
    public enum TargetGroup {
        /**
         * Codes are fixed ints. No member has code 2, so looking up 2 returns Other. Other (-1) is
         * also the fallback for any unknown code.
         */
        All(1),
        Teachers(3),
        Students(4),
        Parents(5),
        Other(-1);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        TargetGroup(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static TargetGroup getDefault() {
            return Other;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static TargetGroup mapIntToValue(final int pVal) {
            // Every mapIntToValue in this class follows the same rule. It scans values() in order
            // and returns the first member whose code matches, or the default, so it never returns
            // null. values() returns a fresh array on each call, which is cheap for enums this
            // small. These lookups have no access modifier, so only code in this package can call
            // them.
            for (final TargetGroup enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * ActivityTypeCode Enum
     */
    public enum ActivityTypeCodeFromIEN {
        /**
         * Codes run 1 through 9 with no gaps, so every code in that range has its own member.
         */
        MP3(1),
        VIMEO(2),
        IMAGE(3),
        PDF(4),
        SWF(5),
        HTML(6),
        WIZIQ(7),
        FLASH(8),
        YOUTUBE(9);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        ActivityTypeCodeFromIEN(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static ActivityTypeCodeFromIEN getDefault() {
            // An unknown code is treated as MP3, not rejected. Callers cannot tell a real MP3 code
            // from an unmatched one.
            return MP3;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static ActivityTypeCodeFromIEN mapIntToValue(final int pVal) {
            for (final ActivityTypeCodeFromIEN enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * ItemCodeType Enum
     */
    public enum ItemCodeType {
        ActivityFromVS(1),
        ActivityFromIen(2),
        Question(3),
        Quiz(4),
        Content(5);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        ItemCodeType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static ItemCodeType getDefault() {
            // Unknown codes become ActivityFromVS, the same member as a real code 1.
            return ActivityFromVS;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static ItemCodeType mapIntToValue(final int pVal) {
            for (final ItemCodeType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * Exam Status Enum
     */
    public enum ExamStatus {
        /**
         * The stored strings differ in case: "Current" and "Scheduled" are capitalised, "FINAL" is
         * upper case and "finished" is lower case. Lookups use exact equals, so incoming text must
         * match these character for character.
         */
        CURRENT("Current"),
        SCHEDULED("Scheduled"),
        FINAL("FINAL"),
        FINISHED("finished");

        /**
         * String value for this enum
         */
        private String mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue string value of enum
         */
        ExamStatus(String pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static ExamStatus getDefault() {
            return CURRENT;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal string value
         * @return enumm
         */
        static ExamStatus mapIntToValue(final String pVal) {
            for (final ExamStatus enumVal : values()) {
                // equals is called on the stored value, so a null pVal fails every comparison and
                // yields CURRENT rather than throwing. Matching is case-sensitive, so "Finished"
                // also yields CURRENT.
                if (enumVal.getValue().equals(pVal)) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get string value for this enum
         *
         * @return mIntValue
         */
        public String getValue() {
            return mIntValue;
        }
    }

    /*
     * ExamType Enum
     */
    public enum ExamType {
        //1 for exam on timetable 2 for exam not on timetable 3 for published exam 4 for final exam
        ExamOnTimeTable(1),
        ExamNotOnTimeTable(2),
        PublishedExam(3),
        FinalExam(4);


        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        ExamType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static ExamType getDefault() {
            // Codes other than 1 to 4 fall back to ExamOnTimeTable, indistinguishable from a real
            // 1.
            return ExamOnTimeTable;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static ExamType mapIntToValue(final int pVal) {
            for (final ExamType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * AssignmenntType Enum
     */
    public enum AssignmenntType {

        // 1 for AssignmentsOnTimeTable 2 for AssignmentsNotOnTimeTable 3 for PublishedAssignments
        AssignmentsOnTimeTable(1),
        AssignmentsNotOnTimeTable(2),
        PublishedAssignments(3);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        AssignmenntType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static AssignmenntType getDefault() {
            // Codes other than 1 to 3 fall back to AssignmentsOnTimeTable.
            return AssignmentsOnTimeTable;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static AssignmenntType mapIntToValue(final int pVal) {
            for (final AssignmenntType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * QuestionCodeType Enum
     */
    public enum QuestionCodeType {
        /**
         * Codes start at 0 and skip 5, since ARRANGE is 6. Looking up 5, or anything else outside
         * 0 to 4 and 6, gives TRUE_FALSE.
         */
        ONE_CHOICE(0),
        MULTI_CHOICE(1),
        TRUE_FALSE(2),
        MATCH(3),
        SHORT_ANSWER(4),
        ARRANGE(6);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        QuestionCodeType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static QuestionCodeType getDefault() {
            // The fallback is TRUE_FALSE, not the first member ONE_CHOICE.
            return TRUE_FALSE;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static QuestionCodeType mapIntToValue(final int pVal) {
            for (final QuestionCodeType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * QuestionCodeTypeStr Enum
     */
    public enum QuestionCodeTypeStr {
        /**
         * These members have the same names as QuestionCodeType but carry strings. Go by the
         * pairing as written: ONE_CHOICE carries "MultipleResponse" and MULTI_CHOICE carries
         * "MultipleChoice".
         */
        ONE_CHOICE("MultipleResponse"),
        MULTI_CHOICE("MultipleChoice"),
        TRUE_FALSE("TrueFalse"),
        MATCH("Matching"),
        SHORT_ANSWER("ShortAnswer"),
        ARRANGE("Ordering");

        /**
         * String value for this enum
         */
        private String mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue string value of enum
         */
        QuestionCodeTypeStr(String pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static QuestionCodeTypeStr getDefault() {
            return TRUE_FALSE;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal string value
         * @return enumm
         */
        static QuestionCodeTypeStr mapIntToValue(final String pVal) {
            for (final QuestionCodeTypeStr enumVal : values()) {
                // This is an exact, case-sensitive match. A null or unknown string yields
                // TRUE_FALSE, as in QuestionCodeType.
                if (enumVal.getValue().equals(pVal)) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get string value for this enum
         *
         * @return mIntValue
         */
        public String getValue() {
            return mIntValue;
        }
    }

    /*
     * QuestionsType Enum
     */
    public enum QuestionsType {
        SELF_ASSEMENT(0),
        EXAM(1),
        HOME_WORK(2),
        QUESTION(3),
        QUIZ(4),
        /**
         * ViewResult uses 100, far outside the 0 to 4 range of the other members. Lookups still
         * find it by exact value.
         */
        ViewResult(100);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        QuestionsType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default QuestionsType
         */
        static QuestionsType getDefault() {
            // Unknown codes map to SELF_ASSEMENT, the same member as code 0.
            return SELF_ASSEMENT;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static QuestionsType mapIntToValue(final int pVal) {
            for (final QuestionsType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * LantaVoLinkType Enum
     */
    public enum LantaVoLinkType {
        /**
         * Here Vimeo is 2 and YouTube is 1, the reverse of LinkType. A code from one of these
         * enums must not be looked up in the other.
         */
        Vimeo(2),
        YouTube(1),
        Normal_URL(3);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        LantaVoLinkType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static LantaVoLinkType getDefault() {
            // Unknown codes fall back to Normal_URL (3).
            return Normal_URL;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static LantaVoLinkType mapIntToValue(final int pVal) {
            for (final LantaVoLinkType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * LinkType Enum
     */
    public enum LinkType {
        /**
         * Here Vimeo is 1 and YouTube is 2, the reverse of LantaVoLinkType.
         */
        Vimeo(1),
        YouTube(2),
        Normal_URL(3);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        LinkType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static LinkType getDefault() {
            // Unknown codes fall back to Normal_URL (3).
            return Normal_URL;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static LinkType mapIntToValue(final int pVal) {
            for (final LinkType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * EnrichmentType Enum
     */
    public enum EnrichmentType {
        URL(1),
        File(2);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        EnrichmentType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static EnrichmentType getDefault() {
            // Unknown codes are treated as URL.
            return URL;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static EnrichmentType mapIntToValue(final int pVal) {
            for (final EnrichmentType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * LoadingType Enum
     */
    public enum LoadingType {
        //1 for get first page, 2 for load more, 3 for search
        GetFirstPage(1),
        LoadMore(2),
        Search(3);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        LoadingType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static LoadingType getDefault() {
            // Unknown codes fall back to GetFirstPage.
            return GetFirstPage;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static LoadingType mapIntToValue(final int pVal) {
            for (final LoadingType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * Exam Category Enum
     */
    public enum ExamCategory {
        //1 for Periodic, 2 for FINAL, 3 for Short,
        PERIOD(1),
        FINAL(2),
        SHORT(3);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        ExamCategory(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static ExamCategory getDefault() {
            return PERIOD;
        }

        /**
         * Returns the display label for a category code. The code goes through mapIntToValue
         * first, so an unknown code gets the PERIOD label rather than an exception.
         */
        public static String getName(int mQuestionsType) {
            ExamCategory type = mapIntToValue(mQuestionsType);
            // The switch covers every member, so this empty string is returned only if a member is
            // added without a matching case.
            String examType = "";
            switch (type) {
                case PERIOD:
                    examType = "فتري";
                    break;
                case FINAL:
                    examType = "نهائي";
                    break;
                case SHORT:
                    examType = "قصير";
                    break;


            }
            return examType;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static ExamCategory mapIntToValue(final int pVal) {
            for (final ExamCategory enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * AssignmentType Enum
     */
    public enum AssignmentType {
        //1 for STUDENT BOOK, 2 for External Activity, 3 for Questions , 4 for Activity Book
        STUDENT_BOOK(1),
        EXTERNAL_ACTIVITY(2),
        QUESTIONS(3),
        ACTIVITY_BOOK(4);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        AssignmentType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static AssignmentType getDefault() {
            // The fallback is QUESTIONS (3), not the first member.
            return QUESTIONS;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static AssignmentType mapIntToValue(final int pVal) {
            for (final AssignmentType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }

    /*
     * AssignmentSolvingTypes Enum
     */
    public enum AssignmentSolvingType {
        // 1 for By File, 2 for By Writing, 3 for Outside System, 4 Automatic Questions
        ByFile(1),
        ByWriting(2),
        OutsideSystem(3),
        AutomaticQuestionsSolve(4);

        /**
         * Int value for this enum
         */
        private int mIntValue;

        /**
         * private constructor
         *
         * @param pIntValue int value of enum
         */
        AssignmentSolvingType(int pIntValue) {
            mIntValue = pIntValue;
        }

        /**
         * Get the default value.
         *
         * @return default value
         */
        static AssignmentSolvingType getDefault() {
            // The fallback is the last member, AutomaticQuestionsSolve (4), so an unknown code is
            // handled as automatic questions.
            return AutomaticQuestionsSolve;
        }

        /**
         * mapIntToValue method
         *
         * @param pVal int value
         * @return enumm
         */
        static AssignmentSolvingType mapIntToValue(final int pVal) {
            for (final AssignmentSolvingType enumVal : values()) {
                if (pVal == enumVal.getValue()) {
                    return enumVal;
                }
            }
            return getDefault();
        }

        //=============================================================================================
        // Getter Methods
        //=============================================================================================

        /**
         * get int value for this enum
         *
         * @return mIntValue
         */
        public int getValue() {
            return mIntValue;
        }
    }
}
