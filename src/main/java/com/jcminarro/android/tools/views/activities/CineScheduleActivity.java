/*
 * Shows one cinema's schedule: a tab strip over a pager of days, a map image with the address, and
 * an options-menu dialog with prices and details. BaseActivity's onCreate sets the order:
 * getExtras reads the cinema id and name, initActionBar titles the bar with that name, initLayout
 * builds the pager adapter, and initPresenters hands this view to the injected presenter and
 * requests the cinema and its days. The presenter answers through the CineScheduleView callbacks,
 * which fill the views and store the geo URI that both the map click and the dialog's address
 * click open.
 */
package com.jcminarro.android.tools.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.astuetz.PagerSlidingTabStrip;
import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.di.presenters.CineScheduleModule;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.presenters.CineSchedulePresenter;
import com.jcminarro.android.tools.views.adapters.CineSchedulePagerAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class CineScheduleActivity extends BaseActivity implements
        CineSchedulePresenter.CineScheduleView {

    private static final String TAG = CineScheduleActivity.class.getSimpleName();
    /**
     * Both extra keys are prefixed with this class's canonical name, so callers must use these
     * constants to pass the cinema id and name.
     */
    public static final String INTENT_EXTRA_CINE_VALUE =
            CineScheduleActivity.class.getCanonicalName() + ".INTENT_EXTRA_CINE_VALUE";
    public static final String INTENT_EXTRA_CINE_NAME =
            CineScheduleActivity.class.getCanonicalName() + ".INTENT_EXTRA_CINE_NAME";
    @InjectView(R.id.pager) ViewPager pager;
    @InjectView(R.id.tabs) PagerSlidingTabStrip pst;
    @InjectView(R.id.iv_map_cine) ImageView ivMapCine;
    @InjectView(R.id.pb_map_loading) ProgressBar pbMapLoading;
    @InjectView(R.id.tv_address) TextView tvAddress;
    private int cineValue;
    private String cineName;
    private CineSchedulePagerAdapter adapter;
    /**
     * Index of today's page in the day list; stays 0 when today's value matches none of the days
     * given to showLast7Days.
     */
    private int positionToday = 0;
    /**
     * Stays null until the presenter calls showGeoUri; openMap does nothing while it is null or
     * empty.
     */
    private String geoUri;

    @Inject CineSchedulePresenter presenter;

    /**
     * Three menu resources are inflated into one menu: the info action handled here, and the rate
     * and feature-request actions handled by BaseActivity.onOptionsItemSelected.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cine_schedule, menu);
        getMenuInflater().inflate(R.menu.menu_rate_app, menu);
        getMenuInflater().inflate(R.menu.menu_feature_requests, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_info:
                showCineInfo();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void showCineInfo() {
        tracker.trackCineInfoClick(cineName);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_fragment_info_cine, false)
                .build();

        DialogHolder dialogHolder = new DialogHolder();
        // The holder's views are looked up inside the dialog's custom view, so its fields are set
        // before any value is written below.
        ButterKnife.inject(dialogHolder, dialog.getCustomView());

        double pNormal = presenter.getPNormal();
        double pWeekend = presenter.getPWeekend();
        double pMatinal = presenter.getPMatinal();
        double pSesionGolfa = presenter.getPSesionGolfa();
        double pDiaEspectador = presenter.getPDiaEspectador();
        int nSalas = presenter.getNSalas();
        String address = presenter.getAddress();
        String phone = presenter.getPhone();
        String promo = presenter.getCinePromo();

        // Each helper hides both the label and the value when there is nothing to show, so a
        // missing price removes its whole row from the dialog.
        setPriceToViewOrHidenThemIfEmptyText(pNormal, dialogHolder.tvLabelPNormal,
                dialogHolder.tvPNormal);

        setPriceToViewOrHidenThemIfEmptyText(pWeekend, dialogHolder.tvLabelPWeekend,
                dialogHolder.tvPWeekend);

        setPriceToViewOrHidenThemIfEmptyText(pMatinal, dialogHolder.tvLabelPMatinal,
                dialogHolder.tvPMatinal);

        setPriceToViewOrHidenThemIfEmptyText(pSesionGolfa, dialogHolder.tvLabelPSesionGolfa,
                dialogHolder.tvPSesionGolfa);

        setPriceToViewOrHidenThemIfEmptyText(pDiaEspectador, dialogHolder.tvLabelPDiaEspectador,
                dialogHolder.tvPDiaEspectador);

        setNSalasToViewOrHidenThemIfEmptyText(nSalas, dialogHolder.tvLabelNSalas,
                dialogHolder.tvNSalas);

        setTextToViewOrHidenThemIfEmptyText(address, dialogHolder.tvLabelAddress,
                dialogHolder.tvAddress);

        setTextToViewOrHidenThemIfEmptyText(phone, dialogHolder.tvLabelPhone,
                dialogHolder.tvPhone);
        setTextToViewOrHidenThemIfEmptyText(promo, dialogHolder.tvLabelPromotion,
                dialogHolder.tvPromotion);
        // Tapping the phone number only records a tracking event in this listener.
        dialogHolder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tracker.trackCallToCineClick(cineName);
            }
        });
        dialog.show();
    }

    /**
     * A count of zero or below becomes the empty string and hides the row; 8 becomes "8".
     */
    private void setNSalasToViewOrHidenThemIfEmptyText(int nSalas, TextView label, TextView dst) {
        String text = "";
        if (nSalas > 0) {
            text = String.valueOf(nSalas);
        }
        setTextToViewOrHidenThemIfEmptyText(text, label, dst);
    }

    /**
     * Only positive prices are formatted with the price_format resource; 0.0 or a negative value
     * yields empty text and hides the row.
     */
    private void setPriceToViewOrHidenThemIfEmptyText(double price, TextView label, TextView dst) {
        String text = "";
        if (price > 0) {
            text = getString(R.string.price_format, price);
        }
        setTextToViewOrHidenThemIfEmptyText(text, label, dst);
    }

    /**
     * Null or empty text hides both views; otherwise only the value is set and the label keeps its
     * layout text. Visibility is not set back to visible here.
     */
    private void setTextToViewOrHidenThemIfEmptyText(String text, TextView label, TextView dst) {
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
            dst.setVisibility(View.GONE);
        } else {
            dst.setText(text);
        }
    }

    @Override public void showLast7Days(List<Day> days) {
        adapter.setDays(days);
        String todayValue = Day.getValueToday();
        // The scan does not stop at a match, so if several entries equal today's value the last
        // wins; with today's value at index 2 of 7 days, positionToday becomes 2.
        for (int i = 0; i < days.size(); i++) {
            if (todayValue.equals(days.get(i).getDay())) {
                positionToday = i;
            }
        }
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);
        // The offscreen limit equals the number of days, so every day page stays created once
        // loaded; with 7 days the limit is 7.
        pager.setOffscreenPageLimit(days.size());
        pst.setViewPager(pager);
        // Selecting today is posted to the pager's queue so it runs after the adapter and tab
        // strip are set; positionToday is read when the runnable runs.
        pager.post(new Runnable() {
            @Override public void run() {
                pager.setCurrentItem(positionToday);
            }
        });
    }

    @Override public void showCineAddress(String address) {
        tvAddress.setText(address);
    }

    @Override public void showMapImage(String imageMapURL) {
        // centerInside with resize fits the image within 720x360 and keeps its aspect ratio; a
        // 1440x600 map becomes 720x300. After an error the spinner gives way to no_picture.
        Picasso.with(this)
                .load(imageMapURL)
                .priority(Picasso.Priority.HIGH)
                .centerInside()
                .resize(720, 360)
                .error(R.drawable.no_picture)
                .into(ivMapCine, new Callback() {
                    // Both outcomes hide the loading spinner, so it does not stay visible once the
                    // load ends either way.
                    @Override public void onSuccess() {
                        pbMapLoading.setVisibility(View.GONE);
                        Log.d(TAG, "[CineScheduleActivity - onSuccess] - (line 61): onSuccess");
                    }

                    @Override public void onError() {
                        pbMapLoading.setVisibility(View.GONE);
                        Log.d(TAG, "[CineScheduleActivity - onError] - (line 67): onError");
                    }
                });
    }

    @Override public void showGeoUri(String geoUri) {
        this.geoUri = geoUri;
    }

    @Override protected int getContentView() {
        return R.layout.activity_cine_schedule;
    }

    @Override protected void initLayout() {
        // Runs after getExtras, so cineValue already holds the extra, or -1 if it was absent.
        adapter = new CineSchedulePagerAdapter(getSupportFragmentManager(), cineValue);
    }

    @Override protected void initPresenters() {
        // The view is set before the load calls, whose results arrive through this activity's show
        // methods.
        presenter.setView(this);
        presenter.loadCine(cineValue);
        presenter.needDays();
    }

    @Override protected boolean isFullScreen() {
        return false;
    }

    @Override protected boolean hasInjection() {
        return true;
    }

    @Override protected void initActionBar() {
        super.initActionBar();
        // Runs after super has resolved the action bar; the home-as-up arrow sends the home item
        // to BaseActivity's handler, which calls onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override protected String getActionBarTitle() {
        // Null when the intent carries no name extra, since getStringExtra then returns null.
        return cineName;
    }

    @Override protected void getExtras() {
        super.getExtras();
        // -1 marks a missing cinema id; it is passed on unchanged to the adapter and to
        // presenter.loadCine.
        cineValue = getIntent().getIntExtra(INTENT_EXTRA_CINE_VALUE, -1);
        cineName = getIntent().getStringExtra(INTENT_EXTRA_CINE_NAME);
    }

    @Override protected Object[] getModules() {
        // BaseActivity.create adds this module to the application's graph, and the presenter field
        // is injected from the resulting graph.
        return new Object[] { new CineScheduleModule() };
    }

    @OnClick(R.id.iv_map_cine) protected void onMapClick() {
        // The click is tracked even when no geo URI is known and openMap opens nothing.
        tracker.trackMapCineClick(cineName);
        openMap();
    }

    private void openMap() {
        if (!TextUtils.isEmpty(geoUri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            startActivity(intent);
        }
    }

    /**
     * The super call must remain: BaseActivity.onCreate throws SuperNotCalledException if the flag
     * set by super.trackEvents is still false afterwards.
     */
    @Override protected void trackEvents() {
        super.trackEvents();
        tracker.trackOpenCine(cineName);
    }

    /**
     * Holds the info dialog's views; as an inner class its click handler can reach the activity's
     * openMap and geoUri.
     */
    protected class DialogHolder {
        @InjectView(R.id.tv_label_address) TextView tvLabelAddress;
        @InjectView(R.id.tv_address) TextView tvAddress;
        @InjectView(R.id.tv_label_phone) TextView tvLabelPhone;
        @InjectView(R.id.tv_phone) TextView tvPhone;
        @InjectView(R.id.tv_label_promotion) TextView tvLabelPromotion;
        @InjectView(R.id.tv_promotion) TextView tvPromotion;
        @InjectView(R.id.tv_label_pdia_espectador) TextView tvLabelPDiaEspectador;
        @InjectView(R.id.tv_pdia_espectador) TextView tvPDiaEspectador;
        @InjectView(R.id.tv_label_pmatinal) TextView tvLabelPMatinal;
        @InjectView(R.id.tv_pmatinal) TextView tvPMatinal;
        @InjectView(R.id.tv_label_pweekend) TextView tvLabelPWeekend;
        @InjectView(R.id.tv_pweekend) TextView tvPWeekend;
        @InjectView(R.id.tv_label_psesion_golfa) TextView tvLabelPSesionGolfa;
        @InjectView(R.id.tv_psesion_golfa) TextView tvPSesionGolfa;
        @InjectView(R.id.tv_label_pnormal) TextView tvLabelPNormal;
        @InjectView(R.id.tv_pnormal) TextView tvPNormal;
        @InjectView(R.id.tv_nsalas) public TextView tvNSalas;
        @InjectView(R.id.tv_label_nsalas) public TextView tvLabelNSalas;

        @OnClick(R.id.tv_address) void onAddressClick(View view) {
            openMap();
        }
    }
}
