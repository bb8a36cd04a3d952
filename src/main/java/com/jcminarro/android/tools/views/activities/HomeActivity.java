/*
 * Home screen: a pager of HomePagerAdapter pages linked to a tab strip, plus two startup prompts.
 * Dagger injects the what's-new and rate-app presenters, since hasInjection is true and no extra
 * modules are given. initPresenters makes this activity the view of both presenters and then asks
 * each whether to prompt. The presenters answer through showRateApp and showWhatsNew. The rate
 * dialog's button callbacks report the user's choice back to rateAppPresenter, and the search menu
 * item opens SearchActivity.
 */
package com.jcminarro.android.tools.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.crashlytics.android.Crashlytics;
import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.presenters.RateAppPresenter;
import com.jcminarro.android.tools.presenters.WhatsNewPresenter;
import com.jcminarro.android.tools.views.adapters.HomePagerAdapter;
import com.jcminarro.android.tools.views.fragments.RateAppDialog;
import com.jcminarro.android.tools.views.fragments.WhatsNewDialog;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements WhatsNewPresenter.WhatsNewView, RateAppPresenter.RateAppView,
        RateAppDialog.RateAppDialogCallback {

    /**
     * Tag attached to the Crashlytics log entry written when the package lookup fails.
     */
    private static final String TAG = HomeActivity.class.getSimpleName();
    @Inject WhatsNewPresenter whatsNewPresenter;
    @Inject RateAppPresenter rateAppPresenter;
    @InjectView(R.id.pager) ViewPager vp;
    @InjectView(R.id.tabs) PagerSlidingTabStrip pst;
    PagerAdapter pagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initLayout() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getApplicationContext());
        vp.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one are kept alive, so switching tabs does
        // not rebuild their fragments.
        vp.setOffscreenPageLimit(3);
        // The strip reads its tabs from the pager's adapter, so the adapter has to be set on the
        // pager first.
        pst.setViewPager(vp);
    }

    @Override
    protected void initPresenters() {
        // The views are attached before the check calls below so the presenters can call back into
        // showRateApp or showWhatsNew.
        whatsNewPresenter.setWhatsNewView(this);
        rateAppPresenter.setRateAppView(this);
        rateAppPresenter.checkIfShowRateApp();
        try {
            // The check receives the installed versionCode, read with no extra flags for this
            // app's own package. If the lookup throws, the what's-new check is skipped and only
            // the error is logged.
            whatsNewPresenter.checkIfShowWhatsNew(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Crashlytics.log(Log.ERROR, TAG, "[HomeActivity - initPresenters] - (line 75): ");
            Crashlytics.logException(e);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected Object[] getModules() {
        return new Object[0];
    }

    @Override
    protected boolean hasInjection() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        getMenuInflater().inflate(R.menu.menu_rate_app, menu);
        getMenuInflater().inflate(R.menu.menu_feature_requests, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_search:
                tracker.trackSearchClick();
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                handled = true;
                break;
            default:
                // Other items, including those from the rate-app and feature-request menus, are
                // passed to the base class.
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showRateApp() {
        tracker.trackShowRateApp();
        // This activity is passed both as the context and as the button callback that receives the
        // three choices below.
        RateAppDialog.getInstance(this, this).show();
    }

    @Override
    public void showWhatsNew() {
        WhatsNewDialog.getInstance(this).show();
    }

    @Override
    public void onRateClick() {
        tracker.trackRateAppFromDialog();
        rateApp();
        // Rating and refusing both stop future prompts through dontShowAgain. Choosing later
        // instead calls showLater.
        rateAppPresenter.dontShowAgain();
    }

    @Override
    public void onNeverClick() {
        tracker.trackNoRateFromDialog();
        rateAppPresenter.dontShowAgain();
    }

    @Override
    public void onLaterClick() {
        tracker.trackRateLaterFromDialog();
        rateAppPresenter.showLater();
    }

}
