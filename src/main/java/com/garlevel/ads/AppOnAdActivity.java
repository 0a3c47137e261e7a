/*
 * Base activity that shares one static AppOnAds across activities and binds it to whichever
 * activity is current. onCreate registers the activity as listener and attaches it, starts Heyzap
 * and has AppOnAds set it up. onPause detaches and onResume reattaches, then calls
 * excecuteDismissEntry. onCreateDialog builds a wait dialog, a loading spinner or the house ad
 * dialog from AppOnAds, chosen by id.
 */
package com.garlevel.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.example.games.basegameutils.BaseGameActivity;
import com.heyzap.sdk.ads.HeyzapAds;

public abstract class AppOnAdActivity extends BaseGameActivity implements ApponAdListener {

    /**
     * Static so it outlives one activity; it is created once and then re-pointed at each new
     * activity.
     */
    public static AppOnAds apponAds;
    /**
     * Set in onCreate, so getAdsActivity returns the most recently created activity.
     */
    static AppOnAdActivity adsActivity;
    private Handler adsHandler;

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    }

    private Dialog waitDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adsActivity = this;
        adsHandler = new Handler();
        // An existing AppOnAds is reused, so the setListener and attachActivity calls below are
        // what move it onto this activity.
        if (apponAds == null) {
            apponAds = new AppOnAds();
        }

        apponAds.setListener(this);
        apponAds.attachActivity(this);
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);
        apponAds.setupHeyZap();
    }

    public static AppOnAdActivity getAdsActivity() {
        return adsActivity;
    }

    public Handler getAdsHandler() {
        return adsHandler;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // The id 0 dialog is kept in waitDialog so onResume can dismiss it.
        if (id == 0) {
            dialog = new ProgressDialog(AppOnAdActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((ProgressDialog) dialog).setMessage("Please wait...");
            ((ProgressDialog) dialog).setCancelable(false);

            waitDialog = dialog;

        } else if (id == AppOnAds.HOUSE_AD_DIALOG) {
            dialog = apponAds.getHouseAdDialog();
        }

        else if (id == 1) {
            ProgressDialog mSpinner = new ProgressDialog(this);
            mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mSpinner.setMessage("Loading...");
            mSpinner.setCancelable(false);
            dialog = mSpinner;
        } else {
            // Any other id falls through to BaseGameActivity.
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    protected void onPause() {
        super.onPause();
        // Pairs with attachActivity in onResume, so AppOnAds stays detached while this activity is
        // paused.
        apponAds.dettachActivity();
    }

    @Override
    public void adDissmissed(int location) {
    }

    protected void onResume() {
        super.onResume();

        // If the static field is null here, a new AppOnAds is made, but setupHeyZap and
        // excecuteDismissEntry are not called on that path.
        if (apponAds == null) {
            apponAds = new AppOnAds();
            apponAds.setListener(this);
            apponAds.attachActivity(this);
        } else {
            apponAds.attachActivity(this);
            apponAds.excecuteDismissEntry();
        }

        if (waitDialog != null && waitDialog.isShowing()) {
            dismissDialog(0);
        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException.
     */
    public boolean isPackageExists(String targetPackage) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void adLoadFaild(int location) {
    }

    /**
     * Returns the application context's package name, or null if that lookup throws.
     */
    @Override
    public String getPackageName() {
        String pckg = null;
        try {
            pckg = getApplicationContext().getPackageName();
        } catch (Exception e) {
        }

        return pckg;
    }

}
