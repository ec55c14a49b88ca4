/*
 * Wraps ExamDatabase so callers get model objects instead of cursors. Each read asks the helper
 * for a Cursor, moves to its first row, maps it with CursorMapper and closes the cursor before
 * returning. Single-row reads return null when the cursor is null or has no rows. List reads also
 * return null rather than an empty list in that case. Writes such as saving answers and exam
 * items, updating question fields and closing or creating exams pass straight through to the
 * helper. One helper, opened in the constructor, serves every call until close().
 */
package com.telberio.tool.drive_test.db;

import android.content.Context;
import android.database.Cursor;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.Notice;
import com.telberio.tool.drive_test.model.Question;
import com.telberio.tool.drive_test.model.RoadSign;
import com.telberio.tool.drive_test.model.Session;
import com.telberio.tool.drive_test.support.ExamDatabase;
import com.telberio.tool.drive_test.support.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾考题库访问类。
 */
public final class DriveTestDao {
    /** 数据访问对象 */
    private ExamDatabase helper;

    /**
     * 创建题库访问类。
     * 
     * @param context - 上下文
     */
    public DriveTestDao(Context context) {
        // Every method uses this one helper, so the DAO must not be used after close() has closed
        // it.
        helper = new ExamDatabase(context);
    }

    /**
     * 按ID查询标志的方法。
     * 
     * @param id - 标志ID
     * @return 标志对象
     */
    public RoadSign findRoadSign(String id) {
        RoadSign result = null;
        Cursor cursor = helper.getBiaozhi(id);
        // A null cursor skips everything, and close() is only called on a cursor that exists; a
        // cursor that exists is closed whether or not a row was read.
        if (cursor != null) {
            // Both the row count and moveToFirst are checked before reading, so an empty result
            // leaves the result null instead of reading a missing row.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readRoadSign(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 获得问题的方法。
     * 
     * @return 问题对象，若无数据则返回空
     */
    public Question findQuestion(String chapterName, String lastId, int mode) {
        Question result = null;
        // Which question counts as next, given chapterName, lastId and mode, is decided by the
        // helper's query; only its first row is used here.
        Cursor cursor = helper.getNextQuestion(chapterName, lastId, mode);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readQuestion(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 查找考试中第一道未作答题目的方法。
     * 
     * @param examId - 考试ID
     * @return 考试答案，若无数据则返回空
     */
    public ExamAnswer findUnansweredItem(int examId) {
        ExamAnswer result = null;
        // If the query returns several unanswered items, only the first row the helper orders
        // first is returned.
        Cursor cursor = helper.getUnansweredItem(examId);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readAnswer(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 查找考试中下一个考试项目的方法。
     * 
     * @param examId - 考试ID
     * @param lastItemId - 上一个考试项目ID
     * @return 查找到的考试项目，若无数据则返回空
     */
    public ExamAnswer findNextExamItem(int examId, int lastItemId) {
        ExamAnswer result = null;
        // The item after lastItemId is whatever the helper's query puts in the first row.
        Cursor cursor = helper.getNextExamItem(examId, lastItemId);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readAnswer(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 统计章节中题目数的方法。
     * 
     * @return 查询结果第一列的值，无数据时为0
     */
    public Long countQuestions(String chapterName, int mode) {
        // Starts at 0L, so a null cursor or an empty result reports zero questions rather than
        // null.
        Long result = 0L;
        Cursor cursor = helper.countQuestions(chapterName, mode);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // Reads column 0 of the first row, so the helper's count query must put the
                    // count in its first column.
                    result = cursor.getLong(0);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 保存考试题目答案和剩余时间的方法。
     */
    public void updateAnswer(int examId, int itemId, int answered, int secondsLeft) {
        // examId, itemId, answered and secondsLeft go to the helper unchanged; nothing is read
        // back to confirm the write.
        helper.saveExamProgress(examId, itemId, answered, secondsLeft);
    }

    /**
     * 将考试项目存入数据库的方法。
     * 
     * @param examId - 考试ID
     * @param number - 题号
     * @param question - 问题对象
     */
    public void saveExamItem(int examId, int number, Question question) {
        helper.insertExamItem(examId, number, question);
    }

    /**
     * 更新题目字段的方法。
     * 
     * @param id - 题目ID
     * @param field - 字段名
     * @param value - 字段的值
     */
    public void updateQuestionField(int id, String field, int value) {
        helper.updateQuestionField(id, field, value);
    }

    /**
     * 重置数据库的方法。
     * 
     * @return 总是返回 true
     */
    public boolean resetDatabase() {
        // The helper's prepareDatabase result is not checked, so true is returned no matter what
        // it did.
        helper.prepareDatabase();
        return true;
    }

    /**
     * 按ID获得笔记记录的方法。
     * 
     * @param id - 笔记ID
     * @return 笔记对象
     */
    public Notice findNote(String id) {
        Notice result = null;
        Cursor cursor = helper.getMijiById(id);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readNote(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 根据考试ID查找考试的方法。
     * 
     * @param id - 考试ID
     * @return 考试对象
     */
    public Session findExamById(int id) {
        Session result = null;
        Cursor cursor = helper.getExamById(id);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readExam(cursor);
                }
            }
            cursor.close();
        }

        return result;
    }

    /**
     * 获得题目列表的方法。
     * 
     * @return 考试题目对象列表
     */
    public List listQuestions(int type, int count) {
        // Stays null when there are no rows, so callers must check for null before iterating.
        List result = null;
        Cursor cursor = helper.getRandomQuestions(type, count);
        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                result = new ArrayList<Question>();
                do {
                    Question item = CursorMapper.readQuestion(cursor);
                    if (item != null) {
                        result.add(item);
                    }
                } while (!cursor.isLast() && cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 关闭数据库的方法。
     */
    public void close() {
        if (helper != null) {
            // Guarded by the null check, although the constructor always sets the helper.
            Logger.debug("drive_test", "close the database!!");
            helper.close();
        }
    }

    /**
     * 按ID获得问题的方法。
     * 
     * @param id - 题目ID
     * @return 问题对象
     */
    public Question findQuestionById(String id) {
        Question result = null;
        // The id is passed on as a string, unchanged.
        Cursor cursor = helper.getQuestionById(id);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readQuestion(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 按ID查找考试项目的方法。
     * 
     * @param id - ID
     * @return 考试答案，若无数据则返回空
     */
    public ExamAnswer findExamItem(int id) {
        ExamAnswer result = null;
        Cursor cursor = helper.getExamItemById(id);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readAnswer(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 查找所有章节名称。
     * 
     * @return 章节名称列表
     */
    public List listChapterNames() {
        List result = null;
        // Chapter names come from the chap_name column of the helper's result.
        Cursor cursor = helper.getChapterNames();
        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                result = new ArrayList<String>();
                do {
                    String item = cursor.getString(cursor.getColumnIndex("chap_name"));
                    // Null or empty names are skipped, so the list can be shorter than the row
                    // count, and a cursor holding only blank names gives an empty, non-null list.
                    if (item != null && item.length() > 0) {
                        result.add(item);
                    }
                } while (!cursor.isLast() && cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 获得目前数据库中所有标志列表的方法。
     * 
     * @return 标志列表
     */
    public List listRoadSigns() {
        List lstResult = null;
        // Reads every row getAllBiaozhi returns and maps each one with readRoadSign; the list is
        // null when there are none.
        Cursor cursor = helper.getAllBiaozhi();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    lstResult = new ArrayList<RoadSign>();
                    do {
                        RoadSign item = CursorMapper.readRoadSign(cursor);
                        if (item != null) {
                            lstResult.add(item);
                        }
                    } while (!cursor.isLast() && cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return lstResult;
    }

    /**
     * 关闭考试记录的方法。
     * 
     * @param id - 考试ID
     */
    public void closeExam(int id) {
        // Passes the id straight to the helper; whether the exam exists is not checked here.
        helper.closeExam(id);
    }

    /**
     * 获得所有笔记的方法。
     * 
     * @return 笔记列表
     */
    public List listNotes() {
        List result = null;
        // Same loop as the other list reads, but over getAllMiji rows mapped with readNote.
        Cursor cursor = helper.getAllMiji();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = new ArrayList<Notice>();
                    do {
                        Notice item = CursorMapper.readNote(cursor);
                        if (item != null) {
                            result.add(item);
                        }
                    } while (!cursor.isLast() && cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 按考试ID获得考试答案列表的方法。
     * 
     * @param id - 考试ID
     * @return 考试题目对象列表
     */
    public List listAnswersByExam(int id) {
        List lstReturn = null;
        // Items come back in the order the helper's getExamItems query gives them.
        Cursor cursor = helper.getExamItems(id);
        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                lstReturn = new ArrayList<ExamAnswer>();
                do {
                    ExamAnswer item = CursorMapper.readAnswer(cursor);
                    if (item != null) {
                        lstReturn.add(item);
                    }
                } while (!cursor.isLast() && cursor.moveToNext());
            }
            cursor.close();
        }
        return lstReturn;
    }

    /**
     * 查找未结束的考试的方法。
     * 
     * @return 考试对象
     */
    public Session findOpenExam() {
        Session result = null;
        // If more than one exam is open, only the first row from the helper's query is returned.
        Cursor cursor = helper.getOpenExam();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    result = CursorMapper.readExam(cursor);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 生成新考试的方法。
     * 
     * @return 新建考试对象
     */
    public Session createExam() {
        // The new ID is one past the latest exam's ID, so a latest ID of 7 gives 8. No exam yet, or
        // a null cursor, gives 1.
        int current = 1;
        Session exam = null;

        // 读取最后一条的考试，新考试ID为其ID加一
        Cursor cursor = helper.getLatestExam();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    exam = CursorMapper.readExam(cursor);
                    if (exam != null) {
                        // Only the first row is used, so the helper's getLatestExam query must put
                        // the exam with the highest ID first.
                        current = exam.getId() + 1;
                    }
                }
            }
            cursor.close();
        } else {
            current = 1;
        }

        // 逻辑新建考试
        helper.insertExam(current);
        // The returned Session is built fresh, not read back, so only its ID is set and closed and
        // time keep the Session defaults.
        exam = new Session();
        exam.setId(current);

        return exam;
    }
}
