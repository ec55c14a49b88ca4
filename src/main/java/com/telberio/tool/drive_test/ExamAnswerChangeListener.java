/*
 * Records an answer when a choice on the exam screen is checked, then moves the exam on. The
 * checked button id is matched against the owner's four buttons to get a choice number from 1 to
 * 4. That number is saved with the owner's remaining seconds, and a choice that differs from the
 * item's correct answer also sets the question's error field to 1. Afterwards the owner either
 * reopens on the next exam item or shows the results.
 */
package com.telberio.tool.drive_test;

import android.widget.RadioGroup;

import com.telberio.tool.drive_test.model.ExamAnswer;

final class ExamAnswerChangeListener implements RadioGroup.OnCheckedChangeListener {
    private ExamTab owner;
    
    ExamAnswerChangeListener( ExamTab owner ) {
        super();
        this.owner = owner;
    }

    public final void onCheckedChanged( RadioGroup group, int checkedId ) {
        // Example: the item's correct answer is 3 and answer1 is checked, so choice 1 is saved
        // and, since 1 differs from 3, the question is marked as an error. An id that matches no
        // button saves nothing but still advances.
        if( this.owner.answer1.getId()==checkedId ) {
            // The stored remaining time is totalSeconds, the time the countdown shows.
            this.owner.activity.dataManager.updateAnswer(this.owner.examItem.getExamId(), this.owner.itemId, 1, 
                    this.owner.totalSeconds );//=1
            if( 1!=this.owner.examItem.getAnswer() ) {
                this.owner.activity.dataManager.updateQuestionField( this.owner.examItem.getQuestionId(), "error", 1 );
            }
        }
        else if( this.owner.answer2.getId()==checkedId ) {
            this.owner.activity.dataManager.updateAnswer(this.owner.examItem.getExamId(), this.owner.itemId, 2, 
                    this.owner.totalSeconds );//=2
            if( 2!=this.owner.examItem.getAnswer() ) {
                this.owner.activity.dataManager.updateQuestionField( this.owner.examItem.getQuestionId(), "error", 1 );
            }
        }
        else if( this.owner.answer3.getId()==checkedId ) {
            this.owner.activity.dataManager.updateAnswer(this.owner.examItem.getExamId(), this.owner.itemId, 3, 
                    this.owner.totalSeconds );//=3
            if( 3!=this.owner.examItem.getAnswer() ) {
                this.owner.activity.dataManager.updateQuestionField( this.owner.examItem.getQuestionId(), "error", 1 );
            }
        }
        else if( this.owner.answer4.getId()==checkedId ) {
            this.owner.activity.dataManager.updateAnswer(this.owner.examItem.getExamId(), this.owner.itemId, 4, 
                    this.owner.totalSeconds );//=4
            if( 4!=this.owner.examItem.getAnswer() ) {
                this.owner.activity.dataManager.updateQuestionField( this.owner.examItem.getQuestionId(), "error", 1 );
            }
        }
        // If the exam has an item after this one, the timer is stopped and the tab is rebuilt on
        // that item. Otherwise the results are shown.
        ExamAnswer next = this.owner.activity.dataManager.findNextExamItem( this.owner.examRecord.getId(), this.owner.examItem.getId() );
        // stopTimer writes the item's row again and removes the queued countdown task before show
        // loads the next item.
        if( next!=null ) {//exists and show next item
            this.owner.stopTimer();		        
            this.owner.show( this.owner.activity, next.getId() );
        }
        else {
            this.owner.showResult();
        }
    }
}
