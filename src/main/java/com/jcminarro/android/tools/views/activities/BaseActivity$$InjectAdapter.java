package com.jcminarro.android.tools.views.activities;

import com.jcminarro.android.tools.helpers.Tracker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an object's members for field and method
 * injection. When constructing a binding for a super type, only the super type members in the Binding
 * will be set.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements
        MembersInjector<BaseActivity> {
    private Binding<Tracker> tracker;

    public BaseActivity$$InjectAdapter() {
        // The provide key is null, so this type can only be member-injected, never created through
        // this binding.
        super(null, "members/com.jcminarro.android.tools.views.activities.BaseActivity", false,
                com.jcminarro.android.tools.views.activities.BaseActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        // Tracker is resolved once at link time. Every injectMembers call then reads its value
        // from that binding.
        tracker = (Binding<Tracker>) linker.requestBinding(
                "com.jcminarro.android.tools.helpers.Tracker",
                com.jcminarro.android.tools.views.activities.BaseActivity.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Tracker is listed only as a member-injection dependency, because nothing constructs
        // BaseActivity here.
        injectMembersBindings.add(tracker);
    }

    @Override
    public void injectMembers(BaseActivity object) {
        object.tracker = tracker.get();
    }
}
