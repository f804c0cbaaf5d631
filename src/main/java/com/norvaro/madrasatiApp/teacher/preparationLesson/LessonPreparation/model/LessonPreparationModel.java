/*
 * Mutable holder for one preparation entry's title, category and body text; the popup reads the
 * title and body but overwrites only the body. The nested enum maps categories to and from string
 * keys, and each key equals the constant's own name.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class LessonPreparationModel extends UnusedPlaceholder {
    private String title;
    private PreparationEnum type;
    private String body;

    public LessonPreparationModel(String title, PreparationEnum type, String body) {
        this.title = title;
        this.type = type;
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }

    public String getTitle() {
        return this.title;
    }

    public PreparationEnum getType() {
        return this.type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(PreparationEnum type) {
        this.type = type;
    }

    public enum PreparationEnum {
        LESSON_VOCABULARY("LESSON_VOCABULARY"),
        THINKING_SKILLS("THINKING_SKILLS"),
        LESSON_INSTRUCTIONS("LESSON_INSTRUCTIONS");

        private String mIntValue;

        PreparationEnum(String intvalue) {
            this.mIntValue = intvalue;
        }

        /**
         * Scans the three constants in order, comparing keys with equals, so the match is
         * case-sensitive. An unknown key or null returns LESSON_VOCABULARY instead of throwing.
         * For example, "THINKING_SKILLS" returns THINKING_SKILLS, while "thinking_skills" returns
         * the default.
         */
        static PreparationEnum mapIntToValue(final String intValue) {
            for (PreparationEnum value : PreparationEnum.values()) {
                if (value.getValue().equals(intValue)) {
                    return value;
                }
            }
            return getDefault(); // Default value
        }

        public String getValue() {
            return mIntValue;
        }

        static PreparationEnum getDefault() {
            return LESSON_VOCABULARY;
        }
    }
}
