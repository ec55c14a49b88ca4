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
	    // Does nothing when there is no question. A favorite value of 0 sets the favorite, and
	    // any other value clears it; the value and the button label follow, so the next tap undoes it.
	    if( this.owner.question!=null ) {
    		if( this.owner.question.getFavorite()==0 ) {
    		    this.owner.activity.dataManager.updateQuestionField( this.owner.question.getId(), "favorite", 1  );			
    		    this.owner.question.setFavorite( 1 );
    		    ((Button)v).setText( "取消收藏" );
    			UiUtils.showToast( this.owner.activity, "收藏成功" );
    		}
    		else {
    		    this.owner.activity.dataManager.updateQuestionField( this.owner.question.getId(), "favorite", 0  );
    		    this.owner.question.setFavorite( 0 );
    		    ((Button)v).setText( "收藏" );
    			UiUtils.showToast( this.owner.activity, "取消收藏成功" );
    		}
	    }
	}

}
