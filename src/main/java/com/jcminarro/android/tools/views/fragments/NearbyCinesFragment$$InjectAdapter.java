package com.jcminarro.android.tools.views.fragments;

import com.jcminarro.android.tools.presenters.NearbyCinesPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection of members of type {@link com.jcminarro.android.tools.views.fragments.NearbyCinesFragment}.
 */
public final class NearbyCinesFragment$$InjectAdapter extends Binding<NearbyCinesFragment> implements Provider<NearbyCinesFragment>, MembersInjector<NearbyCinesFragment> {
  /**
   * Filled in attach and used in injectMembers, so attach must run first.
   */
  private Binding<NearbyCinesPresenter> presenter;
  private Binding<BaseFragment> supertype;

  /**
   * Creates a binding for members of type {@link com.jcminarro.android.tools.views.fragments.NearbyCinesFragment}.
   */
  public NearbyCinesFragment$$InjectAdapter() {
    // Registers the provide key and the members key for NearbyCinesFragment. The binding is not a
    // singleton, and each get() creates a new fragment.
    super("com.jcminarro.android.tools.views.fragments.NearbyCinesFragment", "members/com.jcminarro.android.tools.views.fragments.NearbyCinesFragment", false, NearbyCinesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<NearbyCinesPresenter>)linker.requestBinding("com.jcminarro.android.tools.presenters.NearbyCinesPresenter", NearbyCinesFragment.class, getClass().getClassLoader());
    // BaseFragment is requested by its members key and may have no injectable fields of its own.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.jcminarro.android.tools.views.fragments.BaseFragment", NearbyCinesFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings is left empty because the no-argument constructor needs no bindings.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, fully injected {@code com.jcminarro.android.tools.views.fragments.NearbyCinesFragment}.
   */
  @Override
  public NearbyCinesFragment get() {
    NearbyCinesFragment result = new NearbyCinesFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override
  public void injectMembers(NearbyCinesFragment object) {
    // The subclass field is injected before the inherited fields.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
