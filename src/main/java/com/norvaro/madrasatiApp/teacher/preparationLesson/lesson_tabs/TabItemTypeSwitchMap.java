/*
 * Builds a lookup table from each TabItemType ordinal to a fixed case number from 1 to 13,
 * numbered in the order the constants are listed here. A switch can then branch on these numbers,
 * which stay the same when the enum is reordered. For example, the slot at GOALS.ordinal() holds
 * 2, whatever that ordinal is. Slots for constants that are not listed stay 0.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

/**
 * Maps {@link LessonItemsTabsActivity.TabItemType} ordinals to switch case indices.
 */
class TabItemTypeSwitchMap {
    /**
     * Sized from values().length, so every constant has a slot. Java initialises int arrays to 0,
     * and 0 matches no case number.
     */
    static final int[] $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType = new int[LessonItemsTabsActivity.TabItemType.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError only for that entry. The error is swallowed, that slot stays 0, and the
        // remaining entries are still filled.
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.LESSONS_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.GOALS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.ENRICHMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.PREPARATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Numbers follow listing order, not ordinal order: LESSON_CLOSE gets 5 whatever its
            // position in the enum.
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.LESSON_CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.ASSIGNMENTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.EXAMS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.SCHOOL_ACTIVITIES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.E_SUBJECTS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.PREPARE_LESSON.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.TEACHING_STRATEGIES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.TEACHING_TOOLS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            // LEARNING_RESOURCES takes the highest case number, 13. A constant without an entry
            // here maps to 0.
            $SwitchMap$com$t4edu$madrasatiApp$teacher$preparationLesson$lesson_tabs$LessonItemsTabsActivity$TabItemType[LessonItemsTabsActivity.TabItemType.LEARNING_RESOURCES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
    }
}
