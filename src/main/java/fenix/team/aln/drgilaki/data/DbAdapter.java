/*
 * Stores course, training and media-file records in a SQLite database that starts as a copy of a
 * prebuilt asset, and reads and updates them through one adapter. Callers construct DbAdapter and
 * call open() before anything else, because every query and update goes through the mDB handle
 * that open() sets; until then mDB is null and any call throws a NullPointerException. Most
 * methods work on the files table, where the status column drives two things: the download queue
 * picks status 0 rows, and the player and list queries return only status 2 rows. The nested
 * helper holds the database path, copies the asset and closes both database handles.
 */
package fenix.team.aln.drgilaki.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import fenix.team.aln.drgilaki.ser.Obj_Course;
import fenix.team.aln.drgilaki.ser.Obj_File;
import fenix.team.aln.drgilaki.ser.Obj_train;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DbAdapter {
    /**
     * Used for the database file name, the asset name that copyDataBase reads, and the name passed
     * to deleteDatabase, so all three must match.
     */
    private static final String DATABASE_NAME = "drgilaki";
    /**
     * The helper compares this with the stored schema version; its onCreate and onUpgrade are
     * empty, so raising this number changes no tables.
     */
    private static final int DATABASE_VERSION = 1;
    private SQLiteDatabase mDB;
    /**
     * Both constants begin with a space so they can be added straight after a column name in an
     * ORDER BY string.
     */
    public static final String SORT_ASC = " ASC";
    public static final String SORT_DESC = " DESC";
    /**
     * Owns the path, the asset copy and closing; mDB is a handle obtained from this helper.
     */
    private HandlerCRUD mDbHelper;

    private Context mCtx;
    /**
     * Static and empty until the first HandlerCRUD is constructed; checkDataBase, copyDataBase and
     * openDataBase all build their paths from it.
     */
    private static String DB_PATH = "";

    public DbAdapter(Context ctx) {
        this.mCtx = ctx;
        mDbHelper = new HandlerCRUD(mCtx);
    }

    /**
     * Turns an IOException from the asset copy into an Error, so callers that catch only
     * SQLException or Exception do not catch a failed copy.
     */
    public DbAdapter createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            Log.e("database", mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public void deleteDb() {
        // Deletes the database file itself; the next open() finds no file and copies the asset
        // again.
        mCtx.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Copies the asset first when no database exists yet, so a screen that opens the database
     * before the course page finds its tables.
     */
    public DbAdapter open() throws SQLException {
        try {
            // Copying has to happen before either open, or openDataBase would create an empty file
            // and the asset would never be copied.
            createDatabase();
            // Opens the file directly once and then closes it, so the only handle left is the one
            // getReadableDatabase returns below.
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDB = mDbHelper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            Log.e("dbOpen", "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    public void close() {
        mDbHelper.close();
    }

    /**
     * The table name is added straight into the SQL, so it must be a real table name. The second
     * statement resets the AUTOINCREMENT counter so new rows get _id 1 again, and it needs the
     * sqlite_sequence table, which SQLite creates only after some table has used AUTOINCREMENT.
     */
    public void DELETE_ALL_DATA_TABLE(String TABLE_NAME) {
        mDB.execSQL("delete from " + TABLE_NAME);
        mDB.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = ?", new Object[]{TABLE_NAME});
    }

    /**
     * Returns the course_id of the first row with this id_file, or 0 when no row matches.
     */
    public int Select_Id_Course(int id_file) {
        int result = 0;
        Cursor cursor = mDB.query("files", null, "id_file=?", new String[]{String.valueOf(id_file)}, null, null, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {

            result = cursor.getInt(cursor.getColumnIndex("course_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Returns every voice file of one course with status 2, ordered by sort. Because course_id is
     * fixed, only sort sets the order; for example, sort values 3, 1 and 2 come back as 1, 2, 3.
     * The int course_id is joined into the SQL text and not passed as an argument.
     */
    public List<Obj_File> Select_Player_List(String user_id, int course_id) {

        List<Obj_File> lstuserms = new ArrayList<Obj_File>();
        String Query = "SELECT * FROM files WHERE files.status = 2 AND files.type = 'voice' AND files.course_id = "+course_id+" order by course_id ASC, sort ASC";
        Cursor cursor = mDB.rawQuery(Query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Obj_File clsOrde = new Obj_File();

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setLink(cursor.getString(cursor.getColumnIndex("link")));
            clsOrde.setIs_free(cursor.getInt(cursor.getColumnIndex("is_free")));
            clsOrde.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setId_train(cursor.getInt(cursor.getColumnIndex("training_id")));
            clsOrde.setName_course(cursor.getString(cursor.getColumnIndex("course_name")));
            clsOrde.setName_train(cursor.getString(cursor.getColumnIndex("training_name")));
            clsOrde.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            clsOrde.setCourse_img(cursor.getString(cursor.getColumnIndex("course_img")));
            cursor.moveToNext();
            // Always true because clsOrde was just created, so every row is added to the list.
            if (clsOrde != null) {

                lstuserms.add(clsOrde);
            }
        }

        cursor.close();
        return lstuserms;
    }

    /**
     * Matches on the token column and returns the row's _id, not id_file, which most other methods
     * use as the key. The result is 0 when no row matches.
     */
    public int getIdFileMediaByLink(String linkfile) {
        int idfilenew = 0;
        Cursor cursor = mDB.query("files", null, "token=?", new String[]{linkfile}, null, null, null);
        cursor.moveToFirst();
        if(cursor.getCount()<=0){
            cursor.close();
            return 0;
        }
        if (!cursor.isAfterLast()) {
            idfilenew = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return idfilenew;
    }

    /**
     * True when at least one course row has this id_course; the cursor is only counted, never
     * read.
     */
    public boolean getExistedCourse(int id_course) {
        Cursor cursor = mDB.query("course", null, "id_course=?", new String[]{String.valueOf(id_course)}, null, null, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails. Nothing checks
     * for duplicates first, so callers use getExistedCourse before calling it.
     */
    public long INSERT_Course(Par_Course ser_object) {

        ContentValues initialValues = new ContentValues();

        initialValues.put("id_course", ser_object.getId());
        initialValues.put("name", ser_object.getName());
        initialValues.put("description", ser_object.getDescription());
        initialValues.put("price", ser_object.getPrice());
        initialValues.put("file_count", ser_object.getFileCount());
        initialValues.put("training_id", ser_object.getId_training());
        initialValues.put("training_name", ser_object.getId_training());
        initialValues.put("img", ser_object.getImg());

        return mDB.insert("course", null, initialValues);

    }

    /**
     * Same check as getExistedCourse, but against id_training in the train table.
     */
    public boolean getExistedTraining(int id_training) {
        Cursor cursor = mDB.query("train", null, "id_training=?", new String[]{String.valueOf(id_training)}, null, null, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return true;
        }
        return false;
    }

    public long INSERT_Training(Par_Training ser_object) {

        ContentValues initialValues = new ContentValues();

        initialValues.put("id_training", ser_object.getId());
        initialValues.put("name", ser_object.getName());
        initialValues.put("description", ser_object.getDescription());
        initialValues.put("price", ser_object.getPrice());
        initialValues.put("img", ser_object.getImg());
        initialValues.put("count_course", ser_object.getCountCourse());
        return mDB.insert("train", null, initialValues);

    }

    /**
     * Copies every field of the Obj_File into one files row, including the course and training
     * names and images. The list queries below group on those stored names, so one row carries
     * both file data and its parent data. Returns the new row id, or -1 on failure.
     */
    public long INSERT_Files(Obj_File ser_object) {

        ContentValues initialValues = new ContentValues();

        initialValues.put("id_file", ser_object.getId());
        initialValues.put("name", ser_object.getName());
        initialValues.put("type", ser_object.getType());
        initialValues.put("time", ser_object.getTime());
        initialValues.put("link", ser_object.getLink());
        initialValues.put("is_free", ser_object.getIs_free());
        initialValues.put("sort", ser_object.getSort());
        initialValues.put("size", ser_object.getSize());
        initialValues.put("token", ser_object.getToken());
        initialValues.put("course_id", ser_object.getId_course());
        initialValues.put("course_name", ser_object.getName_course());
        initialValues.put("training_id", ser_object.getId_train());
        initialValues.put("training_name", ser_object.getName_train());
        initialValues.put("status", ser_object.getStatus());
        initialValues.put("course_description", ser_object.getDescription_course());
        initialValues.put("training_img", ser_object.getImg_train());
        initialValues.put("course_img", ser_object.getCourse_img());
        initialValues.put("count_course_file", ser_object.getCount_course_file());
        return mDB.insert("files", null, initialValues);
    }

    /**
     * Sets the status of every row whose token equals linkParam and returns how many rows changed;
     * 0 means the token was not found.
     */
    public long UPDATE_STATUS_DOWNLOAD(String linkParam, int status) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("status", status);

        return mDB.update("files", initialValues, "token =?", new String[]{String.valueOf(linkParam)});

    }

    public void DELETE_BYID_File(int idParam) {

        mDB.delete("files", "id_file =?", new String[]{String.valueOf(idParam)});
    }


    /**
     * Deletes by id_file exactly as DELETE_BYID_File does.
     */
    public void DELETE_BYID_DOWNLOAD(int idParam) {

        mDB.delete("files", "id_file =?", new String[]{String.valueOf(idParam)});
    }

    /**
     * Returns the voice file with the lowest sort in the course among status 2 rows; LIMIT 1 is
     * added to the ORDER BY string because query() has no other place for it here. When no row
     * matches, the Obj_File comes back with no setter called, so callers cannot tell "not found"
     * apart from a record unless they check its fields.
     */
    public Obj_File Select_Item_Play_File(int course_id_param) {
        Obj_File clsOrde = new Obj_File();

        Cursor cursor = mDB.query("files", null, "status=? AND type='voice' AND course_id = ?", new String[]{String.valueOf(2), String.valueOf(course_id_param)}, null, null, "course_id ASC, sort ASC LIMIT 1");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setLink(cursor.getString(cursor.getColumnIndex("link")));
            clsOrde.setIs_free(cursor.getInt(cursor.getColumnIndex("is_free")));
            clsOrde.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setId_train(cursor.getInt(cursor.getColumnIndex("training_id")));
            clsOrde.setName_course(cursor.getString(cursor.getColumnIndex("course_name")));
            clsOrde.setName_train(cursor.getString(cursor.getColumnIndex("training_name")));
            clsOrde.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

            cursor.moveToNext();
            // Always true, so the loop always ends after the first row; LIMIT 1 already keeps the
            // cursor to a single row.
            if (clsOrde != null) {

                break;
            }
        }
        cursor.close();
        return clsOrde;
    }

    /**
     * Looks up one file by id_file. Unlike the player queries it ignores status and type, and it
     * returns an unfilled Obj_File when the id is missing.
     */
    public Obj_File SELECT_ITEM_DOWNLOAD(int idDownloadPram) {
        Obj_File clsOrde = new Obj_File();

        Cursor cursor = mDB.query("files", null, "id_file=?", new String[]{String.valueOf(idDownloadPram)}, null, null, "id_file ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setLink(cursor.getString(cursor.getColumnIndex("link")));
            clsOrde.setIs_free(cursor.getInt(cursor.getColumnIndex("is_free")));
            clsOrde.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setId_train(cursor.getInt(cursor.getColumnIndex("training_id")));
            clsOrde.setName_course(cursor.getString(cursor.getColumnIndex("course_name")));
            clsOrde.setName_train(cursor.getString(cursor.getColumnIndex("training_name")));
            clsOrde.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            cursor.moveToNext();
            if (clsOrde != null) {

                break;
            }
        }
        cursor.close();
        return clsOrde;
    }

    /**
     * Returns the id_file of the status 2 voice file with the smallest sort strictly greater than
     * the given sort, or 0 when there is none. Example: sorts 1, 2, 5 and a current sort of 2 give
     * the file with sort 5. A file with the same sort as the current one is skipped by the strict
     * comparison. The idcurrent argument plays no part in the query.
     */
    public int Player_NextFile(int idcurrent, int sort, int course_id) {
        int idfilenew = 0;
        String Query = "select id_file from files where sort > ? and status=2 and type='voice' and course_id = ? order by sort asc limit 1";
        Cursor cursor = mDB.rawQuery(Query, new String[]{String.valueOf(sort),String.valueOf(course_id)});
        cursor.moveToFirst();
        // With LIMIT 1 this loop runs at most once, so idfilenew stays 0 when the cursor is empty.
        while (!cursor.isAfterLast()) {
            idfilenew = cursor.getInt(cursor.getColumnIndex("id_file"));

            cursor.moveToNext();

        }
        cursor.close();
        return idfilenew;
    }

    /**
     * Mirrors Player_NextFile in the other direction: the largest sort strictly less than the
     * given one. With sorts 1, 2, 5 and a current sort of 5 it returns the file with sort 2, and
     * with a current sort of 1 it returns 0.
     */
    public int Player_BeforeFile(int idcurrent, int sort, int course_id) {
        int idfilenew = 0;
        String Query = "select id_file from files where sort < ? and status=2 and type='voice' and course_id = ? order by sort desc limit 1";
        Cursor cursor = mDB.rawQuery(Query, new String[]{String.valueOf(sort),String.valueOf(course_id)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            idfilenew = cursor.getInt(cursor.getColumnIndex("id_file"));

            cursor.moveToNext();

        }
        cursor.close();
        return idfilenew;
    }


    /**
     * Orders by sort DESC with LIMIT 1, so it returns the last status 2 voice file of the course,
     * the one with the highest sort. When nothing matches it returns an unfilled Obj_File.
     */
    public Obj_File Select_Item_Play_File_ASC(int course_id_param) {
        Obj_File clsOrde = new Obj_File();

        Cursor cursor = mDB.query("files", null, "status=? AND course_id=? AND type='voice'", new String[]{String.valueOf(2), String.valueOf(course_id_param)}, null, null, "course_id ASC, sort DESC LIMIT 1");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setLink(cursor.getString(cursor.getColumnIndex("link")));
            clsOrde.setIs_free(cursor.getInt(cursor.getColumnIndex("is_free")));
            clsOrde.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setId_train(cursor.getInt(cursor.getColumnIndex("training_id")));
            clsOrde.setName_course(cursor.getString(cursor.getColumnIndex("course_name")));
            clsOrde.setName_train(cursor.getString(cursor.getColumnIndex("training_name")));
            clsOrde.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            cursor.moveToNext();
            if (clsOrde != null) {
                break;
            }
        }
        cursor.close();
        return clsOrde;
    }

    /**
     * True when any row has status 0. LIMIT 1 keeps the count at 0 or 1, which is all the check
     * needs.
     */
    public boolean COUNT_ITEM_DOWNLOAD() {
        Cursor cursor = mDB.query("files", null, "status=?", new String[]{"0"}, null, null, "id_file ASC LIMIT 1");
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns every file whose status differs from statusPram, in id_file order. Only status is
     * filtered, so rows of all types and courses are included. The user_id argument plays no part
     * in the query.
     */
    public List<Obj_File> SELECT_LISTDOWNLOAD_NOT_STATUS(int user_id, int statusPram) {

        List<Obj_File> lstuserms = new ArrayList<Obj_File>();
        Cursor cursor = mDB.query("files", null, "status!=? ", new String[]{String.valueOf(statusPram)}, null, null, "id_file ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Obj_File clsOrde = new Obj_File();

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setLink(cursor.getString(cursor.getColumnIndex("link")));
            clsOrde.setIs_free(cursor.getInt(cursor.getColumnIndex("is_free")));
            clsOrde.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setId_train(cursor.getInt(cursor.getColumnIndex("training_id")));
            clsOrde.setName_course(cursor.getString(cursor.getColumnIndex("course_name")));
            clsOrde.setName_train(cursor.getString(cursor.getColumnIndex("training_name")));
            clsOrde.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

            cursor.moveToNext();
            if (clsOrde != null) {
                lstuserms.add(clsOrde);
            }
        }
        cursor.close();
        return lstuserms;
    }

    /**
     * Same as UPDATE_STATUS_DOWNLOAD but keyed on id_file; it returns the number of rows changed.
     */
    public long UPDATE_STATUS_DOWNLOAD_BY_ID(int idpram, int status) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("status", status);

        return mDB.update("files", initialValues, "id_file =?", new String[]{String.valueOf(idpram)});

    }

    /**
     * Moves every row with statusStart to statusEnd in a single update. For example, (1, 0) puts
     * all status 1 rows back to status 0, where COUNT_ITEM_DOWNLOAD and
     * SELECT_ITEM_DOWNLOAD_RANDOM will find them again. Returns the number of rows changed.
     */
    public long UPDATE_STATUS_DOWNLOAD_BY_STATUS(int statusStart, int statusEnd) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("status", statusEnd);

        return mDB.update("files", initialValues, "status =?", new String[]{String.valueOf(statusStart)});

    }

    /**
     * Despite its name, this is fully determined: it returns the status 0 row with the lowest
     * id_file, the same row whose existence COUNT_ITEM_DOWNLOAD reports. If no row has status 0,
     * it returns an unfilled Obj_File.
     */
    public Obj_File SELECT_ITEM_DOWNLOAD_RANDOM() {
        Obj_File clsOrde = new Obj_File();

        Cursor cursor = mDB.query("files", null, "status=?", new String[]{"0"}, null, null, "id_file ASC LIMIT 1");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setLink(cursor.getString(cursor.getColumnIndex("link")));
            clsOrde.setIs_free(cursor.getInt(cursor.getColumnIndex("is_free")));
            clsOrde.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setId_train(cursor.getInt(cursor.getColumnIndex("training_id")));
            clsOrde.setName_course(cursor.getString(cursor.getColumnIndex("course_name")));
            clsOrde.setName_train(cursor.getString(cursor.getColumnIndex("training_name")));
            clsOrde.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            cursor.moveToNext();
            if (clsOrde != null) {
                break;
            }
        }
        cursor.close();
        return clsOrde;
    }

    public List<Obj_File> SELECT_LISTMEDIA() {

        List<Obj_File> lstuserms = new ArrayList<Obj_File>();
        // The inner join leaves out files whose course_id has no row in course. Rows come newest
        // _id first.
        String Query = "SELECT f.* , c.name as course_name FROM files f INNER JOIN course c on f.course_id = c.id_course order by _id DESC";
        Cursor cursor = mDB.rawQuery(Query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Obj_File clsOrde = new Obj_File();
            // Only token, status and id_file are filled in; the other fields of each Obj_File are
            // left unset.
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));

            cursor.moveToNext();
            if (clsOrde != null) {
                lstuserms.add(clsOrde);
            }
        }
        cursor.close();
        return lstuserms;
    }

    public List<Obj_train> SELECT_LISTTrain() {

        List<Obj_train> lstuserms = new ArrayList<Obj_train>();
        // Groups status 2 files by training_name, so each training appears once. The columns that
        // are not grouped take their values from one row of the group, which SQLite chooses, so
        // course_id and count_course_file come from just one of that training's files.
        Cursor cursor = mDB.query("files", new String[]{"training_name", "training_id", "count_course_file", "course_id", "training_img"}, "status=?  ", new String[]{"2"}, "training_name", "training_name > 1", "id_file ASC");

        cursor.moveToFirst();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Obj_train clsOrde = new Obj_train();

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("training_id")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("training_name")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setImg(cursor.getString(cursor.getColumnIndex("training_img")));
            clsOrde.setCountCourse(cursor.getInt(cursor.getColumnIndex("count_course_file")));

            cursor.moveToNext();
            if (clsOrde != null) {
                lstuserms.add(clsOrde);
            }
        }
        cursor.close();
        return lstuserms;
    }

    /**
     * Gives one entry per course_name among the status 2 files of one training; the description
     * and image come from one row of each group.
     */
    public List<Obj_Course> SELECT_LISTCourse(int id_train) {
        List<Obj_Course> lstuserms = new ArrayList<Obj_Course>();
        Cursor cursor = mDB.query("files", new String[]{"course_name", "course_id", "course_img", "type", "size", "course_description"}, "status=? AND training_id=?", new String[]{"2", String.valueOf(id_train)}, "course_name", null, "id_file ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // Only id, name, description and image are set; type and size are selected but never
            // read.
            Obj_Course clsOrde = new Obj_Course();
            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("course_name")));
            clsOrde.setDescription(cursor.getString(cursor.getColumnIndex("course_description")));
            clsOrde.setImg(cursor.getString(cursor.getColumnIndex("course_img")));
            cursor.moveToNext();
            if (clsOrde != null) {
                lstuserms.add(clsOrde);
            }
        }
        cursor.close();
        return lstuserms;
    }

    /**
     * Grouping by name collapses files that share a name within the course into one entry, so the
     * list has one item per distinct name of the given type.
     */
    public List<Obj_File> SELECT_LISTFile_Type(int id_course, String type) {
        List<Obj_File> lstuserms = new ArrayList<Obj_File>();
        Cursor cursor = mDB.query("files", new String[]{"name", "id_file", "type", "size", "token", "time", "course_id"}, "status=? AND type=? AND course_id=?", new String[]{"2", type, String.valueOf(id_course)}, "name", null, "id_file ASC");
        cursor.moveToFirst();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Obj_File clsOrde = new Obj_File();

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            cursor.moveToNext();
            if (clsOrde != null) {
                lstuserms.add(clsOrde);
            }
        }
        cursor.close();
        return lstuserms;
    }

    /**
     * Same as SELECT_LISTFile_Type without the type filter, so a name shared by files of different
     * types also appears only once.
     */
    public List<Obj_File> SELECT_LISTFile(int id_course) {
        List<Obj_File> lstuserms = new ArrayList<Obj_File>();
        Cursor cursor = mDB.query("files", new String[]{"name", "id_file", "token", "time", "course_id", "type", "size"}, "status=? AND course_id=?", new String[]{"2", String.valueOf(id_course)}, "name", null, "id_file ASC");
        cursor.moveToFirst();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Obj_File clsOrde = new Obj_File();

            clsOrde.setId(cursor.getInt(cursor.getColumnIndex("id_file")));
            clsOrde.setName(cursor.getString(cursor.getColumnIndex("name")));
            clsOrde.setToken(cursor.getString(cursor.getColumnIndex("token")));
            clsOrde.setTime(cursor.getString(cursor.getColumnIndex("time")));
            clsOrde.setId_course(cursor.getInt(cursor.getColumnIndex("course_id")));
            clsOrde.setType(cursor.getString(cursor.getColumnIndex("type")));
            clsOrde.setSize(cursor.getString(cursor.getColumnIndex("size")));
            cursor.moveToNext();
            if (clsOrde != null) {
                lstuserms.add(clsOrde);
            }
        }
        cursor.close();
        return lstuserms;
    }

    /**
     * Extends SQLiteOpenHelper only for its file handling and handle management; the schema comes
     * from the copied asset, not from onCreate.
     */
    private static class HandlerCRUD extends SQLiteOpenHelper {

        /**
         * Set by openDataBase. close() shuts it as well as the helper's own handle, so both are
         * released together.
         */
        private SQLiteDatabase DB;

        Context contInst;

        public HandlerCRUD(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            contInst = context;

            // The app-private databases directory, the same one the helper uses for
            // DATABASE_NAME.
            DB_PATH = contInst.getDatabasePath(DATABASE_NAME).getParent() + "/";

        }

        /**
         * Copies the asset only when no file exists at DB_PATH + DATABASE_NAME, so an installed
         * database and its rows are never overwritten. Deleting the file with deleteDb makes the
         * next call copy the asset again.
         */
        public void createDataBase() throws IOException {
            boolean mDataBaseExist = checkDataBase();
            if (!mDataBaseExist) {
                // Opening through the helper creates an empty database file and its directory;
                // closing it frees that file before copyDataBase writes over it.
                this.getReadableDatabase();
                this.close();
                copyDataBase();
                Log.e("database", "createDatabase database created");
            }
        }

        /**
         * Only checks that the file exists, so an empty or partly written file still counts as
         * present.
         */
        private boolean checkDataBase() {
            File dbFile = new File(DB_PATH + DATABASE_NAME);
            return dbFile.exists();
        }

        // Copies the prebuilt database from the assets over the local database file. A failed copy
        // is removed, so the next start copies again, and the failure goes on to createDataBase.
        private void copyDataBase() throws IOException {
            Log.i("Database", "New database is being copied to device!");
            // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop
            // below.
            byte[] buffer = new byte[1024];
            OutputStream myOutput = null;
            int length;
            InputStream myInput = null;
            try {
                // The asset must have exactly the same name as DATABASE_NAME; if it is missing,
                // the IOException is handled by the catch block below.
                myInput = contInst.getAssets().open(DATABASE_NAME);

                myOutput = new FileOutputStream(DB_PATH + DATABASE_NAME);
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.close();
                myOutput.flush();
                myInput.close();
                Log.i("Database", "New database has been copied to device!");
            } catch (IOException e) {
                e.printStackTrace();
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
                // Removes the partly written file so checkDataBase reports it as missing and the
                // copy runs again on the next open.
                new File(DB_PATH + DATABASE_NAME).delete();
                throw e;
            }
        }

        public boolean openDataBase() throws SQLException {
            String mPath = DB_PATH + DATABASE_NAME;
            // CREATE_IF_NECESSARY makes an empty database if the file is missing, so this call
            // succeeds even when no copy has taken place.
            DB = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
            return DB != null;
        }

        @Override
        public synchronized void close() {
            if (DB != null)
                DB.close();
            super.close();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
