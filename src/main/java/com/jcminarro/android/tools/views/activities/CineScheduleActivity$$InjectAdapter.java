/*
 * Supplies Dagger with a binding that can build a CineScheduleActivity and fill its injected
 * fields. attach must run first: it resolves the presenter binding and the BaseActivity members
 * binding, which getDependencies then reports and injectMembers uses. Injection sets the presenter
 * and then delegates to the BaseActivity members binding, so the tracker field declared there is
 * filled as well.
 */
package com.jcminarro.android.tools.views.activities;

import com.jcminarro.android.tools.presenters.CineSchedulePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's members for field and method
 * injection. When constructing a binding for a super type, only the super type members in the Binding
 * will be set.
 */
public final class CineScheduleActivity$$InjectAdapter extends Binding<CineScheduleActivity>
        implements Provider<CineScheduleActivity>, MembersInjector<CineScheduleActivity> {
    private Binding<CineSchedulePresenter> presenter;
    private Binding<BaseActivity> supertype;

    public CineScheduleActivity$$InjectAdapter() {
        super("com.jcminarro.android.tools.views.activities.CineScheduleActivity",
                "members/com.jcminarro.android.tools.views.activities.CineScheduleActivity", false,
                com.jcminarro.android.tools.views.activities.CineScheduleActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<CineSchedulePresenter>) linker.requestBinding(
                "com.jcminarro.android.tools.presenters.CineSchedulePresenter",
                com.jcminarro.android.tools.views.activities.CineScheduleActivity.class,
                getClass().getClassLoader());
        // The members/ key here is the same key BaseActivity$$InjectAdapter passes to its super
        // constructor, so this resolves to that adapter's member injection rather than to a
        // provider of BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding(
                "members/com.jcminarro.android.tools.views.activities.BaseActivity",
                com.jcminarro.android.tools.views.activities.CineScheduleActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CineScheduleActivity get() {
        // The instance comes from the no-argument constructor and is returned only after both
        // fields and supertype members are injected.
        CineScheduleActivity result = new CineScheduleActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CineScheduleActivity object) {
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }
}
