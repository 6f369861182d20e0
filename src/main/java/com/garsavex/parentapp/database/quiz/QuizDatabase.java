/*
 * Caches a student's quiz content in a local SQLite database and reads it back as the app's
 * QuizData model objects. The constructor opens the database through the inner helper, which
 * creates five tables on first open and drops and recreates them all when the version changes.
 * Each insert method takes a server Quiz or Quizdatum, writes one table inside a transaction and
 * returns the count of input items. The getters look up rows by student, subject, quiz or question
 * id. Quizzes keep their question ids as a comma-joined string, so reading a quiz calls
 * getQuestionById once per id to rebuild its questions, whose options are stored as Gson JSON.
 * Callers call close() when done with an instance.
 */
package com.garsavex.parentapp.database.quiz;

import logging.DebugLog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsavex.parentapp.model.QuizData.Option;
import com.garsavex.parentapp.model.QuizData.Question;
import com.garsavex.parentapp.model.QuizData.Quiz;
import com.garsavex.parentapp.model.QuizData.Quizdatum;
import com.garsavex.parentapp.model.QuizData.ResultScreenDetail;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jr.AnalyticsTracker;
import utils.SharedPreferenceManager;

public class QuizDatabase {

    /**
     * Helper and open database handle used by every method; both are set in the constructor and
     * released by close().
     */
    private QuizDataHelper mQuizDataHelper;
    private SQLiteDatabase mSqLiteDatabase;
    /**
     * Passed to AnalyticsTracker.reset when the helper upgrades the schema, so the constructor
     * assigns it before the helper opens the database.
     */
    SharedPreferenceManager mSharedPreferenceManager;
    private Context mContext;
    /**
     * ID is the subject id from the payload, so inserting the same subject again hits the primary
     * key; SQLiteDatabase.insert then returns -1 instead of throwing and the existing row stays.
     * CODE and ICON are not filled by insertSubjectData.
     */
    private String STUDENT_SUBJECT = "CREATE TABLE IF NOT EXISTS " +
            "STUDENT_SUBJECT (ID INTEGER PRIMARY KEY," +
            "CODE TEXT," +
            "NAME TEXT," +
            "ICON TEXT, " +
            "STUDENT_ID TEXT)";

    /**
     * QUESTIONID holds a comma-joined list such as "12,15,20" despite its INTEGER declaration;
     * SQLite's type affinity keeps such non-numeric text as TEXT. THUMBNAIL and
     * QUIZPROGRESSTHUMBNAIL are not written by insertQuizData.
     */
    private String STUDENT_QUIZ = "CREATE TABLE IF NOT EXISTS " +
            "STUDENT_QUIZ (" +
            "ID INTEGER PRIMARY KEY," +
            "NAME TEXT," +
            "UNITNO INTEGER," +
            "SUBJECTID INTEGER," +
            "QUESTIONID INTEGER," +
            "DEADLINE INTEGER," +
            "TOPIC TEXT," +
            "STARTDATE TEXT," +
            "INSTRUCTIONS TEXT," +
            "THUMBNAIL TEXT," +
            "COMPLETEDAT TEXT," +
            "QUIZPROGRESSTHUMBNAIL TEXT," +
            "STUDENTID INTEGER)";

    /**
     * OPTIONS holds the option list as Gson JSON. A QUESTIONSTATE of 1 is what
     * getRightlyAttemptedQues counts.
     */
    private String STUDENT_QUESTION = "CREATE TABLE IF NOT EXISTS " +
            "STUDENT_QUESTIONS (" +
            "ID INTEGER PRIMARY KEY, " +
            "QUESTION_TEXT TEXT," +
            "QUESTION_IMAGE TEXT," +
            "OPTIONS TEXT," +
            "QUESTIONSTATE INTEGER," +
            "CFUTYPE BOOLEAN," +
            "ISSYNCED BOOLEAN," +
            "STUDENTID INTEGER)";

    /**
     * UNIQUE(QUESTIONID) allows at most one remark row per question, so a second insert for the
     * same question is rejected and the first row is kept.
     */
    private String STUDENT_QUIZ_RESULT = "CREATE TABLE IF NOT EXISTS " +
            "STUDENT_QUIZ_RESULT (" +
            "ID INTEGER PRIMARY KEY," +
            "TITLE TEXT," +
            "URL TEXT," +
            "EXPLANATION TEXT," +
            "THUMBNAIL TEXT," +
            "QUESTIONID TEXT," +
            "CFUID INTEGER," +
            "STUDENTID INTEGER, " +
            "CORRECT_ANS_FIRST_TITLE TEXT, " +
            "CORRECT_ANS_NORMAL_TITLE TEXT, " +
            "CORRECT_ANS_BACK_ON_TRACK_TITLE TEXT, " +
            "WRONG_ANS_TITLE TEXT, " +
            "CORRECT_ANS_TXT_COLOR TEXT, " +
            "WRONG_ANS_TXT_COLOR TEXT, " +
            "CORRECT_ANS_BG_COLOR TEXT, " +
            "WRONG_ANS_BG_COLOR TEXT, " +
            "UPDATED_AT TEXT, " +
            "UNIQUE(QUESTIONID))";


    /**
     * The AUTOINCREMENT ID records insertion order, which getQuizFinalResult sorts by. The UNIQUE
     * triple drops an exact repeat of a title and description for the same quiz when a payload is
     * stored again.
     */
    private String QUIZ_FINAL_RESULT = "CREATE TABLE IF NOT EXISTS " +
            "QUIZ_FINAL_RESULT (" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "QUIZID INTEGER, " +
            "TITLE TEXT, " +
            "DESCRIPTION TEXT, " +
            "UNIQUE(QUIZID,TITLE,DESCRIPTION))";


    /**
     * getWritableDatabase opens the file right away, so constructing an instance may run onCreate
     * or onUpgrade before any method is called.
     */
    public QuizDatabase(Context context) {
        mSharedPreferenceManager = new SharedPreferenceManager(context);
        mQuizDataHelper = new QuizDataHelper(context);
        mSqLiteDatabase = mQuizDataHelper.getWritableDatabase();
        mContext = context;
    }


    /**
     * Non-static inner class, so its callbacks can read the outer table definitions and
     * mSharedPreferenceManager.
     */
    public class QuizDataHelper extends SQLiteOpenHelper {


        QuizDataHelper(Context context) {
            // Raising this version number makes onUpgrade run on the next open.
            super(context, "QUIZDATABASE", null, 1);
        }

        /**
         * Runs only when the database file does not exist yet. IF NOT EXISTS makes each statement
         * a no-op for a table that is already present.
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(STUDENT_SUBJECT);
            sqLiteDatabase.execSQL(STUDENT_QUIZ);
            sqLiteDatabase.execSQL(STUDENT_QUESTION);
            sqLiteDatabase.execSQL(STUDENT_QUIZ_RESULT);
            sqLiteDatabase.execSQL(QUIZ_FINAL_RESULT);
        }

        /**
         * Discards every cached row whatever the old and new versions are: each table is dropped
         * and recreated from the current definitions, then analytics state is reset through the
         * shared preferences. Quiz data has to be fetched and inserted again afterwards.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

            sqLiteDatabase.execSQL("drop table if exists QUIZ_FINAL_RESULT");
            sqLiteDatabase.execSQL(QUIZ_FINAL_RESULT);

            sqLiteDatabase.execSQL("drop table if exists STUDENT_QUIZ_RESULT");
            sqLiteDatabase.execSQL(STUDENT_QUIZ_RESULT);

            sqLiteDatabase.execSQL("drop table if exists STUDENT_QUESTIONS");
            sqLiteDatabase.execSQL(STUDENT_QUESTION);

            sqLiteDatabase.execSQL("drop table if exists STUDENT_QUIZ");
            sqLiteDatabase.execSQL(STUDENT_QUIZ);

            sqLiteDatabase.execSQL("drop table if exists STUDENT_SUBJECT");
            sqLiteDatabase.execSQL(STUDENT_SUBJECT);

            AnalyticsTracker.reset(mSharedPreferenceManager);
        }
    }


    /**
     * Closes the database handle, then the helper. Later calls on this instance would run against
     * a closed database.
     */
    public void close() {
        if (mSqLiteDatabase != null)
            mSqLiteDatabase.close();
        if (mQuizDataHelper != null)
            mQuizDataHelper.close();
    }


    /**
     * Writes one row per Quizdatum with its subject id and subject name, tagged with the student.
     * The return value is the input size, not the number of rows stored, because duplicate IDs
     * make insert return -1. All inserts share one transaction that commits at endTransaction.
     */
    public int insertSubjectData(int studentId, Quiz quiz) {
        mSqLiteDatabase.beginTransaction();
        List<Quizdatum> subjects = quiz.getQuizdata();
        for (Quizdatum subject : subjects) {
            ContentValues mContentValues = new ContentValues();
            mContentValues.put("ID", subject.getSubjectid());
            mContentValues.put("NAME", subject.getSubject());
            mContentValues.put("STUDENT_ID", studentId);
            mSqLiteDatabase.insert("STUDENT_SUBJECT", null, mContentValues);
        }
        // Without this mark, endTransaction rolls back every insert above.
        mSqLiteDatabase.setTransactionSuccessful();
        mSqLiteDatabase.endTransaction();
        return subjects.size();
    }

    /**
     * Reads the same Quizdatum list as insertSubjectData, but as quizzes. The finally block makes
     * endTransaction run even if a getter throws, so the transaction is closed and rolled back
     * rather than left open.
     */
    public int insertQuizData(int studentId, Quiz quiz) {
        mSqLiteDatabase.beginTransaction();
        List<Quizdatum> quizList = quiz.getQuizdata();
        try {
        for (Quizdatum quizs : quizList) {
            ContentValues mContentValues = new ContentValues();
            mContentValues.put("ID", quizs.getId());
            mContentValues.put("NAME", quizs.getName());
            mContentValues.put("UNITNO", quizs.getUnit());
            // Question ids 12, 15 and 20 build "12,15,20,", and the substring below trims the
            // trailing comma to "12,15,20". getSubjectWiseQuizData and getQuizById split this
            // format.
            String questionIds = "";
            for (Question question : quizs.getQuestions()) {
                questionIds = questionIds.concat(String.valueOf(question.getId())).concat(",");
            }
            mContentValues.put("QUESTIONID", questionIds.substring(0, questionIds.length() - 1));
            mContentValues.put("DEADLINE", quizs.getDeadline());
            mContentValues.put("TOPIC", quizs.getTopic());
            mContentValues.put("STARTDATE", quizs.getStartedat());
            mContentValues.put("INSTRUCTIONS", quizs.getInstructions());
            mContentValues.put("COMPLETEDAT", quizs.getCompletedat());
            mContentValues.put("STUDENTID", studentId);
            mContentValues.put("SUBJECTID", quizs.getSubjectid());
            mSqLiteDatabase.insert("STUDENT_QUIZ", null, mContentValues);
        }
        mSqLiteDatabase.setTransactionSuccessful();
        } finally {
            mSqLiteDatabase.endTransaction();
        }
        return quizList.size();
    }


    /**
     * Stores the questions of a single quiz. Options are serialized with Gson for getQuestionById
     * and getOptions to parse back, and CFUTYPE and ISSYNCED start false. A question id already
     * stored keeps its existing row, including any QUESTIONSTATE set by updateQuestionState.
     */
    public int insertQuizQuestionData(int studentId, Quizdatum quizs) {
        mSqLiteDatabase.beginTransaction();
        List<Question> questionList = quizs.getQuestions();
        for (Question question : questionList) {
            ContentValues mContentValues = new ContentValues();
            mContentValues.put("ID", question.getId());
            mContentValues.put("QUESTION_TEXT", question.getQuestion());
            mContentValues.put("QUESTION_IMAGE", question.getQuestionimage());
            mContentValues.put("OPTIONS", new Gson().toJson(question.getOptions()));
            mContentValues.put("QUESTIONSTATE", question.getQuestionstate());
            mContentValues.put("CFUTYPE", false);
            mContentValues.put("ISSYNCED", false);
            mContentValues.put("STUDENTID", studentId);
            mSqLiteDatabase.insert("STUDENT_QUESTIONS", null, mContentValues);
        }
        mSqLiteDatabase.setTransactionSuccessful();
        mSqLiteDatabase.endTransaction();
        return questionList.size();
    }

    /**
     * Stores every result-screen detail against every quiz. For example, 2 quizzes and 3 details
     * attempt 6 rows, and the method returns 2. Inserting the same payload again adds nothing
     * because of the UNIQUE constraint.
     */
    public int insertQuizFinalResult(Quiz quiz) {
        mSqLiteDatabase.beginTransaction();

        List<ResultScreenDetail> finalResult = quiz.getResultScreenDetails();
        List<Quizdatum> quizList = quiz.getQuizdata();

        for (int i = 0; i < quizList.size(); i++) {
            for (int j = 0; j < finalResult.size(); j++) {
                ContentValues mContentValues = new ContentValues();
                mContentValues.put("QUIZID", quizList.get(i).getId());
                mContentValues.put("TITLE", finalResult.get(j).getTitle());
                mContentValues.put("DESCRIPTION", finalResult.get(j).getDesc());
                mSqLiteDatabase.insert("QUIZ_FINAL_RESULT", null, mContentValues);
            }
        }
        mSqLiteDatabase.setTransactionSuccessful();
        mSqLiteDatabase.endTransaction();
        return quizList.size();
    }

    /**
     * Writes one remark row per question of every quiz, each carrying the payload-wide titles and
     * colours. If a question id appears in two quizzes, UNIQUE(QUESTIONID) keeps only the first
     * row. The return value is the quiz count, not the row count.
     */
    public int insertQuizResult(int studentId, Quiz quiz) {
        mSqLiteDatabase.beginTransaction();
        List<Quizdatum> quizdatumList = quiz.getQuizdata();
        for (int i = 0; i < quizdatumList.size(); i++) {
            List<Question> ques = quizdatumList.get(i).getQuestions();
            for (Question question : ques) {
                ContentValues mContentValues = new ContentValues();

                mContentValues.put("QUESTIONID", question.getId());
                mContentValues.put("STUDENTID", studentId);
                mContentValues.put("CORRECT_ANS_FIRST_TITLE", quiz.getCorrectAnsFirstTitle());
                mContentValues.put("CORRECT_ANS_NORMAL_TITLE", quiz.getCorrectAnsNormalTitle());
                mContentValues.put("CORRECT_ANS_BACK_ON_TRACK_TITLE", quiz.getCorrectAnsBackOnTrackTitle());
                mContentValues.put("WRONG_ANS_BG_COLOR", quiz.getWrongAnsBgColor());
                mContentValues.put("WRONG_ANS_TITLE", quiz.getWrongAnsTitle());
                mContentValues.put("CORRECT_ANS_TXT_COLOR", quiz.getCorrectAnsTxtColor());
                mContentValues.put("WRONG_ANS_TXT_COLOR", quiz.getWrongAnsTxtColor());
                mContentValues.put("CORRECT_ANS_BG_COLOR", quiz.getCorrectAnsBgColor());
                mContentValues.put("WRONG_ANS_BG_COLOR", quiz.getWrongAnsBgColor());

                mSqLiteDatabase.insert("STUDENT_QUIZ_RESULT", null, mContentValues);

            }
        }
        mSqLiteDatabase.setTransactionSuccessful();
        mSqLiteDatabase.endTransaction();
        return quizdatumList.size();
    }

    /**
     * Matches the row by question id; if that id is not stored, nothing changes. The stored value
     * is later read as a string by getQuestionById and compared with 1 by getRightlyAttemptedQues.
     */
    public void updateQuestionState(int questionId, int questionstate) {
        ContentValues mContentValues = new ContentValues();
        mContentValues.put("QUESTIONSTATE", questionstate);
        mSqLiteDatabase.update("STUDENT_QUESTIONS", mContentValues, "ID" + "=" + questionId, null);
    }

    /**
     * Returns the student's subjects with only id and name set, or an empty list when there are
     * none. An exception while reading is swallowed, leaving the rows read so far.
     */
    public ArrayList<Quizdatum> getSubjects(int studentId) {
        ArrayList<Quizdatum> subjectLst = new ArrayList<>();
        Cursor subCursor = mSqLiteDatabase.rawQuery("SELECT ID, NAME FROM STUDENT_SUBJECT WHERE STUDENT_ID=?", new String[]{String.valueOf(studentId)});
        if (subCursor != null && subCursor.getCount() != 0) {
            subCursor.moveToFirst();
            try {
                while (!subCursor.isAfterLast()) {
                    Quizdatum subject = new Quizdatum();
                    subject.setSubject(subCursor.getString(subCursor.getColumnIndex("NAME")));
                    subject.setId(Integer.valueOf(subCursor.getString(subCursor.getColumnIndex("ID"))));
                    subjectLst.add(subject);
                    subCursor.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                subCursor.close();
            }
        } else if (subCursor != null) {
            subCursor.close();
        }
        return subjectLst;
    }

    //New Quizzes
    public int getNewQuizCount(int studentId) {
        String query = "select * from STUDENT_QUIZ WHERE STARTDATE is NULL and COMPLETEDAT is NULL AND DEADLINE > date('now') AND STUDENTID = " + studentId;
        Cursor cursor = mSqLiteDatabase.rawQuery(query, null);
        int count = cursor != null ? cursor.getCount() : 0;
        if (cursor != null)
            cursor.close();
        return count;
    }

    /**
     * Uses the same filter as getNewQuizCount but selects by subject, with no student condition.
     */
    public int getNoOfQuizzesPerSubject(int subjectid) {
        String query = "select * from STUDENT_QUIZ WHERE STARTDATE is NULL and COMPLETEDAT is NULL AND DEADLINE > date('now') AND SUBJECTID = " + subjectid;
        Cursor cursor = mSqLiteDatabase.rawQuery(query, null);
        int count = cursor != null ? cursor.getCount() : 0;
        if (cursor != null)
            cursor.close();
        return count;
    }

    /**
     * Rebuilds every quiz of the subject, with no student filter, including its questions; each
     * question costs one extra query through getQuestionById. An id with no stored question adds
     * null to the list, since getQuestionById returns null. An exception stops the loop and
     * returns the quizzes built so far.
     */
    public ArrayList<Quizdatum> getSubjectWiseQuizData(int subjectId) {

        ArrayList<Quizdatum> quizlst = new ArrayList<>();
        Cursor quizCursor = mSqLiteDatabase.rawQuery("SELECT * FROM STUDENT_QUIZ WHERE SUBJECTID=?", new String[]{String.valueOf(subjectId)});
        if (quizCursor != null && quizCursor.getCount() != 0) {
            quizCursor.moveToFirst();
            try {
                while (!quizCursor.isAfterLast()) {

                    Quizdatum quiz = new Quizdatum();
                    quiz.setId(Integer.valueOf(quizCursor.getString(quizCursor.getColumnIndex("ID"))));
                    quiz.setSubject(quizCursor.getString(quizCursor.getColumnIndex("NAME")));
                    quiz.setName(quizCursor.getString(quizCursor.getColumnIndex("NAME")));
                    quiz.setUnit(quizCursor.getString(quizCursor.getColumnIndex("UNITNO")));
                    quiz.setDeadline(quizCursor.getString(quizCursor.getColumnIndex("DEADLINE")));
                    quiz.setTopic(quizCursor.getString(quizCursor.getColumnIndex("TOPIC")));
                    quiz.setStartedat(quizCursor.getString(quizCursor.getColumnIndex("STARTDATE")));
                    quiz.setCompletedat(quizCursor.getString(quizCursor.getColumnIndex("COMPLETEDAT")));
                    // Reverses the format written by insertQuizData: "12,15,20" becomes
                    // ["12","15","20"].
                    String[] questionIds = quizCursor.getString(quizCursor.getColumnIndex("QUESTIONID")).split(",");
                    ArrayList<Question> mQuestionArrayList = new ArrayList<>();

                    for (String aQuestionId : questionIds) {
                        Question question = getQuestionById(aQuestionId);
                        mQuestionArrayList.add(question);
                    }
                    quiz.setQuestions(mQuestionArrayList);
                    quizlst.add(quiz);
                    quizCursor.moveToNext();
                }
            } catch (Exception e) {

            }
            finally {
                quizCursor.close();
            }
        } else if (quizCursor != null) {
            quizCursor.close();
        }
        return quizlst;
    }

    /**
     * Returns a single quiz by primary key, or null if it is absent or reading fails. Unlike
     * getSubjectWiseQuizData, it does not set the start or completion times. The finally block
     * closes the cursor before the built quiz is returned.
     */
    public Quizdatum getQuizById(int quizId) {
        Cursor quizCursor = mSqLiteDatabase.rawQuery("SELECT * FROM STUDENT_QUIZ WHERE ID=?", new String[]{String.valueOf(quizId)});
        if (quizCursor != null && quizCursor.getCount() != 0) {
            quizCursor.moveToFirst();
            try {
                Quizdatum quiz = new Quizdatum();
                quiz.setId(Integer.valueOf(quizCursor.getString(quizCursor.getColumnIndex("ID"))));
                quiz.setSubject(quizCursor.getString(quizCursor.getColumnIndex("NAME")));
                quiz.setName(quizCursor.getString(quizCursor.getColumnIndex("NAME")));
                quiz.setUnit(quizCursor.getString(quizCursor.getColumnIndex("UNITNO")));
                quiz.setDeadline(quizCursor.getString(quizCursor.getColumnIndex("DEADLINE")));
                quiz.setTopic(quizCursor.getString(quizCursor.getColumnIndex("TOPIC")));

                String[] questionIds = quizCursor.getString(quizCursor.getColumnIndex("QUESTIONID")).split(",");
                ArrayList<Question> mQuestionArrayList = new ArrayList<>();

                for (String aQuestionId : questionIds) {
                    Question question = getQuestionById(aQuestionId);
                    mQuestionArrayList.add(question);
                }
                quiz.setQuestions(mQuestionArrayList);
                return quiz;
            } catch (Exception e) {

            } finally {
                quizCursor.close();
            }
        } else if (quizCursor != null) {
            quizCursor.close();
        }
        return null;
    }

    /**
     * Takes the id as a string, so ids split from QUESTIONID can be passed straight in. The
     * TypeToken keeps the ArrayList<Option> element type that Gson needs to rebuild Option
     * objects. Returns null when no row exists or reading fails, after printing the exception.
     */
    public Question getQuestionById(String quesId) {
        Cursor questCursor = mSqLiteDatabase.rawQuery("SELECT * FROM STUDENT_QUESTIONS WHERE ID=?", new String[]{String.valueOf(quesId)});
        if (questCursor != null && questCursor.getCount() != 0) {
            questCursor.moveToFirst();
            try {
                Question ques = new Question();
                ques.setId(Integer.valueOf(questCursor.getString(questCursor.getColumnIndex("ID"))));
                ques.setQuestion(questCursor.getString(questCursor.getColumnIndex("QUESTION_TEXT")));
                Type optionsLst = new TypeToken<ArrayList<Option>>() {
                }.getType();
                ques.setOptions((ArrayList<Option>) new Gson().fromJson(questCursor.getString(questCursor.getColumnIndex("OPTIONS")), optionsLst));
                ques.setQuestionimage(questCursor.getString(questCursor.getColumnIndex("QUESTION_IMAGE")));
                ques.setQuestionstate(questCursor.getString(questCursor.getColumnIndex("QUESTIONSTATE")));
                return ques;
            } catch (Exception e) {
                System.out.println(e.toString());
            } finally {
                questCursor.close();
            }
        } else if (questCursor != null) {
            questCursor.close();
        }
        return null;
    }

    /**
     * Reads only the OPTIONS JSON of a question and parses it after the cursor is closed. The
     * parse sits outside the try, so a JSON syntax error from Gson reaches the caller.
     */
    public ArrayList<Option> getOptions(int quesId) {
        String query = "select * from STUDENT_QUESTIONS WHERE ID = " + quesId;
        Cursor options = mSqLiteDatabase.rawQuery(query, null);
        String options_json = "";
        if (options != null && options.getCount() != 0) {
            options.moveToFirst();
            try {
                options_json = options.getString(options.getColumnIndex("OPTIONS"));
            } catch (Exception e) {
                DebugLog.log("AnyException%s", e.toString());
            } finally {
                options.close();
            }
        } else if (options != null) {
            options.close();
        }

        Type optionsLst = new TypeToken<ArrayList<Option>>() {
        }.getType();
        return new Gson().fromJson(options_json, optionsLst);
    }

    /**
     * Returns the remark titles and colours that insertQuizResult stored for the question, wrapped
     * in a Quiz, or null when there is no row or reading fails.
     */
    public Quiz getRemarkData(int questionId) {
        Cursor cursor = mSqLiteDatabase.rawQuery(
                "SELECT * FROM STUDENT_QUIZ_RESULT WHERE QUESTIONID =?", new String[]{String.valueOf(questionId)});
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            try {
                Quiz quizResult = new Quiz();
                quizResult.setCorrectAnsBackOnTrackTitle(cursor.getString(cursor.getColumnIndex("CORRECT_ANS_BACK_ON_TRACK_TITLE")));
                quizResult.setCorrectAnsBgColor(cursor.getString(cursor.getColumnIndex("CORRECT_ANS_BG_COLOR")));
                quizResult.setCorrectAnsFirstTitle(cursor.getString(cursor.getColumnIndex("CORRECT_ANS_FIRST_TITLE")));
                quizResult.setCorrectAnsNormalTitle(cursor.getString(cursor.getColumnIndex("CORRECT_ANS_NORMAL_TITLE")));
                quizResult.setCorrectAnsTxtColor(cursor.getString(cursor.getColumnIndex("CORRECT_ANS_TXT_COLOR")));
                quizResult.setWrongAnsBgColor(cursor.getString(cursor.getColumnIndex("WRONG_ANS_BG_COLOR")));
                quizResult.setWrongAnsTitle(cursor.getString(cursor.getColumnIndex("WRONG_ANS_TITLE")));
                quizResult.setWrongAnsTxtColor(cursor.getString(cursor.getColumnIndex("WRONG_ANS_TXT_COLOR")));
                return quizResult;
            } catch (Exception e) {
                DebugLog.log("anyException%s", e.toString());
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns 1 if the question is stored with QUESTIONSTATE 1, otherwise 0, including when the
     * question is absent. ID is the primary key, so the count is at most 1 and the result is a 0/1
     * flag.
     */
    public int getRightlyAttemptedQues(int questionId) {
        Cursor cursor = mSqLiteDatabase.rawQuery(
                "SELECT * FROM STUDENT_QUESTIONS WHERE QUESTIONSTATE=1 AND ID=?", new String[]{String.valueOf(questionId)});
        int count = cursor != null ? cursor.getCount() : 0;
        if (cursor != null)
            cursor.close();
        if (count != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the title and description pairs of a quiz. Without ORDER BY, the order is whatever
     * SQLite returns, unlike getQuizFinalResult.
     */
    public ArrayList<ResultScreenDetail> getResultForFinalResult(int quizId) {
        ArrayList<ResultScreenDetail> lst = new ArrayList<>();
        Cursor cursor = mSqLiteDatabase.rawQuery(
                "SELECT TITLE,DESCRIPTION FROM QUIZ_FINAL_RESULT WHERE QUIZID=?", new String[]{String.valueOf(quizId)});
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            try {
                while (!cursor.isAfterLast()) {
                    ResultScreenDetail finalResult = new ResultScreenDetail();
                    finalResult.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
                    finalResult.setDesc(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                    lst.add(finalResult);
                    cursor.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return lst;
    }

    /**
     * Returns the same pairs sorted by the autoincrement ID, which is the order
     * insertQuizFinalResult inserted them, following the payload's detail list.
     */
    public ArrayList<ResultScreenDetail> getQuizFinalResult(int quiz_id) {
        ArrayList<ResultScreenDetail> lst = new ArrayList<>();

        Cursor cursor = mSqLiteDatabase.rawQuery(
                "SELECT * FROM QUIZ_FINAL_RESULT WHERE QUIZID = ? ORDER BY ID ASC", new String[]{String.valueOf(quiz_id)});
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            try {
                while (!cursor.isAfterLast()) {
                    ResultScreenDetail mResultScreenDetail = new ResultScreenDetail();
                    mResultScreenDetail.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
                    mResultScreenDetail.setDesc(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                    lst.add(mResultScreenDetail);
                    cursor.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return lst;
    }

    /**
     * Returns the quiz's instructions text, or null when the quiz is absent, the column is null,
     * or reading fails. The return value is read before the finally block closes the cursor.
     */
    public String getInstruction(int quizId) {
        Cursor instructionCursor = mSqLiteDatabase.rawQuery("SELECT * FROM STUDENT_QUIZ WHERE ID=?", new String[]{String.valueOf(quizId)});
        if (instructionCursor != null && instructionCursor.getCount() != 0) {
            instructionCursor.moveToFirst();
            try {
                return instructionCursor.getString(instructionCursor.getColumnIndex("INSTRUCTIONS"));
            } catch (Exception e) {

            } finally {
                instructionCursor.close();
            }
        } else if (instructionCursor != null) {
            instructionCursor.close();
        }
        return null;
    }
}
