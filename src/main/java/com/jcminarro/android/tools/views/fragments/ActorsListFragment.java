/*
 * Shows a read-only list of actors that is passed in when the fragment is created. newInstance
 * stores the list as a serializable argument, and onCreate reads it back. initLayout, which the
 * base class calls after the views are bound, fills a RendererAdapter with that list. The fragment
 * uses no presenter and adds no dependency modules.
 */
package com.jcminarro.android.tools.views.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.InjectView;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.Actor;
import com.jcminarro.android.tools.views.adapters.RendererAdapter;
import com.jcminarro.android.tools.views.renders.ActorRenderer;

import java.util.ArrayList;
import java.util.List;

public class ActorsListFragment extends BaseFragment {

    /**
     * Prefixed with the canonical class name so the key is unlikely to clash with other entries in
     * the same Bundle.
     */
    private static final String ARG_ACTORS_LIST = ActorsListFragment.class.getCanonicalName() + ".ARG_ACTORS_LIST";

    @InjectView(R.id.lv_actors) ListView lvActors;

    private List<Actor> actors;

    public static ActorsListFragment newInstance(ArrayList<Actor> actors) {
        ActorsListFragment fragment = new ActorsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ACTORS_LIST, actors);
        fragment.setArguments(args);
        return fragment;
    }

    public ActorsListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("", "onCreate");
        if (getArguments() != null) {
            // Fragment arguments are kept when the system recreates the fragment, so reading them
            // here restores the list after, for example, a configuration change.
            actors = (ArrayList<Actor>) getArguments().getSerializable(ARG_ACTORS_LIST);
        }
    }

    @Override
    protected void initLayout() {
        Log.d("", "onInitLayout");
        // The activity stored by the base class in onAttach serves as the context for inflating
        // rows.
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        RendererAdapter<Actor> adapter = new RendererAdapter<>(inflater, new ActorRenderer());
        adapter.addElements(actors);
        lvActors.setAdapter(adapter);
    }

    @Override
    protected void initPresenters() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_actors_list;
    }

    @Override
    protected Object[] getModules() {
        return new Object[0];
    }

    @Override
    protected boolean hasInjection() {
        // Returning false makes the base class skip injecting this fragment from the object graph.
        return false;
    }
}
