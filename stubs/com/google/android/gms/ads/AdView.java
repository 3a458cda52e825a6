// Stand-in for Google Mobile Ads' banner AdView: no ad service is reached here. loadAd fills the
// banner with one plain placeholder, a solid colour, as a served ad would fill it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds its one child at once; the library's AdView loads asynchronously over the network.
     */
    public void loadAd(AdRequest request) {
        View ad = new View(getContext());
        ad.setBackgroundColor(0xFF2E7D32);
        removeAllViews();
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
