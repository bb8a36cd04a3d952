/*
 * Shows one day's film schedule for one cinema and opens a film's details when it is tapped. The
 * cinema value and day arrive as arguments. The base class binds the views and injects a
 * SchedulePresenter. initLayout then puts the list into a loading state, and initPresenters gives
 * the presenter this view, the day and the cinema before asking for schedules. showSchedules fills
 * the adapter and ends the loading state.
 */
package com.jcminarro.android.tools.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.di.presenters.ScheduleModule;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Schedule;
import com.jcminarro.android.tools.presenters.SchedulePresenter;
import com.jcminarro.android.tools.views.activities.FilmActivity;
import com.jcminarro.android.tools.views.adapters.RendererAdapter;
import com.jcminarro.android.tools.views.renders.ScheduleRenderer;

import java.util.List;

import javax.inject.Inject;

public class CineScheduleFragment extends BaseFragment implements SchedulePresenter.ScheduleView {

    private static final String TAG = CineScheduleFragment.class.getSimpleName();

    private static final String ARG_CINE_VALUE = CineScheduleFragment.class.getCanonicalName() + ".ARG_CINE_VALUE";
    private static final String ARG_DAY = CineScheduleFragment.class.getCanonicalName() + ".ARG_DAY";

    private int cineValue;
    private String day;
    private RendererAdapter adapter;
    /**
     * True from initLayout until showSchedules runs; it drives the swipe layout's refreshing
     * indicator.
     */
    private boolean isUpdating;

    @InjectView(R.id.lv_films) ListView lvFilm;
    @InjectView(R.id.srl) SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rl_loading) RelativeLayout rlLoading;
    @InjectView(R.id.rl_empty_view) RelativeLayout rlEmptyView;

    @Inject SchedulePresenter presenter;

    /**
     * Both values go into the arguments Bundle, so they come back in onCreate even after the
     * system recreates the fragment.
     */
    public static CineScheduleFragment newInstance(int cineValue, String day) {
        CineScheduleFragment fragment = new CineScheduleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CINE_VALUE, cineValue);
        args.putString(ARG_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cineValue = getArguments().getInt(ARG_CINE_VALUE);
            day = getArguments().getString(ARG_DAY);
        }
    }

    @Override
    public void showSchedules(List<Schedule> schedules) {
        // Appends to what the adapter already holds; nothing is cleared first.
        adapter.addElements(schedules);
        adapter.notifyDataSetChanged();
        // The empty view is attached only once data has arrived, so it does not show during the
        // initial load, when the loading layout is visible instead.
        lvFilm.setEmptyView(rlEmptyView);

        isUpdating = false;
        swipeRefreshLayout.setRefreshing(isUpdating);
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initLayout() {
        // Set before the setRefreshing call at the end of this method, so the list opens with a
        // refresh shown as in progress.
        isUpdating = true;

        adapter = new RendererAdapter<>(LayoutInflater.from(getActivity()), new ScheduleRenderer());
        lvFilm.setAdapter(adapter);

        // Swipe gestures stay disabled; the layout only displays the progress indicator that
        // isUpdating controls.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        swipeRefreshLayout.setRefreshing(isUpdating);
    }

    @Override
    protected void initPresenters() {
        // Order matters: the view, the day and the cinema value are all given to the presenter
        // before needSchedules asks for data.
        presenter.setView(this);
        presenter.setDay(day);
        presenter.setCineValue(cineValue);
        presenter.needSchedules();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_films;
    }

    @Override
    protected Object[] getModules() {
        // ScheduleModule is added to the activity's graph for this fragment, and since
        // hasInjection returns true, the presenter is then injected from that graph.
        return new Object[]{new ScheduleModule()};
    }

    @Override
    protected boolean hasInjection() {
        return true;
    }

    @OnItemClick(R.id.lv_films)
    protected void onFilmClick(int position, View view) {
        Log.d(TAG, "[CineScheduleFragment - onFilmClick] - (line 126): view: " + view);
        // The position indexes the adapter directly; for example, tapping the third row opens the
        // film of the schedule at index 2.
        final Schedule schedule = (Schedule) adapter.getItem(position);
        final Film film = schedule.getFilm();

        // Only the film's URL and title are passed to FilmActivity, as extras, using the row
        // view's context to start it.
        Intent intent = new Intent(view.getContext(), FilmActivity.class);
        intent.putExtra(FilmActivity.INTENT_EXTRA_FILM_URL, film.getURL());
        intent.putExtra(FilmActivity.INTENT_EXTRA_FILM_TITLE, film.getTitle());
        view.getContext().startActivity(intent);
    }
}
