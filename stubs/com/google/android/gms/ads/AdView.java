// Stand-in for the ad SDK, which no registry here serves: a banner that shows a placeholder once
// an ad is loaded into it, and nothing before.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 121, 107));
        setGravity(Gravity.CENTER);
        setVisibility(VISIBLE);
    }
}
