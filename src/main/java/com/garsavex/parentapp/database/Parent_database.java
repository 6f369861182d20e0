/*
 * Keeps the parent app's local SQLite store: a single instance, built when the class loads, opens
 * one writable connection, and every method reads or writes through it. The stored data covers
 * student profiles per academic year, unit progress, media, calendar events, notices, goal
 * resources, live-class playback progress and the configured parent and menu tiles. Most writes
 * run in their own transaction and upsert by first looking up an existing row; for a row already
 * stored, localized text fields are combined with the incoming value through
 * AnalyticsTracker.merge, while new rows store Gson JSON. Reads build SQL, map cursors onto model
 * classes with CursorMapper and close the cursor before returning. Because the singleton calls
 * ParentsApplication.getInstance() in a static initializer, the application object must exist
 * before this class is first used.
 */
package com.garsavex.parentapp.database;

import logging.DebugLog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.garsavex.parentapp.SchoolBrand;
import com.garsavex.parentapp.academiccalendar.model.AcademicCalendarModel;
import com.garsavex.parentapp.academiccalendar.model.AcademicCalendarModelOld;
import com.garsavex.parentapp.academiccalendar.model.AcademicCalenderArray;
import com.garsavex.parentapp.application.ParentsApplication;
import com.garsavex.parentapp.config.ui.uimodel.ConfigData;
import com.garsavex.parentapp.config.ui.uimodel.MenuListsItem;
import com.garsavex.parentapp.config.ui.uimodel.MenuSection;
import com.garsavex.parentapp.config.ui.uimodel.ParentSection;
import com.garsavex.parentapp.config.ui.uimodel.TilesContent;
import com.garsavex.parentapp.goals.model.ResourceData;
import com.garsavex.parentapp.media.model.MediaModel;
import com.garsavex.parentapp.media.model.MediaModel2;
import com.garsavex.parentapp.media.model.ModelArray;
import com.garsavex.parentapp.model.Acadyears;
import com.garsavex.parentapp.model.PromotionDataModel;
import com.garsavex.parentapp.model.Student;
import com.garsavex.parentapp.notice.model.NoticeArray;
import com.garsavex.parentapp.notice.model.NoticeModel;
import com.garsavex.parentapp.notice.model.NoticeModel1;
import com.garsavex.parentapp.unitprogress.model.UnitProgressionArray;
import com.garsavex.parentapp.unitprogress.model.UnitProgressionModel;
import com.garsavex.parentapp.unitprogress.model.UnitProgressionModel2;
import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jr.AnalyticsTracker;
import jr.AppLogger;
import util.ContentValuesMapper;
import util.CursorMapper;
import utils.SharedPreferenceManager;

/**
 * Owns the connection, the table schemas and all queries; callers reach it only through
 * getInstance because the constructor is private.
 */
public class Parent_database {

    /**
     * Non-static inner class, so it reads the enclosing instance's schema strings;
     * SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the stored
     * version is lower than DATABASE_VERSION.
     */
    public class ParentDataHelper extends SQLiteOpenHelper {
        public ParentDataHelper(Context context) {
            // The database opens lazily, and these callbacks run inside the getWritableDatabase
            // call made by the enclosing constructor, on whichever thread first touches the class.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // Every statement is CREATE TABLE IF NOT EXISTS, so running the list again is
            // harmless. A new table has to be added here, in dropAllTables and in the tables
            // array, or it would be skipped on create, on a full reset or on removeAllData.
            db.execSQL(STUDENT_PROFILE);
            db.execSQL(UNIT_PROGRESS);
            db.execSQL(STUDENT_MEDIA);
            db.execSQL(ACADEMIC_CALENDAR);
            db.execSQL(STUDENT_NOTICE);
            db.execSQL(GOALS_DOWNLOADS);
            db.execSQL(LIVE_CLASS);
            db.execSQL(MENU_DATA);
            db.execSQL(PARENT_DATA);
            db.execSQL(MENU_TILES_DATA);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int prevVersion, int newVersion) {
            // Each step runs when prevVersion is older than its version, so the steps of skipped
            // versions are replayed in order. The version 27 step recreates every table with the
            // current schema, so no later step is needed after it.
            if (prevVersion < 27) {
                // Uses the db handed to the callback, because the outer database field is still
                // null while getWritableDatabase has not yet returned; return skips the later
                // steps.
                dropAllTables(db);
                return;
            }
            if (prevVersion < 28) {
                // A missing parent_data table is created from PARENT_DATA, which already includes
                // isNewTag and formUrl, so no ALTER is needed on that path.
                if (!isTableExists(TABLE_PARENT_DATA, db)) {
                    db.execSQL(PARENT_DATA);
                } else if (!isColumnExists("isNewTag", db) && !isColumnExists("formUrl", db)) {
                    // The column default fills rows that already exist, so old tiles read as
                    // isNewTag 0 and formUrl empty.
                    db.execSQL("ALTER TABLE " + TABLE_PARENT_DATA + " ADD COLUMN isNewTag INTEGER DEFAULT '0'");
                    db.execSQL("ALTER TABLE " + TABLE_PARENT_DATA + " ADD COLUMN formUrl TEXT DEFAULT ''");
                }
            }
            if (prevVersion < 29) {
                // Existing profile rows get brand 1 through the column default. Unlike the
                // version 28 step, this step does not check whether the column already exists.
                db.execSQL("ALTER TABLE " + TABLE_STUDENT_PROFILE + " ADD COLUMN " + "studentSchoolBrand INTEGER DEFAULT '1'");
            }
        }

    }

    // Database Name
    private static final String DATABASE_NAME = "PARENTDATABASE";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the old value on the next
     * open, so each raise needs a matching prevVersion step.
     */
    private final int DATABASE_VERSION = 29;

    /**
     * The only connection, shared by every method of the singleton; transactions on it are tied to
     * the calling thread.
     */
    private SQLiteDatabase database;
    /**
     * Kept so the connection can be opened in the constructor; the null checks there always pass
     * on a fresh instance.
     */
    private ParentDataHelper helper;
    /**
     * Starts as false and is set to true by postValue after each addParentSectionData call;
     * postValue may be called from any thread, and observers receive the value on the main thread.
     */
    public MutableLiveData<Boolean> _langUpdated = new MutableLiveData<>(false);

    /**
     * A read-only view of the same object as _langUpdated, so observers see every value posted
     * there.
     */
    public LiveData<Boolean> langUpdated = _langUpdated;

    private static final String TABLE_STUDENT_MEDIA = "student_media";
    private static final String TABLE_PARENT_DATA = "parent_data";
    private static final String TABLE_MENU_DATA = "menu_data";
    private static final String TABLE_MENU_TILES_DATA = "menu_tiles_data";
    private static final String TABLE_STUDENT_PROFILE = "student_profile";
    private static final String TABLE_ACADEMIC_CALENDER = "academic_calendar";
    private static final String TABLE_UNIT_PROGRESS = "unit_progress";
    private static final String TABLE_STUDENT_NOTICE = "student_notice";
    private static final String TABLE_LIVE_CLASS = "live_class";
    private static final String TABLE_GOALS_DOWNLOADS = "goals_downloads";

    /**
     * The order in which dropAllTables drops tables and removeAllData clears them; a table left
     * out of this array keeps its rows after both.
     */
    private static final String[] tables = {TABLE_STUDENT_PROFILE, TABLE_UNIT_PROGRESS, TABLE_STUDENT_MEDIA,
        TABLE_ACADEMIC_CALENDER, TABLE_STUDENT_NOTICE, TABLE_GOALS_DOWNLOADS, TABLE_LIVE_CLASS, TABLE_PARENT_DATA, TABLE_MENU_DATA, TABLE_MENU_TILES_DATA};

    /**
     * Eager singleton: the database is opened, created or upgraded as soon as the class is
     * initialized.
     */
    private static final Parent_database parentDatabase = new Parent_database(ParentsApplication.getInstance());

    /**
     * Has no key, and add_Academic_calendar_Data inserts without checking, so rows build up unless
     * the table is cleared with deleteAcademicCalendarData.
     */
    private final String ACADEMIC_CALENDAR = "CREATE TABLE IF NOT EXISTS " + TABLE_ACADEMIC_CALENDER + " (said Integer,eventid Integer ,typeid Integer," +
        "name TEXT,startdate TEXT,enddate TEXT, acadyearid int, typename TEXT);";


    /**
     * said is the primary key, one row per student per academic year, while id is shared by all
     * years of the same student; queries that want one row per student use group by id.
     */
    private final String STUDENT_PROFILE = "CREATE TABLE IF NOT EXISTS " + TABLE_STUDENT_PROFILE + "(said integer PRIMARY KEY,id Integer,studentcode text ," +
        "firstname text,middlename text,lastname text,dateofbirth text,gender text,bloodgroup text,addressline1 text,addressline2 text,addressline3 text," +
        "pincodeid integer,pincode integer,state text,city text,fathersname text,fathersphone integer,fathersoccuption text,fathersemail text,mothersname text," +
        "mothersphone integer,mothersemail text,mothersoccupation text,guardiansname text,guardiansphone integer,guardiansemail text,guardiansoccupation text," +
        "guardiansrelationship text,acadyrid int,acadyrcode text,admissiondate text,regularclassid integer,regularclassname text,regulardivisionid integer,regulardivisionname text," +
        "elgastartclassid text,elgastartclassname text,elgastartdivisionid text,elgastartdivisionname text,status text,academicyearid integer,schoolid integer," +
        "schoolname text,elgaendclassid text,elgaendclassname text,elgaenddivisionid text,elgaenddivisionname text,isInactive text,isLeadMember integer,parentPayingStatus integer," +
        "subscriptionDetails text,lockedMessage text,lockedTitle text,lockedButton text,lockedTiles text,studentProfilePicUrl text,studentSchoolBrand integer)";


    /**
     * _id is the composite text key built in add_Unit_progress_Data_New, which lets a repeated
     * sync update a row instead of adding a copy.
     */
    private final String UNIT_PROGRESS = "CREATE TABLE IF NOT EXISTS " + TABLE_UNIT_PROGRESS + "(_id TEXT PRIMARY KEY,said Integer,unitno Integer,subjectid TEXT,parentnotification TEXT,unitname TEXT," +
        "subjectname TEXT,startdate TEXT,unitid Integer ,enddate TEXT, acadyearid int)";

    /**
     * Has no key; addStudentMedia and isMediaPresent identify a row by image together with said.
     */
    private final String STUDENT_MEDIA = "CREATE TABLE IF NOT EXISTS " + TABLE_STUDENT_MEDIA + " (said Integer,subjectid Integer ,unitname TEXT,subjectname TEXT,comment TEXT,enteredat TEXT,image TEXT," +
        "acadyearid int,r int);";

    /**
     * Has no key; addNoticeData and isNoticePresent identify a row by the text id together with
     * said.
     */
    private final String STUDENT_NOTICE = "CREATE TABLE IF NOT EXISTS " + TABLE_STUDENT_NOTICE + " (said Integer,title TEXT  ,description TEXT," +
        "content TEXT,filepath TEXT,publisheddate TEXT,acadyearid int,id TEXT);";

    /**
     * Rows are matched by resourceid and student_code; the autoincrement id only orders rows, so
     * id desc lists the most recently inserted first.
     */
    private final String GOALS_DOWNLOADS = "CREATE TABLE IF NOT EXISTS " + TABLE_GOALS_DOWNLOADS + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, student_code TEXT,date TEXT, typeid Integer," +
        " type TEXT, title TEXT, description TEXT, resourceid Integer, isDownloaded Integer, ext TEXT,day_sequence Integer, resourcemimetypes TEXT, is_active Integer, resourceUpdatedAt TEXT, isExternal Integer," +
        " opencode TEXT, extension TEXT, subject_name TEXT);";

    /**
     * addLiveClassProgressData keeps one row per said and videoId pair by updating when the pair
     * already exists.
     */
    private final String LIVE_CLASS = "CREATE TABLE IF NOT EXISTS " + TABLE_LIVE_CLASS + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, said Integer,videoId Integer, watchedTill Integer," +
            "videoDuration Integer,isSynced Integer,isVideoSeen Integer);";

    /**
     * Has no key; the section is rewritten as a whole by addParentSectionData, and the last two
     * columns are also added by the version 28 upgrade step.
     */
    private final String PARENT_DATA = "CREATE TABLE IF NOT EXISTS " + TABLE_PARENT_DATA + " (title TEXT, iconUrl TEXT, cta TEXT, eventName TEXT, deeplink TEXT, bgColor TEXT, isNewTag INTEGER, formUrl TEXT)";

    private final String MENU_DATA = "CREATE TABLE IF NOT EXISTS " + TABLE_MENU_DATA + " (title TEXT, iconUrl TEXT, cta TEXT, eventName TEXT, showNewTag INTEGER)";

    private final String MENU_TILES_DATA = "CREATE TABLE IF NOT EXISTS " + TABLE_MENU_TILES_DATA + " (title TEXT, iconUrl TEXT, cta TEXT, eventName TEXT)";

    /**
     * Opens the database in the constructor, so any create or upgrade work runs right away rather
     * than on the first query.
     */
    private Parent_database(Context context) {

        if (helper == null) {
            helper = new ParentDataHelper(context);
        }
        if (database == null) {
            database = helper.getWritableDatabase();
        }
        DebugLog.log(">>>> constructor initialise");
    }

    /**
     * Returns the instance made in the static initializer; no lock is needed because class
     * initialization happens only once.
     */
    public static Parent_database getInstance() {

        return parentDatabase;
    }

    /**
     * Full reset used for upgrades from version 26 or older: drops every table in tables,
     * recreates them with the current schema and then clears stored preferences.
     */
    private void dropAllTables(SQLiteDatabase db) {
        for (String table : tables) {
            db.execSQL("drop table if exists " + table);
        }
        db.execSQL(STUDENT_PROFILE);
        db.execSQL(UNIT_PROGRESS);
        db.execSQL(STUDENT_MEDIA);
        db.execSQL(ACADEMIC_CALENDAR);
        db.execSQL(STUDENT_NOTICE);
        db.execSQL(GOALS_DOWNLOADS);
        db.execSQL(LIVE_CLASS);
        db.execSQL(MENU_DATA);
        db.execSQL(PARENT_DATA);
        db.execSQL(MENU_TILES_DATA);
        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // TextUtils.isEmpty also treats null as empty, so a non-empty preserved value takes the
        // first branch and keeps it across the reset, while anything else wipes all preferences.
        if(sharedPreferenceManager.getPreservedValue() != null && !TextUtils.isEmpty(sharedPreferenceManager.getPreservedValue())){
            sharedPreferenceManager.resetPreserving(sharedPreferenceManager.getPreservedValue());
        } else {
            sharedPreferenceManager.resetAll();
        }

    }

    /**
     * Deletes rows but keeps the tables. Each delete has its own try so that a failure on one
     * table does not stop the others; because the transaction is still marked successful, every
     * delete that worked is committed together.
     */
    public void removeAllData() {
        database.beginTransaction();
        for (String table : tables) {
            try {
                database.delete(table, null, null);
            } catch (Exception ignore) {
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Empties the calendar table for every student and year, which is the only way its
     * duplicate-prone rows are removed.
     */
    public void deleteAcademicCalendarData() {

        database.beginTransaction();
        database.delete(TABLE_ACADEMIC_CALENDER, null, null);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * The result depends only on whether any profile row has isLeadMember 1; the grouping and sort
     * do not change that. An exception is logged and gives false.
     */
    public boolean getLeadAltusStudentPresent() {
        boolean leadAltusStudentPresent = false;
        Cursor query = null;
        try {
            query = database.rawQuery("SELECT *, max(acadyrid) as acadyearid  FROM student_profile WHERE isLeadMember = 1 group by id order by isInactive asc, firstname COLLATE NOCASE ASC, lastname COLLATE NOCASE ASC," +
                    " regularclassid asc, schoolname COLLATE NOCASE ASC, elgaendclassid asc", null);
            leadAltusStudentPresent = query.moveToFirst();
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            closeCursor(query);
        }
        return leadAltusStudentPresent;
    }

    // All CRUD Operations

    // Insert Student Data

    public void insertNewStudent(Acadyears.StudentBean student_data, int acadyrid, String acadyrcode) {

        // The mapper turns bean fields into columns; isLeadAltus is removed because the profile
        // table has no such column, and the academic year is stamped from the arguments rather
        // than taken from the bean.
        database.beginTransaction();

        ContentValues values = ContentValuesMapper.getInstance().toContentValues(student_data);
        values.put("acadyrid", acadyrid);
        values.put("acadyrcode", acadyrcode);
        values.remove("isLeadAltus");

        // said is the primary key, so inserting a said that is already stored fails, and insert
        // returns -1 instead of throwing.
        database.insert(TABLE_STUDENT_PROFILE, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();

    }

    /**
     * True when no profile row holds this said. The read-only query is wrapped in a transaction,
     * so it sees any writes still pending on this thread.
     */
    public boolean isNewStudent(Acadyears.StudentBean studentBean) {
        database.beginTransaction();

        String selectQuery = "Select * from " + TABLE_STUDENT_PROFILE + " where  said= " + studentBean.getSaid();
        Cursor cursor = database.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        closeCursor(cursor);

        database.setTransactionSuccessful();
        database.endTransaction();

        return count < 1;
    }


    /**
     * Spreads personal details to every academic-year row of each student, since the update
     * matches id rather than said. The removed keys are per-year or enrolment columns, which keep
     * their stored values. An exception skips setTransactionSuccessful, so the whole batch is
     * rolled back when endTransaction runs in finally.
     */
    public void add_Student_Data(ArrayList<Student> a) {

        try {
            database.beginTransaction();

            for (int i = 0; i < a.size(); i++) {

                ContentValues values = ContentValuesMapper.getInstance().toContentValues(a.get(i));
                values.remove("said");
                values.remove("admissiondate");
                values.remove("regularclassid");
                values.remove("regularclassname");
                values.remove("regulardivisionid");
                values.remove("regulardivisionname");
                values.remove("schoolid");
                values.remove("schoolname");
                values.remove("acadyrid");
                values.remove("acadyrcode");
                values.remove("elgastartclassid");
                values.remove("elgastartclassname");
                values.remove("elgastartdivisionid");
                values.remove("elgastartdivisionname");
                values.remove("isLeadMember");
                values.remove("lockedTiles");
                values.remove("studentSchoolBrand");
                values.remove("isSelectedItem");
                values.remove("isLeadAltus");

                // With no row for the id the update changes nothing and reports 0 rows, and no
                // insert follows.
                database.update(TABLE_STUDENT_PROFILE, values, "id=?", new String[]{String.valueOf(a.get(i).getId())});

            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Upserts every student of one academic year by said, stamping the year id and code on each.
     * getStudentDataBySaId reads on the same connection inside this transaction, so a row inserted
     * earlier in the loop is found and updated if the same said appears again.
     */
    public void update_Student_Data(Acadyears acadyears) {
        database.beginTransaction();

        for (Acadyears.StudentBean studentBean : acadyears.getStudent()) {
            ContentValues contentValues = ContentValuesMapper.getInstance().toContentValues(studentBean);
            contentValues.put("acadyrid", acadyears.getId());
            contentValues.put("acadyrcode", acadyears.getCode());
            contentValues.remove("isLeadAltus");
            if (getStudentDataBySaId(studentBean.getSaid()) == null) {
                database.insert(TABLE_STUDENT_PROFILE, null, contentValues);
            } else {
                database.update(TABLE_STUDENT_PROFILE, contentValues, "said = ?", new String[]{String.valueOf(studentBean.getSaid())});
            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Rewrites the whole mapped bean on the row for this said, with isInactive set from its
     * getter.
     */
    public void update_Student_Inactive_Data(Acadyears.StudentBean studentBean) {
        database.beginTransaction();

        ContentValues contentValues = ContentValuesMapper.getInstance().toContentValues(studentBean);
        contentValues.put("isInactive", studentBean.getIsInactive());
        contentValues.remove("isLeadAltus");
        database.update(TABLE_STUDENT_PROFILE, contentValues, "said = ?", new String[]{String.valueOf(studentBean.getSaid())});

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public void update_Student_Leadmember_Data(Acadyears.StudentBean studentBean) {
        database.beginTransaction();

        ContentValues contentValues = ContentValuesMapper.getInstance().toContentValues(studentBean);
        // The bean's boolean isLeadAltus is stored as isLeadMember 1 or 0, and the original key is
        // then removed because it has no column.
        contentValues.put("isLeadMember", studentBean.isLeadAltus() ? 1 : 0);
        contentValues.remove("isLeadAltus");
        database.update(TABLE_STUDENT_PROFILE, contentValues, "said = ?", new String[]{String.valueOf(studentBean.getSaid())});

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    // Insert Student Unit Progress

    public void add_Unit_progress_Data_New(ArrayList<UnitProgressionArray> modelArrays, int said) {

        // Upserts unit progress rows for one said, with one array per academic year. A row's key
        // combines said, unit number, subject, unit id, year and one dated event, so a unit's
        // start and end are stored as separate rows.
        database.beginTransaction();
        ContentValues values;
        for (int j = 0; j < modelArrays.size(); j++) {

            for (UnitProgressionModel2 unitProgressionModel : modelArrays.get(j).getUnitProgressionModels()) {

                values = ContentValuesMapper.getInstance().toContentValues(unitProgressionModel);

                String id = "";

                // Drops everything the mapper put in, so only the columns put explicitly below are
                // written.
                values.clear();
                // For example, said 12, unit number 3, subject 5, unit id 40 and year 7 give
                // "12_3_5_40_7", followed by a date part and a suffix.
                id = "" + said + "_" + unitProgressionModel.getUnitno() + "_" + unitProgressionModel.getSubjectId() + "_" +
                        unitProgressionModel.getUnitId() + "_" + modelArrays.get(j).getAcadYearId();

                // With no start date the end date is used with suffix E, otherwise the start date
                // with suffix S. A null end date as well yields "_null_E", because string
                // concatenation writes null as "null".
                if (unitProgressionModel.getStartDate()
                        == null) {
                    id = id + "_" + unitProgressionModel.getEndDate() + "_" + "E";
                } else {
                    id = id + "_" + unitProgressionModel.getStartDate() + "_" + "S";
                }

                // Looked up before the insert or update so that the stored text can be combined
                // with the incoming beans instead of replacing it.
                UnitProgressionModel2 objContainedInDb = getUnitProgressionById(id);
                values.put("_id", id);

                values.put("said", said);
                values.put("acadyearid", modelArrays.get(j).getAcadYearId());
                values.put("unitno", unitProgressionModel.getUnitno());

                values.put("startdate", unitProgressionModel.getStartDate());

                values.put("enddate", unitProgressionModel.getEndDate());

                values.put("subjectid", unitProgressionModel.getSubjectId());

                values.put("unitid", unitProgressionModel.getUnitId());

                if (objContainedInDb == null) {
                    // A new row stores the three beans as Gson JSON; the removes that follow find
                    // no such keys after the clear above.
                    values.put("parentnotification", new Gson().toJson(unitProgressionModel.getParentNotificationBean()));
                    values.put("subjectname", new Gson().toJson(unitProgressionModel.getSubjectNameBean()));
                    values.put("unitname", new Gson().toJson(unitProgressionModel.getUnitNameBean()));
                    values.remove("parent_notification");
                    values.remove("unit_name");
                    values.remove("subject_name");
                    long insert = database.insert(TABLE_UNIT_PROGRESS, null, values);
                    DebugLog.log(">>>>>replace  %s", insert);
                } else {
                    // An existing row keeps its stored text combined with the incoming bean
                    // through AnalyticsTracker.merge, and the result's toString is stored.
                    values.put("parentnotification",
                            AnalyticsTracker.merge(objContainedInDb.getParentNotification(), unitProgressionModel.getParentNotificationBean()).toString());
                    values.put("subjectname",
                            AnalyticsTracker.merge(objContainedInDb.getSubjectName(), unitProgressionModel.getSubjectNameBean()).toString());
                    values.put("unitname",
                            AnalyticsTracker.merge(objContainedInDb.getUnitName(), unitProgressionModel.getUnitNameBean()).toString());
                    values.remove("parent_notification");
                    values.remove("unit_name");
                    values.remove("subject_name");
                    // Updates by the same _id that was looked up, so at most one row is touched;
                    // the count returned is only logged.
                    long replace = database.update(TABLE_UNIT_PROGRESS, values, "_id=?", new String[]{id});
                    DebugLog.log(">>>>>replace  %s", replace);
                }

            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();

    }

    // Insert Academic Calendar Data
    private ArrayList<AcademicCalendarModelOld> createOldCalenderModelList(ArrayList<AcademicCalendarModel> CalenderList) {
        ArrayList<AcademicCalendarModelOld> list = new ArrayList<>();
        for (int i = 0; i < CalenderList.size(); i++) {
            AcademicCalendarModelOld obj = new AcademicCalendarModelOld();
            obj.setName(CalenderList.get(i).getName());
            obj.setEndDate(CalenderList.get(i).getEndDate());
            obj.setStartDate(CalenderList.get(i).getStartDate());
            obj.setEventId(CalenderList.get(i).getEventId());
            obj.setTypeId(CalenderList.get(i).getTypeId());
            obj.setTypename(CalenderList.get(i).getTypename());
            list.add(obj);

        }

        return list;

    }

    /**
     * Inserts only entries whose isActive is true, with acadyearid from each year array and the
     * given said. Nothing is checked for existence first, so syncing the same data twice doubles
     * the rows.
     */
    public void add_Academic_calendar_Data(ArrayList<AcademicCalenderArray> list, int said) {

        database.beginTransaction();
        for (int j = 0; j < list.size(); j++) {

            ArrayList<AcademicCalendarModel> academicCalendarModel = list.get(j).getHomeworkModels();

            ArrayList<AcademicCalendarModelOld> academicCalenderOldModel = createOldCalenderModelList(academicCalendarModel);

            for (int i = 0; i < academicCalendarModel.size(); i++) {
                ContentValues values = ContentValuesMapper.getInstance().toContentValues(academicCalenderOldModel.get(i));

                values.put("acadyearid", list.get(j).getAcadYearId());
                values.put("said", said);

                if (academicCalendarModel.get(i).isActive()) {
                    database.insert(TABLE_ACADEMIC_CALENDER, null, values);

                }
            }

        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    // Academic Calendar
    public ArrayList<AcademicCalendarModel> getAcademicCalendarData(int said, int acadyearid) {

        ArrayList<AcademicCalendarModel> calendar_data = new ArrayList<>();

        Cursor cursor = null;
        try {

            String selectQuery = "SELECT * FROM " + TABLE_ACADEMIC_CALENDER + " Where said= " + said + " and acadyearid = " + acadyearid + " ORDER BY startdate";
            cursor = database.rawQuery(selectQuery, null);
            calendar_data = (ArrayList<AcademicCalendarModel>) new CursorMapper().toList(cursor, AcademicCalendarModel.class);

        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            closeCursor(cursor);
        }

        return calendar_data;

    }


    // get All acadyears that student has attended in his entire tenur
    public ArrayList<Student> getAcadYears(int id) {
        ArrayList<Student> student_data = null;
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_PROFILE + " where id = " + id +
                " order by acadyrid desc";
        Cursor cursor = database.rawQuery(selectQuery, null);
        student_data = (ArrayList<Student>) new CursorMapper().toList(cursor, Student.class);
        closeCursor(cursor);

        return student_data;
    }

    @Deprecated
    public List<Student> getStudentData() {
        return getStudentDataWithMaxAcadYear();
    }

    // All Student Data
    public List<Student> getStudentDataWithMaxAcadYear() {

        Cursor cursor = null;
        List<Student> student_data = new ArrayList<>();

        try {
            String selectQuery = "SELECT *, max(acadyrid) as acadyearid  FROM " + TABLE_STUDENT_PROFILE +
                    " group by id order by isInactive asc, firstname COLLATE NOCASE ASC, lastname COLLATE NOCASE ASC," +
                    " regularclassid asc, schoolname COLLATE NOCASE ASC, elgaendclassid asc";
            cursor = database.rawQuery(selectQuery, null);

            student_data = new CursorMapper().toList(cursor, Student.class);
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            closeCursor(cursor);
        }
        return student_data;
    }


    /**
     * isInactive is stored as the text 'true' or 'false'. All year rows are checked, so one active
     * year is enough to return false. An empty table returns true, and rows whose value is null or
     * anything else do not count as active.
     */
    public boolean isAllStudentInactive() {
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_PROFILE + " where isInactive = 'false'";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * True when any year row of the student holds 'true', even if a later year is active.
     */
    public boolean isStudentInactive(int studentID) {
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_PROFILE + " where isInactive = 'true' AND id=" + studentID;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } finally {
            closeCursor(cursor);
        }
    }

    // Single Student data by Acadyear
    public Student getStudentDataByAcadYear(int studentId, String year) {
        Student student_data = null;
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_PROFILE + " where id = " + studentId +
                " and acadyrcode = ? group by id ";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(year)});

        List<Student> student = new CursorMapper().toList(cursor, Student.class);

        if (student.size() > 0) {
            student_data = student.get(0);
        }

        closeCursor(cursor);
        return student_data;

    }


    // Student Profile
    public Student getStudentDataBySaId(int said) {

        Cursor cursor = null;
        Student student_data = null;
        try {
            String selectQuery = "SELECT * FROM " + TABLE_STUDENT_PROFILE + " where said = " + said;

            cursor = database.rawQuery(selectQuery, null);

            List<Student> student_profile = new CursorMapper().toList(cursor, Student.class);
            if (student_profile.size() > 0) {
                student_data = student_profile.get(0);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            closeCursor(cursor);
        }

        return student_data;

    }

    /**
     * acadyrid has integer affinity, so SQLite converts the bound numeric text before comparing,
     * and "7" matches the stored 7.
     */
    public Student getStudentDataByAcadYearId(int studentId, String acadyrid) {
        Student student_data = null;
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_PROFILE + " where id = " + studentId +
                " and acadyrid = ? group by id ";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(acadyrid)});

        List<Student> student = new CursorMapper().toList(cursor, Student.class);

        if (student.size() > 0) {
            student_data = student.get(0);
        }

        closeCursor(cursor);
        return student_data;

    }

    /**
     * Matches a class either as the regular class or as the start class, collapses to each
     * student's latest year, and returns the first active student with the highest year, or null
     * when none matches or the query fails.
     */
    public Student getStudentByClassId(int classId) {

        Cursor cursor = null;
        List<Student> student_profile = new ArrayList<>();

        try {
            String selectQuery = "SELECT *, max(acadyrid) as acadyearid  FROM " + TABLE_STUDENT_PROFILE + " where " +
                    "regularclassid = " + classId + " or elgastartclassid = " + classId +
                    " group by id order by isInactive asc, acadyearid DESC";

            cursor = database.rawQuery(selectQuery, null);

            student_profile = new CursorMapper().toList(cursor, Student.class);
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            closeCursor(cursor);
        }

        if (student_profile != null && !student_profile.isEmpty()) {
            return student_profile.get(0);
        } else {
            return null;
        }

    }

    /**
     * Returns the first student in getStudentDataWithMaxAcadYear's order, or null when no profile
     * is stored.
     */
    public Student getStudentByIndex(int index) {

        List<Student> student = getStudentDataWithMaxAcadYear();

        if (student != null && !student.isEmpty()) {
            return student.get(0);
        } else {
            return null;
        }
    }


    /**
     * Returns a list holding the single row for this said, or an empty list.
     */
    public List<Student> getStudentData(int said) {
        Cursor cursor = null;
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_PROFILE + " where said=" + said;

        cursor = database.rawQuery(selectQuery, null);

        List<Student> list = new CursorMapper().toList(cursor, Student.class);

        closeCursor(cursor);
        return list;

    }

    // Student Media
    public ArrayList<MediaModel> getStudentMedia(int said, int year) {

        Cursor cursor = null;
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_MEDIA + " Where said= '" + said + "' and acadyearid = " + year + " ";
        cursor = database.rawQuery(selectQuery, null);
        ArrayList<MediaModel> media_data = (ArrayList<MediaModel>) new CursorMapper().toList(cursor, MediaModel.class);
        closeCursor(cursor);
        return media_data;

    }

    // Notice
    public ArrayList<NoticeModel> get_Notice_Data(int said, int acadyearid) {

        ArrayList<NoticeModel> notice_data = new ArrayList<>();

        Cursor cursor = null;
        try {

            String selectQuery = "SELECT * FROM " + TABLE_STUDENT_NOTICE + " Where said= " + said + " and acadyearid = " + acadyearid + " order by publisheddate desc";
            cursor = database.rawQuery(selectQuery, null);
            notice_data = (ArrayList<NoticeModel>) new CursorMapper().toList(cursor, NoticeModel.class);

        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            closeCursor(cursor);
        }

        return notice_data;

    }


    //Unit Progression New
    public ArrayList<UnitProgressionModel> get_Unit_progress_Data(int said, int acadyearid) {

        Cursor cursor = null;


        String selectQuery = "SELECT * FROM " + TABLE_UNIT_PROGRESS + " Where said= '" + said + "'  and acadyearid = " + acadyearid + "  ORDER BY enddate desc, startdate desc, unitno desc";
        cursor = database.rawQuery(selectQuery, null);
        ArrayList<UnitProgressionModel> notice_data = (ArrayList<UnitProgressionModel>) new CursorMapper().toList(cursor, UnitProgressionModel.class);

        closeCursor(cursor);
        return notice_data;

    }

    // Insert Student Media

    public void addStudentMedia(ArrayList<ModelArray> modelArrays, int said) {


        database.beginTransaction();

        for (ModelArray modelArray : modelArrays) {

            ArrayList<MediaModel2> mediaModels = modelArray.getMediaModels();
            // A null or empty media list skips only that year; the year arrays that follow it are
            // still processed.
            if (mediaModels == null || mediaModels.isEmpty()) {
                continue;
            }

            for (int i = 0; i < mediaModels.size(); i++) {

                MediaModel mediaDataObjectInDb = isMediaPresent(mediaModels.get(i), said);

                if (mediaDataObjectInDb != null && mediaModels.get(i).getIsexplicit()) {

                    ContentValues values = ContentValuesMapper.getInstance().toContentValues(mediaModels.get(i));
                    values.put("said", said);
                    values.put("acadyearid", modelArray.getAcadyearid());
                    values.put("unitname",
                            AnalyticsTracker.merge(mediaDataObjectInDb.getUnitname(), mediaModels.get(i).getUnitname()).toString());
                    values.put("subjectname",
                            AnalyticsTracker.merge(mediaDataObjectInDb.getSubjectname(), mediaModels.get(i).getSubjectname()).toString());
                    values.remove("isexplicit");

                    // Matches image and said but not the year, so a flagged image is removed from
                    // every academic year of that student.
                    database.delete(TABLE_STUDENT_MEDIA, "image = ? and said = ?", new String[]{mediaModels.get(i).getImage(), String.valueOf(said)});
                    AnalyticsTracker.onExplicitMediaRemoved(mediaModels.get(i));

                } else if (mediaDataObjectInDb != null && !mediaModels.get(i).getIsexplicit()) {

                    ContentValues values = ContentValuesMapper.getInstance().toContentValues(mediaModels.get(i));
                    values.put("said", said);
                    values.put("acadyearid", modelArray.getAcadyearid());
                    values.put("unitname",
                            AnalyticsTracker.merge(mediaDataObjectInDb.getUnitname(), mediaModels.get(i).getUnitname()).toString());
                    values.put("subjectname",
                            AnalyticsTracker.merge(mediaDataObjectInDb.getSubjectname(), mediaModels.get(i).getSubjectname()).toString());
                    values.remove("isexplicit");
                    values.remove("subject_name");
                    values.remove("unit_name");

                    // Same image and said key as the lookup, so every copy of the image for this
                    // student gets the merged names.
                    database.update(TABLE_STUDENT_MEDIA, values, "image=? and said = ?",
                            new String[]{mediaModels.get(i).getImage(), String.valueOf(said)});

                } else if (!mediaModels.get(i).getIsexplicit()) {

                    ContentValues values = ContentValuesMapper.getInstance().toContentValues(mediaModels.get(i));
                    values.put("said", said);
                    values.put("acadyearid", modelArray.getAcadyearid());
                    values.put("unitname", new Gson().toJson(mediaModels.get(i).getUnitname()));
                    values.put("subjectname", new Gson().toJson(mediaModels.get(i).getSubjectname()));
                    values.remove("isexplicit");
                    values.remove("subject_name");
                    values.remove("unit_name");

                    // Unit and subject names go in as Gson JSON, the same form the lookup later
                    // hands to AnalyticsTracker.merge.
                    long newRowId = database.insert(TABLE_STUDENT_MEDIA, null, values);
                }


            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }


    /**
     * Upserts notices keyed on the notice id and said; title, description and content are merged
     * into a stored row or written as JSON in a new one. Returns false when an exception
     * interrupts the loop, with the exception logged.
     */
    public boolean addNoticeData(ArrayList<NoticeArray> noticeArray, int said) {
        boolean isInserted = true;
        database.beginTransaction();

        try {

            for (int i = 0; i < noticeArray.size(); i++) {
                List<NoticeModel1> noticeModel = noticeArray.get(i).getNotices();

                for (NoticeModel1 model : noticeModel) {

                    NoticeModel objInDb = isNoticePresent(model.getId(), said);
                    ContentValues values = ContentValuesMapper.getInstance().toContentValues(model);
                    values.put("said", said);
                    values.put("acadyearid", noticeArray.get(i).getAcadYearId());
                    if (objInDb != null) {
                        values.put("title", AnalyticsTracker.merge(objInDb.getTitle(), model.getTitle()).toString());
                        values.put("description", AnalyticsTracker.merge(objInDb.getDescription(), model.getDescription()).toString());
                        values.put("content", AnalyticsTracker.merge(objInDb.getContent(), model.getContent()).toString());
                        database.update(TABLE_STUDENT_NOTICE, values, "id=? and said = ?", new String[]{String.valueOf(model.getId()), String.valueOf(said)});
                    } else {
                        values.put("title", new Gson().toJson(model.getTitle()));
                        values.put("description", new Gson().toJson(model.getDescription()));
                        values.put("content", new Gson().toJson(model.getContent()));
                        database.insert(TABLE_STUDENT_NOTICE, null, values);
                    }
                }
            }
        } catch (Exception e) {
            isInserted = false;
            AppLogger.logException(e);
        }
        database.setTransactionSuccessful();
        database.endTransaction();

        return isInserted;
    }

    /**
     * Returns the first notice row matching id and said, or null when none exists.
     */
    private NoticeModel isNoticePresent(String id, int said) {

        Cursor cursor = null;
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_NOTICE + " Where id = ? and said = '" + said + "'";
        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        NoticeModel noticeDataBean = null;
        List<NoticeModel> list = new CursorMapper().toList(cursor, NoticeModel.class);
        if (list != null && list.size() > 0) {
            noticeDataBean = list.get(0);
        }

        closeCursor(cursor);
        return noticeDataBean;
    }

    /**
     * String.valueOf turns a null image into the text "null", so the lookup then only matches rows
     * stored with that literal text.
     */
    private MediaModel isMediaPresent(MediaModel2 mediaDataObject, int said) {

        Cursor cursor = null;
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_MEDIA + " Where image= ? and said = " + said;
        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(mediaDataObject.getImage())});
        List<MediaModel> list = new CursorMapper().toList(cursor, MediaModel.class);
        closeCursor(cursor);

        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Builds the model by hand from named columns. The three text fields hold the stored JSON or
     * merged strings, which add_Unit_progress_Data_New passes on to merge, and null means no row
     * has this key.
     */
    private UnitProgressionModel2 getUnitProgressionById(String id) {
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + TABLE_UNIT_PROGRESS + " Where _id=? ";
            cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst()) {
                UnitProgressionModel2 unitProgressionModel = new UnitProgressionModel2();
                int said = cursor.getInt(cursor.getColumnIndex("said"));
                int unitno = cursor.getInt(cursor.getColumnIndex("unitno"));
                int subjectId = cursor.getInt(cursor.getColumnIndex("subjectid"));
                String parentNotification = cursor.getString(cursor.getColumnIndex("parentnotification"));
                String unitName = cursor.getString(cursor.getColumnIndex("unitname"));
                String subjectName = cursor.getString(cursor.getColumnIndex("subjectname"));
                String startDate = cursor.getString(cursor.getColumnIndex("startdate"));
                String endDate = cursor.getString(cursor.getColumnIndex("enddate"));
                int unitId = cursor.getInt(cursor.getColumnIndex("unitid"));

                unitProgressionModel.setSaId(said);
                unitProgressionModel.setUnitno(unitno);
                unitProgressionModel.setSubjectId(subjectId);
                unitProgressionModel.setStartDate(startDate);
                unitProgressionModel.setEndDate(endDate);
                unitProgressionModel.setUnitId(unitId);
                unitProgressionModel.setParentNotification(parentNotification);
                unitProgressionModel.setUnitName(unitName);
                unitProgressionModel.setSubjectName(subjectName);

                return unitProgressionModel;
            }
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Lists one entry per student id with that student's highest acadyrid; an empty table gives an
     * empty list.
     */
    public ArrayList<PromotionDataModel> getAllStudentId() {
        PromotionDataModel promotionDataModel;

        database.beginTransaction();
        // Because of max(), SQLite takes the said column from the row that holds the highest year.
        String selectQuery = "Select id, said, MAX(acadyrid) as acadyrid from student_profile GROUP BY id";
        Cursor cursor = database.rawQuery(selectQuery, null);

        ArrayList<PromotionDataModel> promotionModelList = new ArrayList<>();

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String studentId = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                    int year = cursor.getInt(cursor.getColumnIndex("acadyrid"));

                    promotionDataModel = new PromotionDataModel(studentId, year);
                    promotionModelList.add(promotionDataModel);

                } while (cursor.moveToNext());

            }
        }

        closeCursor(cursor);

        database.setTransactionSuccessful();
        database.endTransaction();

        return promotionModelList;
    }

    /**
     * Saves each student's highest acadyrid into shared preferences under the student id, with the
     * same grouping as getAllStudentId; an empty table saves nothing.
     */
    public void storeMaxAcadIdForEachStudentId() {
        database.beginTransaction();
        String selectQuery = "Select id, said, MAX(acadyrid) as acadyrid from student_profile GROUP BY id";
        Cursor cursor = database.rawQuery(selectQuery, null);

        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                sharedPreferenceManager.saveMaxAcadYearId(String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))),
                        cursor.getInt(cursor.getColumnIndex("acadyrid")));
            } while (cursor.moveToNext());
        }

        closeCursor(cursor);

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * This method is used add/update resource data
     */

    public void addGoalsDownloadData(List<ResourceData> resources, String studentCode) {
        database.beginTransaction();
        for (ResourceData resource : resources) {
            if (goalsDownloadResourceExist(resource.getResourceid(), studentCode)) {
                ContentValues values = ContentValuesMapper.getInstance().toContentValues(resource);
                database.update(TABLE_GOALS_DOWNLOADS, values, "resourceid = ? and student_code = ? ",
                        new String[]{String.valueOf(resource.getResourceid()), studentCode});
            } else {
                ContentValues values = ContentValuesMapper.getInstance().toContentValues(resource);
                values.put("student_code", studentCode);
                database.insert(TABLE_GOALS_DOWNLOADS, null, values);
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Checks whether a row exists for this resource id and student code; a null cursor counts as
     * no row.
     */
    private boolean goalsDownloadResourceExist(int resourceId, String studentCode) {
        Cursor cursor = null;
        boolean isExist = false;
        String selectQuery = "SELECT id FROM " + TABLE_GOALS_DOWNLOADS + " where resourceid = '" + resourceId + "' and student_code = ?";
        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(studentCode)});
        int i = cursor == null ? 0 : cursor.getCount();
        if (i > 0) {
            isExist = true;
        }
        closeCursor(cursor);

        return isExist;
    }


    /**
     * True when any goal resource row exists for this student code, whatever its type or active
     * state.
     */
    public boolean goalsDownloadDataExist(String studentCode) {
        Cursor cursor = null;
        boolean isExist = false;
        String selectQuery = "SELECT id FROM " + TABLE_GOALS_DOWNLOADS + " where student_code = ?";
        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(studentCode)});
        int i = cursor.getCount();
        if (i > 0)
            isExist = true;
        cursor.close();

        return isExist;
    }

    /**
     * is_active has integer affinity, so the text '1' matches rows storing 1; rows come newest
     * inserted first.
     */
    public List<com.garsavex.parentapp.goals.model.ResourceData> getGoalsDownloadData(String studentCode, String type) {
        Cursor cursor = null;
        String selectQuery = "SELECT * FROM " + TABLE_GOALS_DOWNLOADS + " where student_code = ? and type = ? and is_active = '1' order by id desc";
        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(studentCode), String.valueOf(type)});

        List<ResourceData> list = new CursorMapper().toList(cursor, ResourceData.class);
        closeCursor(cursor);
        return list;
    }


    /**
     * Records playback progress for one video of one said, updating the row for the pair when it
     * exists and inserting one otherwise. Removed keys are model fields with no column in the live
     * class table.
     */
    public void addLiveClassProgressData(VideoPlayerModel model, boolean isFromApi, Long duration) {
        DebugLog.log("inside addLiveClassProgressData");
        database.beginTransaction();

        ContentValues values = ContentValuesMapper.getInstance().toContentValues(model);
        values.remove("cookieValue");
        values.remove("videoDate");
        values.remove("completionPercentage");
        values.remove("videoTitle");
        values.remove("mediaUrl");
        values.remove("canMoveForward");
        values.remove("youtubeVideoId");
        values.remove("isVideoSeen");
        values.remove("isTaskCompleted");
        values.remove("isBackPopupEnabled");
        values.remove("isXpCheckpointEnabled");
        values.remove("xpCheckpoints");
        // Both flags are stored as the text "true" or "false"; isVideoSeen is removed above and
        // put back here so its text form is stored.
        values.put("isSynced", String.valueOf(isFromApi));
        values.put("isVideoSeen", String.valueOf(model.isVideoSeen()));
        // duration is a boxed Long and is unboxed here, so it must not be null; a duration of zero
        // or less leaves the stored duration unchanged.
        if (duration > 0)
            values.put("videoDuration", duration.intValue()); //if duration is not less then 0, and greater then 0

        // On update, said and videoId are removed because they are the match key and stay as
        // stored.
        if (liveClassDataExist(model.getSaid(), model.getVideoId())) {
            values.remove("said");
            values.remove("videoId");
            int update = database.update(TABLE_LIVE_CLASS, values, "videoId = ? and said = ? ",
                    new String[]{String.valueOf(model.getVideoId()), String.valueOf(model.getSaid())});
            DebugLog.log("inside addLiveClassProgressData updated = %s", update);
        } else {
            long isInserted = database.insert(TABLE_LIVE_CLASS, null, values);
            DebugLog.log("inside addLiveClassProgressData inserted = %s", isInserted);
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * True when a row exists for this said and videoId pair; a null cursor counts as no row.
     */
    private boolean liveClassDataExist(int said, int videoId) {
        Cursor cursor = null;
        boolean isExist = false;
        String selectQuery = "SELECT id FROM " + TABLE_LIVE_CLASS + " where said = '" + said + "' and videoId = '" + videoId + "'";
        cursor = database.rawQuery(selectQuery, null);
        int i = cursor == null ? 0 : cursor.getCount();
        if (i > 0)
            isExist = true;

        closeCursor(cursor);

        return isExist;
    }

    /**
     * Returns -1 when there is no row or the stored duration is 0; a NULL column also reads back
     * as 0 from getLong, so it gives -1 as well.
     */
    public long getLiveClassVideoDurationById(int videoId, int said) {
        Cursor cursor = null;
        long duration = -1;
        String query = "SELECT videoDuration FROM " + TABLE_LIVE_CLASS + " where said = '" + said + "' and videoId = '" + videoId + "'";
        cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            duration = cursor.getLong(cursor.getColumnIndex("videoDuration"));
        }
        closeCursor(cursor);

        return duration == 0 ? -1 : duration;
    }
    /**
     * Returns 0 when no row exists, so an unknown video reads as not started.
     */
    public long getLiveClassProgressById(int videoId, int said) {
        Cursor cursor = null;
        long watchedTill = 0;
        String selectQuery = "SELECT watchedTill FROM " + TABLE_LIVE_CLASS + " where said = '" + said + "' and videoId = '" + videoId + "'";
        cursor = database.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            watchedTill = cursor.getInt(cursor.getColumnIndex("watchedTill"));
        }
        closeCursor(cursor);

        return watchedTill;
    }

    /**
     * Shared null-tolerant close for the readers whose cursor may never have been assigned.
     */
    private void closeCursor(Cursor cursor) {
        if (cursor != null) cursor.close();
    }

    /**
     * Writes the parent section, the menu items and the menu tiles in three separate transactions,
     * so a failure in one leaves earlier sections written; the menu section feeds both of the last
     * two tables.
     */
    public void addConfigData(ConfigData configData, boolean isNew){
        this.addParentSectionData(configData.getParentSection(), isNew);
        this.addMenuSectionData(configData.getMenuSection(), isNew);
        this.addMenuTilesSectionData(configData.getMenuSection(), isNew);
    }

    /**
     * Runs without an explicit transaction, so each of the three deletes commits on its own.
     */
    public void deleteConfigData(){
        database.delete(TABLE_PARENT_DATA, null, null);
        database.delete(TABLE_MENU_DATA, null, null);
        database.delete(TABLE_MENU_TILES_DATA, null, null);
    }

    /**
     * With isNew the table is cleared first and ends up holding only this config; otherwise tiles
     * are appended to those already stored. getTiles must not be null when parentSection is given,
     * and langUpdated gets true even when no tile was written.
     */
    public void addParentSectionData(ParentSection parentSection, boolean isNew){
        database.beginTransaction();

        if(isNew)
            database.delete(TABLE_PARENT_DATA, null, null);

        if(parentSection != null && !parentSection.getTiles().isEmpty()) {
            for (int i = 0; i < parentSection.getTiles().size(); i++) {

                ContentValues values = new ContentValues();

                values.put("title", parentSection.getTiles().get(i).getTitle());
                values.put("iconUrl", parentSection.getTiles().get(i).getIconUrl());
                values.put("cta", parentSection.getTiles().get(i).getCta());
                values.put("eventName", parentSection.getTiles().get(i).getEventName());
                values.put("deeplink", parentSection.getTiles().get(i).getDeeplink());
                values.put("bgColor", parentSection.getTiles().get(i).getBgColor());
                // ContentValues stores a boolean as the integer 1 or 0.
                values.put("isNewTag", parentSection.getTiles().get(i).isNewTag());
                values.put("formUrl", parentSection.getTiles().get(i).getFormUrl());

                database.insert(TABLE_PARENT_DATA, null, values);

            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();

        _langUpdated.postValue(true);
    }

    /**
     * Returns every stored parent tile in whatever order SQLite returns them.
     */
    public List<TilesContent> getParentSectionData(){

        Cursor cursor;

        String selectQuery = "SELECT * FROM " + TABLE_PARENT_DATA;
        cursor = database.rawQuery(selectQuery, null);

        List<TilesContent> parentSectionData = new CursorMapper().toList(cursor, TilesContent.class);

        closeCursor(cursor);

        return parentSectionData;
    }

    /**
     * Same clear-then-append rule as addParentSectionData, but nothing is posted to langUpdated.
     */
    public void addMenuSectionData(MenuSection menuSection, boolean isNew){
        database.beginTransaction();

        if(isNew)
            database.delete(TABLE_MENU_DATA, null, null);

        if(menuSection != null && !menuSection.getMenuItemsList().isEmpty()){
            for (int i = 0; i < menuSection.getMenuItemsList().size(); i++){

                ContentValues values = new ContentValues();

                MenuListsItem menuListsItem = menuSection.getMenuItemsList().get(i);

                values.put("title", menuListsItem.getTitle());
                values.put("iconUrl", menuListsItem.getIconUrl());
                values.put("cta", menuListsItem.getCta());
                values.put("eventName", menuListsItem.getEventName());

                // A null tag counts as false, so every row stores 0 or 1.
                if(menuListsItem.getShowNewTag() != null && menuListsItem.getShowNewTag())
                    values.put("showNewTag", 1);
                else
                    values.put("showNewTag", 0);

                database.insert(TABLE_MENU_DATA, null, values);
            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();

    }

    /**
     * Returns every stored menu item with no ordering.
     */
    public List<MenuListsItem> getMenuSectionData(){

        List<MenuListsItem> menuSectionData = new ArrayList<>();
        Cursor cursor;

        String selectQuery = "SELECT * FROM " + TABLE_MENU_DATA;
        cursor = database.rawQuery(selectQuery, null);

        menuSectionData = new CursorMapper().toList(cursor, MenuListsItem.class);

        closeCursor(cursor);

        return menuSectionData;
    }

    /**
     * Fills the menu tiles table from the same MenuSection's tiles; getTiles must not be null when
     * menuSection is given.
     */
    public void addMenuTilesSectionData(MenuSection menuSection, boolean isNew){
        database.beginTransaction();

        if(isNew)
            database.delete(TABLE_MENU_TILES_DATA, null, null);

        if(menuSection != null && !menuSection.getTiles().isEmpty()) {
            for (int i = 0; i < menuSection.getTiles().size(); i++) {

                ContentValues values = new ContentValues();

                values.put("title", menuSection.getTiles().get(i).getTitle());
                values.put("iconUrl", menuSection.getTiles().get(i).getIconUrl());
                values.put("cta", menuSection.getTiles().get(i).getCta());
                values.put("eventName", menuSection.getTiles().get(i).getEventName());

                database.insert(TABLE_MENU_TILES_DATA, null, values);
            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();

    }

    /**
     * Returns every stored menu tile with no ordering.
     */
    public List<TilesContent> getMenuTileData(){

        List<TilesContent> menuTileData = new ArrayList<>();

        Cursor cursor;

        String selectQuery = "SELECT * FROM " + TABLE_MENU_TILES_DATA;
        cursor = database.rawQuery(selectQuery, null);

        menuTileData = new CursorMapper().toList(cursor, TilesContent.class);

        closeCursor(cursor);

        return  menuTileData;
    }

    /**
     * Counts the rows of the menu data table; 0 means it is empty, and -1 means the query failed
     * and was logged.
     */
    public int checkIfParentTableIsEmpty(){

        int count = -1;

        try {
            String query = "SELECT count(*) FROM " + TABLE_MENU_DATA;
            Cursor mcursor = database.rawQuery(query, null);
            mcursor.moveToFirst();
            count = mcursor.getInt(0);
            closeCursor(mcursor);
        } catch (Exception e){
            AppLogger.logException(e);
        }

        return count;
    }

    /**
     * Sets the picture URL on every academic-year row of the student, since the match is on id
     * rather than said.
     */
    public void updateStudentProfilePicUrl(String url, String studentId) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("studentProfilePicUrl", url);

        database.update(TABLE_STUDENT_PROFILE, values, "id=?", new String[]{studentId});

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Returns the said of the student's row for the given year as text, or an empty string when
     * there is no such row.
     */
    public String getPromotedYearSaid(String sId, int acadYearId) {

        database.beginTransaction();

        String said = "";
        String query = "Select said from student_profile where id = ? and  acadyrid = " + acadYearId;
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(sId)});



        if(cursor.getCount() > 0 && cursor.moveToFirst()) {
            said = String.valueOf(cursor.getInt(cursor.getColumnIndex("said")));
        }

        closeCursor(cursor);
        database.setTransactionSuccessful();
        database.endTransaction();

        return said;

    }

    /**
     * Reads the brand of every profile row, across all years, and stores a product type in shared
     * preferences: 1 when all are LEAD, 2 when all are PINNACLE, 0 when both appear. For example,
     * two LEAD rows and one PINNACLE row give a set of two values and store 0. An empty table or
     * any other mix leaves the stored type as it was.
     */
    public int getParentProductType() {

        Cursor cursor = null;

        try {
            String query = "SELECT * FROM " + TABLE_STUDENT_PROFILE;
            cursor = database.rawQuery(query, null);

            List<Student> studentProfileList = new CursorMapper().toList(cursor, Student.class);

            List<Integer> values = new ArrayList<>();
            for(Student i : studentProfileList){
                values.add(i.getStudentSchoolBrand());
            }

            // Find distinct values
            Set<Integer> distinctValues = new HashSet<>(values);

            // Check conditions
            if (distinctValues.size() == 1 && distinctValues.contains(SchoolBrand.LEAD.getValues())) {
                SharedPreferenceManager.getInstance().setParentProductType(1);
            } else if (distinctValues.size() == 1 && distinctValues.contains(SchoolBrand.PINNACLE.getValues())) {
                SharedPreferenceManager.getInstance().setParentProductType(2);
            } else if (distinctValues.contains(SchoolBrand.LEAD.getValues()) && distinctValues.contains(SchoolBrand.PINNACLE.getValues())) {
                SharedPreferenceManager.getInstance().setParentProductType(0);
            }
        } catch (Exception e){
            AppLogger.logException(e);

        }finally {
            closeCursor(cursor);
        }

        return 1;
    }

    /**
     * Looks the name up in sqlite_master. It takes the db to use, so the upgrade can call it
     * before the database field is set; a failing query returns false.
     */
    public boolean isTableExists(String tableName, SQLiteDatabase db) {

        try (Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tableName)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * LIMIT 0 returns no rows but the cursor still has the column names, which is enough for
     * getColumnIndex. The check always reads parent_data, and a missing table raises an exception
     * that returns false.
     */
    public boolean isColumnExists(String columnName, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM "+ TABLE_PARENT_DATA + " " + " LIMIT 0", null)) {
            if (cursor != null) {
                if  (cursor.getColumnIndex(columnName) != -1) {
                    return true;
                }
            }
        } catch (Exception Exp) {
            Exp.printStackTrace();
            return false;
        }
        return false;
    }

}
