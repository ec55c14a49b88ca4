/*
 * Wraps the question bank and the exam records, which are kept together in one SQLite file,
 * dt.data, in the app's files directory. prepareDatabase builds that file once by joining the
 * bundled asset parts. It then opens the file read-write into the database field, which every
 * query and update uses, so it must run first. Practice screens read the question table by
 * chapter, by order, by random pick, or by error or favorite flags. An exam is one exam row plus
 * one exam_items row per question, and the methods below create, answer, time and close them.
 * Query methods return open Cursors for the caller to close.
 */
package com.telberio.tool.drive_test.support;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.telberio.tool.drive_test.R;
import com.telberio.tool.drive_test.model.Question;

import java.io.FileOutputStream;
import java.io.InputStream;

public final class ExamDatabase extends SQLiteOpenHelper {
    /**
     * Used to locate dt.data and to read the two strings that choose a practice mode in
     * getNextQuestion.
     */
    private final Context context;
    /**
     * Null until prepareDatabase runs; query and update methods use it without a check, and close
     * closes it.
     */
    private SQLiteDatabase database;

    public ExamDatabase(final Context context) {
        this(context, "dt.data");
    }

    private ExamDatabase(final Context context, final String databaseName) {
        // Schema version 2 is passed, but onCreate and onUpgrade are empty and this class opens
        // the file directly rather than through the helper's getters.
        super(context, databaseName, null, 2);
        this.context = context;
    }

    /**
     * Reports whether dt.data opens as a database: a missing or unreadable file makes openDatabase
     * throw SQLiteException, which yields false, and a successful open is closed at once because
     * only the check is needed.
     */
    private boolean databaseExists() {
        SQLiteDatabase db = null;
        try {
            // make sure absolute path is used.
            final String fileName = this.context.getFileStreamPath("dt.data").getPath();
            db = SQLiteDatabase.openDatabase(fileName, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException ex) {
            return false;
        }
        if (db != null) {
            db.close();
            return true;
        }
        return false;
    }

    public final Cursor getUnansweredItem(final int examId) {
        // aned<1 picks items still at the 0 written by insertExamItem; ordering by no with limit 1
        // returns the lowest-numbered unanswered item, or an empty cursor once every item is
        // answered.
        final String selectQuery = "select * from exam_items where exam_id= ? AND aned<1 ";
        final String[] selectArgs = {
            String.valueOf(examId)
        };
        final String end = " order by no asc limit 1";
        return this.database.rawQuery(selectQuery + end, selectArgs);
    }

    public final Cursor getRandomQuestions(final int type, final int size) {
        // The limit is bound as a string parameter; the cursor holds at most size random rows of
        // the type, fewer if the type has fewer.
        final String selectQuery = "select * from question where type= ? order by RANDOM() limit ?";
        final String[] selectArgs = {
            String.valueOf(type), String.valueOf(size)
        };
        return this.database.rawQuery(selectQuery, selectArgs);
    }

    public final Cursor getBiaozhi(final String id) {
        final String selectQuery = "select * from biaozhi where id= ? limit 1";
        final String[] selectArgs = {
            id
        };
        return this.database.rawQuery(selectQuery, selectArgs);
    }

    /**
     * Returns a one-row count cursor: mode 0 counts all questions in the chapter, 1 only those
     * with error=1, 2 only favorite=1; any other mode returns null, so callers must check.
     */
    public final Cursor countQuestions(final String chapterName, final int mode) {
        Cursor cur = null;
        final String[] selectArgs = {
            String.valueOf(chapterName)
        };
        if (mode == 0) {
            cur = this.database.rawQuery("select count(*) from question where chap_name=? ", selectArgs);
        } else if (mode == 1) {
            final String selectQuery = "select count(*) from question where chap_name=? and error=1";
            cur = this.database.rawQuery(selectQuery, selectArgs);
        } else if (mode == 2) {
            final String selectQuery = "select count(*) from question where chap_name=? and favorite=1";
            cur = this.database.rawQuery(selectQuery, selectArgs);
        }
        return cur;
    }

    /**
     * Picks one question after lastId. The two practice strings from resources override chapter
     * filtering: order returns the row with the next id above lastId, and random returns any row
     * except lastId. Any other name is treated as a chapter and filtered by mode, as in
     * countQuestions. An empty cursor means no further question.
     */
    public final Cursor getNextQuestion(final String chapterName, final String lastId, final int mode) {
        Cursor cur = null;
        String selectQuery = "";
        final String[] selectArgs;
        if (chapterName.equals(this.context.getString(R.string.practice_by_order))) {
            selectQuery = "select * from Question where id > ? order by id ASC limit 1";
            selectArgs = new String[] {
                lastId
            };
        } else if (chapterName.equals(this.context.getString(R.string.practice_by_random))) {
            selectQuery = "select * from Question where id != ? order by Random() limit 1";
            selectArgs = new String[] {
                lastId
            };
        } else {
            // Chapter name comes first to match the placeholder order shared by all three chapter
            // queries.
            selectArgs = new String[] {
                chapterName, lastId
            };
            if (mode == 0) {
                selectQuery = "select * from Question where chap_name=? and id > ? order by id ASC limit 1";
            } else if (mode == 1) {
                selectQuery = "select * from Question where chap_name=? and id > ? and error=1 order by id ASC limit 1";
            } else if (mode == 2) {
                selectQuery = "select * from Question where chap_name=? and id > ? and favorite = 1 order by id ASC limit 1";
            }
        }
        // an unknown mode selects no query and yields null
        if (selectQuery.length() > 0) {
            cur = this.database.rawQuery(selectQuery, selectArgs);
        }
        return cur;
    }

    /**
     * Builds dt.data only when it does not already open, so answers and exam rows stored in an
     * existing file survive restarts, then opens it read-write.
     */
    public final void prepareDatabase() {
        if (!databaseExists()) {
            try {
                final FileOutputStream os = this.context.openFileOutput("dt.data", Context.MODE_PRIVATE);
                // Assets 1.spt through 20.spt are written back to back in numeric order, so that
                // order defines the bytes of the resulting file.
                for (int i = 1; i < 21; ++i) {
                    final String fileName = i + ".spt";
                    final AssetManager am = this.context.getResources().getAssets();
                    final InputStream is = am.open(fileName);
                    int size = 0;
                    try {
                        // available() only sizes the buffer; if it fails or reports 0 the buffer
                        // is still 1024 bytes, and the read loop copies the whole asset either
                        // way.
                        size = is.available();
                    } catch (Exception ex) {
                    }
                    final byte[] buffer = new byte[Math.max(size, 1024)];
                    int count;
                    while ((count = is.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                    }
                    is.close();
                }
                os.close();
            } catch (Exception ex3) {
                ex3.printStackTrace();
                // a part-written file would open as the database on every later start
                this.context.deleteFile("dt.data");
            }
        }
        final String fileName2 = this.context.getFileStreamPath("dt.data").getPath();
        // Opened without a create flag, so dt.data must exist here; if the copy failed and the
        // file was deleted, this call throws.
        database = SQLiteDatabase.openDatabase(fileName2, null, SQLiteDatabase.OPEN_READWRITE);
    }

    // 保存考试中某一题的作答状态（exam_items表格）及剩余时间（exam表格）。
    public final void saveExamProgress(final int examId, final int itemId, final int aned, final int secondsLeft) {
        final ContentValues cv = new ContentValues();
        // aned 0 means there is no answer to record, so only the exam time is written; for example
        // saveExamProgress(3, 17, 0, 1200) sets time 1200 on exam 3 and leaves item 17 untouched.
        if (aned != 0) {
            cv.put("aned", aned);
            final String updateClause = "id=?";
            final String[] updateArgs = {
                String.valueOf(itemId)
            };
            database.update("exam_items", cv, updateClause, updateArgs);
            // Cleared so aned does not leak into the exam update that reuses cv.
            cv.clear();
        }
        cv.put("time", secondsLeft);
        final String updateClause = "id=?";
        final String[] updateArgs = {
            String.valueOf(examId)
        };
        database.update("exam", cv, updateClause, updateArgs);
        cv.clear();
    }

    // 设置question表格中的相应item的值。
    public final void updateQuestionField(final int questionId, final String fieldName, final int value) {
        final ContentValues cv = new ContentValues();
        // fieldName is used directly as the column name, so it must be a real column of question,
        // such as the error or favorite flags read elsewhere here.
        cv.put(fieldName, value);
        final String updateClause = "id=?";
        final String[] updateArgs = {
            String.valueOf(questionId)
        };
        database.update("question", cv, updateClause, updateArgs);
        cv.clear();
    }

    // 在exam_items表格中新加入一个项目。
    public final void insertExamItem(final int examId, final int itemNumber, final Question q) {
        final ContentValues cv = new ContentValues();
        cv.put("exam_id", examId);
        cv.put("question_id", q.getId());
        // The question's correct answer is copied into the item, itemNumber becomes no, the order
        // the item queries sort by, and aned starts at 0, which getUnansweredItem selects.
        cv.put("an", q.getAnswerTrue());
        cv.put("no", itemNumber);
        cv.put("aned", 0);
        cv.put("rs", 0);
        database.insert("exam_items", null, cv);
        cv.clear();
    }

    public final Cursor getChapterNames() {
        return database.rawQuery("select distinct chap_name from Question", null);
    }

    public final Cursor getNextExamItem(final int examId, final int lastItemId) {
        // Returns the item with the lowest no among this exam's items whose id is above
        // lastItemId; an empty cursor ends the walk.
        final String selectQuery = "select * from exam_items where id > ? and exam_id = ? ";
        final String[] selectArgs = {
            String.valueOf(lastItemId), String.valueOf(examId)
        };
        final String end = "order by no limit 1";
        return this.database.rawQuery(selectQuery + end, selectArgs);
    }

    public final Cursor getMijiById(final String id) {
        return this.database.rawQuery("select * from miji where id= ? limit 1", new String[] {
            id
        });
    }

    /**
     * The caller chooses the id; a new exam starts open (closed 0) with time 2700, the column
     * saveExamProgress later overwrites with the seconds left.
     */
    public final void insertExam(final int id) {
        final ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("closed", 0);
        cv.put("time", 2700);
        database.insert("exam", null, cv);
        cv.clear();
    }

    public final Cursor getAllBiaozhi() {
        return this.database.rawQuery("select * from Biaozhi", null);
    }

    public final Cursor getQuestionById(final String questionId) {
        final String selectQuery = "select * from question where id= ? limit 1";
        final String[] selectArgs = {
            questionId
        };
        return this.database.rawQuery(selectQuery, selectArgs);
    }

    public final void closeExam(final int examId) {
        final ContentValues cv = new ContentValues();
        // closed 1 removes the exam from getOpenExam results.
        cv.put("closed", 1);
        final String updateClause = "id=?";
        final String[] updateArgs = {
            String.valueOf(examId)
        };
        database.update("exam", cv, updateClause, updateArgs);
        cv.clear();
    }

    @Override
    public final void close() {
        // Guarded because the field stays null if prepareDatabase never ran.
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    public final Cursor getAllMiji() {
        return this.database.rawQuery("select * from miji", null);
    }

    // 按id取得一次考试的记录。
    public final Cursor getExamById(final int id) {
        final String selectQuery = "select * from exam where id= ? limit 1";
        final String[] selectArgs = {
            String.valueOf(id)
        };
        return this.database.rawQuery(selectQuery, selectArgs);
    }

    public final Cursor getOpenExam() {
        // Only exams with closed 0 and a positive id qualify, and the one with the lowest id is
        // returned.
        final String selectQuery = "select * from exam where closed= ? and id > 0 order by id asc limit 1";
        final String[] selectArgs = {
            "0"
        };
        return this.database.rawQuery(selectQuery, selectArgs);
    }

    public final Cursor getExamItems(final int examId) {
        final String selectQuery = "select * from exam_items where exam_id= ?";
        final String[] selectArgs = {
            String.valueOf(examId)
        };
        return this.database.rawQuery(selectQuery, selectArgs);
    }

    public final Cursor getLatestExam() {
        // Highest id whether closed or not; the cursor is empty when no exam exists.
        return this.database.rawQuery("select * from exam order by id desc limit 1", null);
    }

    public final Cursor getExamItemById(final int itemId) {
        final String selectQuery = "select * from exam_items where id= ? limit 1";
        final String[] selectArgs = {
            String.valueOf(itemId)
        };
        return this.database.rawQuery(selectQuery, selectArgs);
    }
}
