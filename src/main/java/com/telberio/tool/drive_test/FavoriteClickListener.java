package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.Button;

import com.telberio.tool.drive_test.support.UiUtils;

/**
 * Toggles the favorite flag of the owner's current question.
 */
final class FavoriteClickListener implements View.OnClickListener {
	private ModeSwitcher owner;
	
	FavoriteClickListener( ModeSwitcher owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onClick( View v ) {
	    // Does nothing when there is no question. A score of 0 sets the favorite, and any other
	    // score clears it; the score and the button label follow, so the next tap undoes it.
	    if( this.owner.question!=null ) {
    		if( this.owner.question.getScore()==0 ) {
    		    this.owner.activity.dataManager.updateExamRecord( this.owner.question.getId(), "favorite", 1  );			
    		    this.owner.question.setScore( 1 );
    		    ((Button)v).setText( "取消收藏" );
    			UiUtils.showToast( this.owner.activity, "收藏成功" );
    		}
    		else {
    		    this.owner.activity.dataManager.updateExamRecord( this.owner.question.getId(), "favorite", 0  );
    		    this.owner.question.setScore( 0 );
    		    ((Button)v).setText( "收藏" );
    			UiUtils.showToast( this.owner.activity, "取消收藏成功" );
    		}
	    }
	}

}
