/*
 * Names and version for a local quiz database: five tables with their column names, plus three
 * cookie names. The class holds only constants, and its private constructor leaves INSTANCE as the
 * only instance.
 */
package com.garsavex.parentapp.database.quiz;

public final class QuizConstants {

    public static final QuizConstants INSTANCE = new QuizConstants();
    public static final String DATABASE_NAME = "QUIZDATABASE";
    /**
     * Starts at 1; code that opens the database with this version sees no schema change until the
     * number is raised.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Each column constant carries a suffix for its table group, so several constants share a
     * string such as "ID" or "STUDENTID" but are meant for different tables.
     */
    public static final String TBL_STUDENT_QUIZ = "STUDENT_QUIZ";
    public static final String COL_ID_TBL_SQ = "ID";
    public static final String COL_STUDENTID_TBL_SQ = "STUDENTID";
    public static final String COL_QUESTIONID_TBL_SQ = "QUESTIONID";
    public static final String COL_QUIZPROGRESSTHUMBNAIL_TBL_SQ = "QUIZPROGRESSTHUMBNAIL";
    public static final String COL_STARTDATE_TBL_SQ = "STARTDATE";
    public static final String COL_UNITNO_TBL_SQ = "UNITNO";
    public static final String COL_TOPIC_TBL_SQ = "TOPIC";
    public static final String COL_DEADLINE_TBL_SQ = "DEADLINE";
    public static final String COL_COMPLETEDAT_TBL_SQ = "COMPLETEDAT";
    public static final String COL_THUMBNAIL_TBL_SQ = "THUMBNAIL";
    public static final String COL_SUBJECTID_TBL_SQ = "SUBJECTID";
    public static final String COL_NAME_TBL_SQ = "NAME";
    public static final String COL_INSTRUCTIONS_TBL_SQ = "INSTRUCTIONS";

    /**
     * Constants for the questions table; COL_CFUID_TBL_SQR is declared among them despite its _SQR
     * suffix.
     */
    public static final String TBL_STUDENT_QUESTIONS = "STUDENT_QUESTIONS";
    public static final String COL_ID_TBL_SQUE = "ID";
    public static final String COL_STUDENT_ID_TBL_SQUE = "STUDENTID";
    public static final String COL_CFUID_TBL_SQR = "CFUID";
    public static final String COL_CFUTYPE_TBL_SQUE = "CFUTYPE";
    public static final String COL_QUESTIONSTATE_TBL_SQUE = "QUESTIONSTATE";
    public static final String COL_OPTIONS_TBL_SQUE = "OPTIONS";
    public static final String COL_QUESTION_TEXT_TBL_SQUE = "QUESTION_TEXT";
    public static final String COL_QUESTION_IMAGE_TBL_SQUE = "QUESTION_IMAGE";
    public static final String COL_ISSYNCED_TBL_SQUE = "ISSYNCED";

    /**
     * Columns for per-question result data, including the titles and the background and text
     * colours for correct and wrong answers.
     */
    public static final String TBL_STUDENT_QUIZ_RESULT = "STUDENT_QUIZ_RESULT";
    public static final String COL_ID_TBL_SQR = "ID";
    public static final String COL_QUESTIONID_TBL_SQR = "QUESTIONID";
    public static final String COL_STUDENT_ID_TBL_SQR = "STUDENTID";
    public static final String COL_TITLE_TBL_SQR = "TITLE";
    public static final String COL_EXPLANATION_TBL_SQR = "EXPLANATION";
    public static final String COL_THUMBNAIL_TBL_SQR = "THUMBNAIL";
    public static final String COL_URL_TBL_SQR = "URL";
    public static final String COL_CORRECT_ANS_NORMAL_TITLE_TBL_SQR = "CORRECT_ANS_NORMAL_TITLE";
    public static final String COL_CORRECT_ANS_BACK_ON_TRACK_TITLE_TBL_SQR = "CORRECT_ANS_BACK_ON_TRACK_TITLE";
    public static final String COL_CORRECT_ANS_FIRST_TITLE_TBL_SQR = "CORRECT_ANS_FIRST_TITLE";
    public static final String COL_WRONG_ANS_TITLE_TBL_SQR = "WRONG_ANS_TITLE";
    public static final String COL_UPDATED_AT_TBL_SQR = "UPDATED_AT";
    public static final String COL_CORRECT_ANS_BG_COLOR_TBL_SQR = "CORRECT_ANS_BG_COLOR";
    public static final String COL_CORRECT_ANS_TXT_COLOR_TBL_SQR = "CORRECT_ANS_TXT_COLOR";
    public static final String COL_WRONG_ANS_BG_COLOR_TBL_SQR = "WRONG_ANS_BG_COLOR";
    public static final String COL_WRONG_ANS_TXT_COLOR_TBL_SQR = "WRONG_ANS_TXT_COLOR";

    /**
     * A small table keyed by ID that stores a title and description against a QUIZID.
     */
    public static final String TBL_QUIZ_FINAL_RESULT = "QUIZ_FINAL_RESULT";
    public static final String COL_ID_TBL_QFR = "ID";
    public static final String COL_TITLE_TBL_QFR = "TITLE";
    public static final String COL_DESCRIPTION_TBL_QFR = "DESCRIPTION";
    public static final String COL_QUIZID_TBL_QFR = "QUIZID";

    public static final String TBL_STUDENT_SUBJECT = "STUDENT_SUBJECT";
    public static final String COL_ID_TBL_SS = "ID";
    /**
     * This table spells the student column "STUDENT_ID" with an underscore, while the other tables
     * use "STUDENTID", so queries must use the constant for the matching table.
     */
    public static final String COL_STUDENT_ID_TBL_SS = "STUDENT_ID";
    public static final String COL_CODE_TBL_SS = "CODE";
    public static final String COL_NAME_TBL_SS = "NAME";
    public static final String COL_ICON_TBL_SS = "ICON";

    /**
     * Names of the three CloudFront signed-cookie fields, kept here alongside the database names.
     */
    public static final String COOKIE_POLICY = "CloudFront-Policy";
    public static final String COOKIE_SIGNATURE = "CloudFront-Signature";
    public static final String COOKIE_KEY_PAIR = "CloudFront-Key-Pair-Id";

    /**
     * Private, so the class cannot be instantiated apart from INSTANCE.
     */
    private QuizConstants() {

    }

}
