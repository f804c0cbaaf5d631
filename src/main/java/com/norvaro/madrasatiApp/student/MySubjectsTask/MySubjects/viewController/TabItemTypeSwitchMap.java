/*
 * Gives each of eight MySubjectDetailsFragment.TabItemType constants a fixed code from 1 to 8. The
 * codes sit in a static array indexed by each constant's ordinal, so a switch on the code does not
 * depend on the order of the constants. Constants not listed keep code 0.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

class TabItemTypeSwitchMap {

    /**
     * Sized to the number of TabItemType constants, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType = new int[MySubjectDetailsFragment.TabItemType.values().length];

    static {
        // Each entry is set in its own try block. If a constant is missing at run time, its
        // NoSuchFieldError is swallowed, that entry stays 0, and the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.STUDENT_REPORT.ordinal()] = 1;
        } catch (NoSuchFieldError error) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.ENRICHMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError error) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.TRACKS.ordinal()] = 3;
        } catch (NoSuchFieldError error) {
        }
        try {
            // For example, if EXAMS were the fourth constant, with ordinal 3, this would set index
            // 3 to 4.
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.EXAMS.ordinal()] = 4;
        } catch (NoSuchFieldError error) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.ASSIGNMENTS.ordinal()] = 5;
        } catch (NoSuchFieldError error) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.PROJECTS.ordinal()] = 6;
        } catch (NoSuchFieldError error) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.LESSONS.ordinal()] = 7;
        } catch (NoSuchFieldError error) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$student$MySubjectsTask$MySubjects$viewController$MySubjectDetailsFragment$TabItemType[MySubjectDetailsFragment.TabItemType.E_SUBJECTS.ordinal()] = 8;
        } catch (NoSuchFieldError error) {
        }
    }
}
