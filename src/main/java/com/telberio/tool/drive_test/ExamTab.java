/*
 * Runs the timed exam screen. show loads one exam item, its question and its exam record, fills
 * the shared header buttons and the four choices, and starts the countdown by posting timerTask to
 * handler. Checking a choice goes through ExamAnswerChangeListener, which saves it and then calls
 * show again with the next item, or showResult at the end. stopTimer saves the remaining seconds
 * through updateAnswer and removes the queued task; both showResult and the answer listener call
 * it before the screen moves on. The package-private fields are read directly by the listeners
 * that hold this tab.
 */
package com.telberio.tool.drive_test;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.Question;
import com.telberio.tool.drive_test.model.Session;
import com.telberio.tool.drive_test.support.Logger;
import com.telberio.tool.drive_test.support.UiUtils;

import java.util.List;

/**
 * Exam screen, shown as tab 2. It holds the current answer row (examItem), its exam record and the
 * countdown total in seconds. itemId is the shown exam item, and 0 means there is nothing to show.
 */
public final class ExamTab {
    /**
     * Every method other than show reads this activity, so show must run first.
     */
    BActivity activity;
    RadioButton answer1 ;
    RadioButton answer2 ;
    RadioButton answer3 ;
    RadioButton answer4 ;
    List list ;
    ExamAnswer examItem = null;
    Session examRecord = null;
    int itemId = 0;
    /**
     * Remaining exam time in seconds. The value 45 * 60 = 2700 is only the start value, because
     * show replaces it with the exam record's time.
     */
    int totalSeconds = 45 * 60;
	/**
	 * show removes any queued copy of timerTask before posting it, so each call starts with a
	 * single queued copy.
	 */
	Handler handler = new Handler();
	Runnable timerTask = new CountdownTask( this );
	
	/**
	 * Reads the used-seconds counter back from its TextView. Integer.parseInt throws
	 * NumberFormatException if the text is not a whole number.
	 */
	final int getUsedSecond() {
	    return Integer.parseInt( ((TextView)this.activity.contentLayout.findViewById( R.id.tv_exam_used_second )).getText().toString() );
	}
	
	/**
	 * The order matters: stopTimer still needs examItem to save the time, the exam is closed next,
	 * and only then is the score screen shown for the same exam id.
	 */
	final void showResult() {
	    this.stopTimer();
	    this.activity.dataManager.closeExam( this.examItem.getExamId() );
        this.activity.examScoreTab.showExamScore( this.activity, this.examItem.getExamId() );
	}
	
	//one timer tick: count the used second up and show the time
	final void updateTimer() {
	    // If the exam layout is no longer shown, findViewById returns null and the counter step is
	    // skipped.
	    TextView usedView = (TextView)this.activity.contentLayout.findViewById( R.id.tv_exam_used_second );
	    if( usedView!=null ) {
	        Logger.log( "drive_test", "usedTextView.getText()=" + usedView.getText() );
	        usedView.setText( String.valueOf( Integer.parseInt( usedView.getText().toString() ) + 1 ) );
	    }
	    // Splits totalSeconds into minutes and the remaining seconds. For example, 2700 gives 45
	    // and 0, and 125 gives 2 and 5. This method reads totalSeconds but does not change it.
	    int minutes = this.totalSeconds / 60;
	    int seconds = this.totalSeconds % 60;
	    TextView timeView = (TextView)this.activity.contentLayout.findViewById( R.id.tv_exam_time_last );
	    if( timeView!=null ) {
	        timeView.setText( minutes + "分" + seconds + "秒" );
	    }
	}
	
	private void showExamInit() {//when exam record not exist.
		this.activity.examInitTab.showExamInit( this.activity );
	}
	
	/**
	 * The save happens only once an item has been loaded; it passes 0 as the choice along with the
	 * remaining seconds. Any queued timerTask is then dropped.
	 */
	public final void stopTimer() {
	    if( this.examItem!=null ) {
	        this.activity.dataManager.updateAnswer( this.examItem.getExamId(), this.itemId, 0, this.totalSeconds );
	    }
	    this.handler.removeCallbacks( this.timerTask );
	}
	
	/**
	 * itemId 0 always goes to the exam start screen. Otherwise the exam item with this id is
	 * shown, and no such item also goes to the exam start screen.
	 */
	public final void show( BActivity activity, int itemId ) {
	    // Both fields are stored before the branch, so itemId keeps 0 or the missing id even when
	    // the start screen is shown.
	    this.activity = activity;
	    this.itemId = itemId;
	    if( this.itemId==0 ) {
	        this.showExamInit();
	    }
	    else {
    	    this.examItem = this.activity.dataManager.findExamItem( this.itemId );
    	    if( this.examItem==null ) {
    	        this.showExamInit();
            }
    	    else {//question & panel
    	        Logger.log( "drive_test", "dao=" + this.activity.dataManager + ",mExamItem=" + this.examItem );		
    	        // Loads the exam that owns this item; its time becomes totalSeconds below.
    	        this.examRecord = this.activity.dataManager.findExamById( this.examItem.getExamId() );
    			this.activity.switchTab( 2, R.layout.exam );
    			
    			TextView titleView = (TextView)this.activity.findViewById( R.id.tv_app_tab_title );
    			titleView.setText( this.activity.getResources().getString( R.string.menu_tab_exam ) );
    			// The header buttons are looked up on the activity rather than on contentLayout,
    			// so their visibility, listeners and labels are set again on every show.
    			Button backButton = (Button)this.activity.findViewById( R.id.bn_app_tab_prev );
    			backButton.setVisibility( View.VISIBLE );
    			backButton.setOnClickListener( new ExamBackListener( this ) );
    			
    			Button listButton = (Button)this.activity.findViewById( R.id.bt_app_tab_search );
    			listButton.setVisibility( View.VISIBLE );
    			listButton.setOnClickListener( new ListClickListener( this ) );
    	        listButton.setText( "查看" );
    	        
    	        Button exitButton = (Button)this.activity.findViewById( R.id.bt_app_tab_submit );
    	        exitButton.setVisibility( View.VISIBLE );
    	        exitButton.setOnClickListener( new ExitClickListener( this ) );
    	        exitButton.setText( "交卷" );
    			
    			this.totalSeconds = this.examRecord.getTime();//seconds
    			
                // A question id of 0 or less marks an item with no question, which ends the exam
                // through showResult instead of drawing a question.
                if( this.examItem.getQuestionId()>0 ) {
                    //show question
                    Logger.log( "drive_test", "exam item=" + this.examItem );
                    Question q = this.activity.dataManager.findQuestionById( String.valueOf( this.examItem.getQuestionId() ) );
                    
                    TextView questionView = (TextView)this.activity.contentLayout.findViewById( R.id.tv_exam_view_question );
        			// The text is the item number, ": ", the question and its bank id in brackets.
        			// For example, item 3 of question 57 reads "3: <question>[题库中第57题]".
        			questionView.setText( new StringBuilder( String.valueOf( this.examItem.getNumber() ) ).append( ": " ).append( q.getQuestion() ).append( "[题库中第" ).append( q.getId() ).append( "题]" ).toString() );
        			
        			int number = this.examItem.getNumber();                    
        			TextView lastView = (TextView)this.activity.contentLayout.findViewById( R.id.tv_exam_item_last );
                    // The counter always uses 100 as the total, so item 7 shows 7/100.
                    lastView.setText( number + "/100" );
                    
                    String picString = q.getImage();
                    // An image name of 4 characters or fewer counts as no image and leaves the
                    // image view as the layout set it.
                    if( picString.length() > 4 ) {
                        ImageView imageView = (ImageView)this.activity.contentLayout.findViewById( R.id.iv_exam_view_image );
                        imageView.setImageBitmap( UiUtils.loadAssetBitmap( this.activity, picString ) );
                        imageView.setVisibility( View.VISIBLE );
                    }
                    
                    // Choices 1 to 4 show answer1 to answer4. ExamAnswerChangeListener uses the same
                    // numbering.
                    this.answer1 = (RadioButton)this.activity.contentLayout.findViewById( R.id.rb_exam_answer1 );
                    this.answer1.setText( q.getAnswer1() );
                    
                    this.answer2 = (RadioButton)this.activity.contentLayout.findViewById( R.id.rb_exam_answer2 );
                    this.answer2.setText( q.getAnswer2() );
                    
                    this.answer3 = (RadioButton)this.activity.contentLayout.findViewById( R.id.rb_exam_answer3 );
                    this.answer3.setText( q.getAnswer3() );
                    
                    this.answer4 = (RadioButton)this.activity.contentLayout.findViewById( R.id.rb_exam_answer4 );
                    this.answer4.setText( q.getAnswer4() );
                    
                    // Restores a choice saved earlier. Any other value, such as 0, checks none of
                    // the four buttons.
                    int a = this.examItem.getAnswered();
                    if( a==1 ) {
                        this.answer1.setChecked( true );
                    }
                    else if( a==2 ) {
                        this.answer2.setChecked( true );
                    }
                    else if( a==3 ) {
                        this.answer3.setChecked( true );
                    }
                    else if( a==4 ) {
                        this.answer4.setChecked( true );
                    }
                    // Only type 1 questions make choices 3 and 4 visible. For other types, their
                    // visibility stays as the layout sets it.
                    if( q.getType()==1 ) {
                        this.answer3.setVisibility( View.VISIBLE );
                        
                        this.answer4.setVisibility( View.VISIBLE );
                    }
                    
                    RadioGroup rbGroup = (RadioGroup)this.activity.contentLayout.findViewById( R.id.rg_exam_view_rbgroup );
                    // The listener is attached only after the saved choice is restored, so the
                    // restore is not recorded as a new answer.
                    rbGroup.setOnCheckedChangeListener( new ExamAnswerChangeListener( this ) );
                    
        			// Removing before posting means a repeated show leaves one queued timerTask
        			// rather than two.
        			this.handler.removeCallbacks( this.timerTask );
        			this.handler.post( this.timerTask );                    
                }//if question exist
                else {//no question left, show the result
                    this.showResult();
                }
    	    }//if exam record exists
	    }
	}
}
