/*
 * Builds CinesFragment instances for the dependency graph and fills their fields. attach resolves
 * a SearchPresenter binding and BaseFragment's members binding. injectMembers sets the presenter
 * and then lets the superclass binding inject the inherited members. get creates a new fragment
 * and injects it the same way, and both methods rely on attach having run first.
 */
package com.jcminarro.android.tools.views.fragments;

import com.jcminarro.android.tools.presenters.SearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CinesFragment>} used to create instances of {@code CinesFragment} with their
 * dependencies injected, and it can inject those dependencies into other instances.
 */
public final class CinesFragment$$InjectAdapter extends Binding<CinesFragment>
        implements Provider<CinesFragment>, MembersInjector<CinesFragment> {
    private Binding<SearchPresenter> presenter;
    private Binding<BaseFragment> supertype;

    public CinesFragment$$InjectAdapter() {
        // The provide key and the members key differ only by the members/ prefix; false marks this
        // binding as not a singleton.
        super("com.jcminarro.android.tools.views.fragments.CinesFragment", "members/com.jcminarro.android.tools.views.fragments.CinesFragment", false, CinesFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<SearchPresenter>)linker.requestBinding("com.jcminarro.android.tools.presenters.SearchPresenter", CinesFragment.class, getClass().getClassLoader());
        supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.jcminarro.android.tools.views.fragments.BaseFragment", CinesFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members-injection dependencies are reported, because construction needs nothing
        // beyond the no-argument constructor.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CinesFragment get() {
        CinesFragment result = new CinesFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CinesFragment object) {
        // Each call takes a value from the presenter binding; whether fragments share one
        // presenter depends on how that binding is scoped.
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }

}
