// Stand-in for the AdMogo ad banner. It fetches no ad: it shows a plain placeholder banner and
// reports one received ad once its listener is set.
package com.admogo;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdMogoLayout extends TextView {

    public AdMogoLayout(Activity activity, String appKey) {
        super(activity);
        setText("广告位（占位）");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 213, 79));
    }

    public void setAdMogoListener(final AdMogoListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onReceiveAd();
            }
        });
    }
}
