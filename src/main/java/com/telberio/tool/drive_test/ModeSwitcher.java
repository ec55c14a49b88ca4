/*
 * Runs one practice question screen and the step to the next question. showPractice asks the data
 * manager for a question by category, id and mode, then fills in the text, answer letter, note,
 * image and options; if no question comes back, it returns to the practice list. checkAnswer takes
 * a chosen option number. A correct answer reloads the screen from lastId and number, and also
 * saves both to prefs when mode is 0; a wrong answer opens dialog 101. The fields carry this state
 * between the calls and the listeners built with this object.
 */
package com.telberio.tool.drive_test;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.Question;
import com.telberio.tool.drive_test.support.Logger;
import com.telberio.tool.drive_test.support.UiUtils;

public final class ModeSwitcher {

	BActivity activity = null;
	
	/**
	 * Correct option number, 1 to 4 in the switch below, which checkAnswer compares with the
	 * chosen answer.
	 */
	int correctAnswer = 0;
	private int questionId = 0;
	String category = "";
	/**
	 * Id of the question on screen, passed back as the id argument when moving on.
	 */
	int lastId = 0;
	/**
	 * Count of questions shown so far; showPractice adds one for each question it finds.
	 */
	int number = 0;
	Question question = null;
	int mode = 0;
	RadioButton optionA;
	RadioButton optionB;
	RadioButton optionC;
	RadioButton optionD;

	/* 答对则（mode为0时保存进度）继续练习，答错则弹出提示 */
	static void checkAnswer(ModeSwitcher switcher, int answer) {
		if (switcher.correctAnswer == answer) {
			if (switcher.mode == 0) {
				SharedPreferences.Editor editor = switcher.activity.prefs.edit();
				// Progress keys are built from the category; for example, category K saves
				// K_lastId and K_number. commit writes them synchronously, before the next
				// question loads.
				editor.putInt(switcher.category + "_lastId", switcher.lastId);
				editor.putInt(switcher.category + "_number", switcher.number);
				editor.commit();
			}
			// Passes the current question's id and the running count, so the next question comes
			// from findQuestion given that id.
			switcher.showPractice(switcher.activity, switcher.category, switcher.lastId,
					switcher.number, switcher.mode);
		} else {
			switcher.activity.showDialog(101);
		}
	}

	/* 实现 showPractice()方法 */
	public final void showPractice(BActivity ctx, String category, int id,
			int number, int mode) {

		activity = ctx;
		this.category = category;
		questionId = id;
		this.number = number;
		this.mode = mode;
		activity.switchTab(3, R.layout.practice_view);
		
		TextView title = (TextView)activity.findViewById(R.id.tv_app_tab_title);
		title.setText(this.category);
		
		Button backButton = (Button)activity.findViewById(R.id.bn_app_tab_prev);
		backButton.setVisibility(Button.VISIBLE);
		backButton.setOnClickListener(new ReviewClickListener(this));
		Question myQuestion = activity.dataManager.findQuestion(this.category,
				String.valueOf(questionId), this.mode);

		Logger.log("drive_test", "Get Question=" + myQuestion);

		if (myQuestion != null) {
			this.question = myQuestion;
			// Incremented before display, so a call with number 4 shows the question as number 5.
			this.number++;
			this.lastId = question.getId();
			
			Button addFavoriteButton = (Button)activity.findViewById(R.id.bt_app_tab_submit);
			addFavoriteButton.setVisibility(Button.VISIBLE);
			addFavoriteButton.setOnClickListener(new FavoriteClickListener(this));
			// A favorite value of 0 shows the add label, and any other value shows the remove label.
			if(myQuestion.getFavorite() == 0){//收藏
				addFavoriteButton.setText("收藏");
			}else{//取消收藏
				addFavoriteButton.setText("取消收藏");
			}
			
			TextView titleView = (TextView)activity.contentLayout.findViewById(R.id.tv_practice_view_question);
			// The title is the running number, the question text and the bank id. For example,
			// number 5 and id 312 give 5. <text>[题库中第312题].
			String questionTitle = this.number + ". " + myQuestion.getQuestion() + "[题库中第"+ myQuestion.getId() + "题]";
			titleView.setText(questionTitle);

			TextView explainView = (TextView)activity.contentLayout.findViewById(R.id.tv_practice_view_answer);
			
			String answer = null;
			this.correctAnswer = myQuestion.getAnswerTrue();
			// Maps 1 to 4 onto A to D; any other value leaves answer null.
			switch (myQuestion.getAnswerTrue()) {
			case 1:
				answer = "A";
				break;
			case 2:
				answer = "B";
				break;
			case 3:
				answer = "C";
				break;
			case 4:
				answer = "D";
				break;
			}
			explainView.setText(answer);
			
			explainView = (TextView)activity.contentLayout.findViewById(R.id.tv_practice_view_expr);
			explainView.setText(myQuestion.getNote());
			
			String imageFile = myQuestion.getImage();
		    ImageView image = (ImageView)activity.contentLayout.findViewById(R.id.iv_practice_view_image);
		    // Only image names longer than four characters load an asset bitmap. Shorter or null
		    // names leave the ImageView as the layout set it.
		    if(imageFile != null && imageFile.length() > 4){
		    	image.setImageBitmap(UiUtils.loadAssetBitmap(activity.getApplicationContext(), imageFile));
			    image.setVisibility(ImageView.VISIBLE);
		    }
			
			optionA = (RadioButton)activity.contentLayout.findViewById(R.id.rb_practice_answer1);
			optionA.setText("A: " + myQuestion.getAnswer1());
			optionB = (RadioButton)activity.contentLayout.findViewById(R.id.rb_practice_answer2);
			optionB.setText("B: " + myQuestion.getAnswer2());
			optionC = (RadioButton)activity.contentLayout.findViewById(R.id.rb_practice_answer3);
			optionC.setText("C: " + myQuestion.getAnswer3());
			optionD = (RadioButton)activity.contentLayout.findViewById(R.id.rb_practice_answer4);
			optionD.setText("D: " + myQuestion.getAnswer4());

			// Type 1 questions show options C and D. Other types leave those two as the layout
			// defines them, although all four option texts are always set.
			if (myQuestion.getType() == 1) {
				optionC.setVisibility(View.VISIBLE);
				optionD.setVisibility(View.VISIBLE);
			}

			RadioGroup answerGroup = (RadioGroup)activity.contentLayout.findViewById(R.id.rg_practice_view_rbgroup);
			// The listener is attached after correctAnswer and the options are set, so a selection
			// is compared against this question.
			answerGroup.setOnCheckedChangeListener(new ModeCheckedListener(this));
		} else {
			// No question was found, so the practice list is shown again with the same mode.
			activity.practiceTab.show(activity, this.mode);
		}
	}

}
