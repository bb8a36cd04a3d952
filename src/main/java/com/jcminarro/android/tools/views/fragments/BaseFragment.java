package com.jcminarro.android.tools.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.views.activities.BaseActivity;

import dagger.ObjectGraph;

/**
 * Template for all fragments. onCreateView inflates, binds views, builds the object graph, then
 * calls initLayout and initPresenters in that order.
 */
public abstract class BaseFragment extends Fragment {

    BaseActivity baseActivity;
    ObjectGraph objectGraph;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must be a BaseActivity. Any other activity fails here with a message naming the
        // required type.
        try {
            this.baseActivity = (BaseActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement " + BaseActivity.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container, savedInstanceState);

        // Views are bound before initLayout and the graph is built before initPresenters, because
        // subclasses use injected views and @Inject presenters there.
        ButterKnife.inject(this, rootView);

        objectGraph = plusModules(getModules());
        initLayout();
        initPresenters();

        return rootView;
    }

    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentView(), container, false);
    }

    /**
     * Method used to init layout
     */
    protected abstract void initLayout();

    /**
     * Method used to init your presenters by passing them their corresponding View's
     */
    protected abstract void initPresenters();

    /**
     * @return Layout resource ID to be inflated.
     */
    protected abstract int getContentView();

    /**
     * A list of modules to use for the individual objects graph in this fragment.
     */
    protected abstract Object[] getModules();

    /**
     * Whether {@code this} fragment is injected using the {@link dagger.ObjectGraph} built in {@link #plusModules(Object[])}.
     */
    protected abstract boolean hasInjection();

    /**
     * Set the action bar title of the current fragment.
     *
     * @param title Title of the action bar.
     */
    protected void setActionBarTitle(String title) {
        if (baseActivity != null) {
            baseActivity.setActionBarTitle(title);
        }
    }

    /**
     * Hide the action bar of {@link BaseActivity}
     */
    protected void hideActionBar() {
        if (baseActivity != null) {
            baseActivity.hideActionBar();
        }
    }

    /**
     * Show the action bar of {@link BaseActivity}
     */
    protected void showActionBar() {
        if (baseActivity != null) {
            baseActivity.showActionBar();
        }
    }

    /**
     * Adds the given modules to the {@link ObjectGraph} of {@link BaseActivity}
     *
     * @param modules modules to add to the graph
     */
    protected ObjectGraph plusModules(Object[] modules) {
        // Requires onAttach to have run, since baseActivity is null before that. The fragment's
        // graph extends the activity's, and members are injected only when hasInjection returns
        // true.
        objectGraph = baseActivity.plusModules(modules);

        if (hasInjection()) {
            objectGraph.inject(this);
        }

        return objectGraph;
    }

}
