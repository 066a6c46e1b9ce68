/*
 * Stand-in for the ad SDK's banner view (no ad service here): it takes the size and unit id,
 * loads nothing and, with no ad, takes no height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context){
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
    public void setAdSize(AdSize adSize){
    }
    public void setAdUnitId(String adUnitId){
    }
    public void loadAd(AdRequest adRequest){
    }
}
