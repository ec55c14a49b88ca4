/*
 * Turns the row a Cursor currently points at into a model object, with one reader each for
 * questions, road signs, notes, exam sessions and exam answers. Each reader looks up every column
 * by name on every call and copies the values into the object's setters. Moving the cursor and
 * closing it are left to the caller, as DriveTestDao does. A null cursor yields null, and a
 * non-null cursor always yields a filled object.
 */
package com.telberio.tool.drive_test.db;

import android.database.Cursor;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.Notice;
import com.telberio.tool.drive_test.model.Question;
import com.telberio.tool.drive_test.model.RoadSign;
import com.telberio.tool.drive_test.model.Session;

/**
 * Cursor 字段解析类。
 */
public final class CursorMapper {
    /**
     * 静态查询字段至题目的方法。
     * 
     * Cursor 直接映射问题对象。
     * 
     * @param cursor - Cursor object
     * @return 问题对象
     */
    public static Question readQuestion(Cursor cursor) {
        // Stays null only when the cursor is null, so callers can test the cursor and the result
        // the same way.
        Question result = null;
        if (cursor != null) {
            result = new Question();
            // getColumnIndex is called afresh for every field and every row, so the cursor must
            // carry each named column; the query's column order does not matter.
            result.setId(cursor.getInt(cursor.getColumnIndex("id")));
            result.setType(cursor.getInt(cursor.getColumnIndex("type")));
            // Chapter number is kept as text while id and type are read as integers.
            result.setChapterNo(cursor.getString(cursor.getColumnIndex("chap_no")));
            result.setChapterName(cursor.getString(cursor.getColumnIndex("chap_name")));
            result.setSubChapterName(cursor.getString(cursor.getColumnIndex("sub_chap_name")));
            result.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            result.setAnswer1(cursor.getString(cursor.getColumnIndex("answer1")));
            result.setAnswer2(cursor.getString(cursor.getColumnIndex("answer2")));
            result.setAnswer3(cursor.getString(cursor.getColumnIndex("answer3")));
            result.setAnswer4(cursor.getString(cursor.getColumnIndex("answer4")));
            // answer_true is read as an int.
            result.setAnswerTrue(cursor.getInt(cursor.getColumnIndex("answer_true")));
            result.setImage(cursor.getString(cursor.getColumnIndex("image")));
            result.setChapter(cursor.getString(cursor.getColumnIndex("chap")));
            // The expr column feeds the note field, so the column name and the setter differ here.
            result.setNote(cursor.getString(cursor.getColumnIndex("expr")));
            // error and favorite are read as plain ints, the same columns
            // DriveTestDao.updateQuestionField can rewrite when given their names.
            result.setError(cursor.getInt(cursor.getColumnIndex("error")));
            result.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
        }
        return result;
    }

    /**
     * 静态查询字段至标志的方法。
     * 
     * @param cursor - Cursor object
     * @return 标志对象
     */
    public static RoadSign readRoadSign(Cursor cursor) {
        RoadSign result = null;
        if (cursor != null) {
            result = new RoadSign();
            result.setId(cursor.getInt(cursor.getColumnIndex("id")));
            // The road sign's type comes from the typename column as text, unlike Question, whose
            // type is an int.
            result.setType(cursor.getString(cursor.getColumnIndex("typename")));
            result.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            result.setImage(cursor.getString(cursor.getColumnIndex("image")));
            // The desc column fills the description.
            result.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
        }
        return result;
    }

    /**
     * 静态查询字段至笔记的方法。
     * 
     * @param cursor - Cursor object
     * @return 笔记对象
     */
    public static Notice readNote(Cursor cursor) {
        Notice result = null;
        if (cursor != null) {
            result = new Notice();
            result.setId(cursor.getInt(cursor.getColumnIndex("id")));
            // A note's type is read as a string.
            result.setType(cursor.getString(cursor.getColumnIndex("type")));
            result.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            result.setContent(cursor.getString(cursor.getColumnIndex("content")));
        }
        return result;
    }

    /**
     * 静态查询字段至考试的方法。
     * 
     * @param cursor - Cursor object
     * @return 考试对象
     */
    public static Session readExam(Cursor cursor) {
        Session result = null;
        if (cursor != null) {
            result = new Session();
            result.setId(cursor.getInt(cursor.getColumnIndex("id")));
            // closed and time are read as ints; no conversion is applied to either.
            result.setClosed(cursor.getInt(cursor.getColumnIndex("closed")));
            result.setTime(cursor.getInt(cursor.getColumnIndex("time")));
        }
        return result;
    }

    /**
     * 静态查询字段至考试答案的方法。
     * 
     * @param cursor - Cursor object
     * @return 考题答案对象
     */
    public static ExamAnswer readAnswer(Cursor cursor) {
        ExamAnswer result = null;
        if (cursor != null) {
            result = new ExamAnswer();
            result.setId(cursor.getInt(cursor.getColumnIndex("id")));
            // The no column fills the answer's number, the value DriveTestDao.saveExamItem passes
            // in as the item's position in the exam.
            result.setNumber(cursor.getInt(cursor.getColumnIndex("no")));
            result.setExamId(cursor.getInt(cursor.getColumnIndex("exam_id")));
            // rs, aned and an are copied as ints under their column names as they stand;
            // question_id links the item back to a Question row.
            result.setResult(cursor.getInt(cursor.getColumnIndex("rs")));
            result.setAnswered(cursor.getInt(cursor.getColumnIndex("aned")));
            result.setAnswer(cursor.getInt(cursor.getColumnIndex("an")));
            result.setQuestionId(cursor.getInt(cursor.getColumnIndex("question_id")));
        }
        return result;
    }
}
