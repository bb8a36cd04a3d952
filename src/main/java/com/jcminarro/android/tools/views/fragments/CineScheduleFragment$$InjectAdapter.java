/*
 * Lets the dependency graph build CineScheduleFragment instances and fill their fields. attach
 * asks the linker for a SchedulePresenter binding and for BaseFragment's members binding, and
 * getDependencies reports both as members-injection dependencies. injectMembers sets the presenter
 * field and then hands the object to the superclass binding. attach must run before get or
 * injectMembers, since both read the bindings it assigns.
 */
package com.jcminarro.android.tools.views.fragments;

import com.jcminarro.android.tools.presenters.SchedulePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CineScheduleFragment>} used to create instances of {@code CineScheduleFragment} with their
 * dependencies injected, and it can inject those dependencies into other instances.
 */
public final class CineScheduleFragment$$InjectAdapter extends Binding<CineScheduleFragment>
        implements Provider<CineScheduleFragment>, MembersInjector<CineScheduleFragment> {
    private Binding<SchedulePresenter> presenter;
    private Binding<BaseFragment> supertype;

    public CineScheduleFragment$$InjectAdapter() {
        // The first key names the type as provided and the second names its members-injection
        // entry; false marks the binding as not a singleton.
        super("com.jcminarro.android.tools.views.fragments.CineScheduleFragment", "members/com.jcminarro.android.tools.views.fragments.CineScheduleFragment", false, CineScheduleFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<SchedulePresenter>)linker.requestBinding("com.jcminarro.android.tools.presenters.SchedulePresenter", CineScheduleFragment.class, getClass().getClassLoader());
        // Superclass members go through their own binding, so any injectable fields declared in
        // BaseFragment are filled as well.
        supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.jcminarro.android.tools.views.fragments.BaseFragment", CineScheduleFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CineScheduleFragment get() {
        // Built with the no-argument constructor, then filled exactly like an instance that
        // already exists.
        CineScheduleFragment result = new CineScheduleFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CineScheduleFragment object) {
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }

}
