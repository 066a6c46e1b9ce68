package drarevo.english.britishmacmillan_premium.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts the ads on a screen.
 */
public class BaseSettup {
    Activity activity;
    public BaseSettup(Activity activity){
        this.activity=activity;
    }
    /**
     * Adds a banner for the unit id at the bottom of rlWrapper, lays rlContent out above it and
     * requests an ad.
     */
    public void SetAdsBannerFooter(String adUnitId, RelativeLayout rlWrapper, RelativeLayout rlContent){
        AdView adView=new AdView(activity);
        adView.setId(View.generateViewId());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        RelativeLayout.LayoutParams adParams=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlWrapper.addView(adView, adParams);
        RelativeLayout.LayoutParams contentParams=(RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        contentParams.addRule(RelativeLayout.ABOVE, adView.getId());
        rlContent.setLayoutParams(contentParams);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
