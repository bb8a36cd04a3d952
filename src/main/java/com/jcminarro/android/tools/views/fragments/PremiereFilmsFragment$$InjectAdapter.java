package com.jcminarro.android.tools.views.fragments;

import com.jcminarro.android.tools.presenters.FilmsPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection of members of type {@link com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment}.
 */
public final class PremiereFilmsFragment$$InjectAdapter extends Binding<PremiereFilmsFragment> implements Provider<PremiereFilmsFragment>, MembersInjector<PremiereFilmsFragment> {
  /**
   * Set in attach and read in injectMembers, so attach must run before any injection.
   */
  private Binding<FilmsPresenter> presenter;
  private Binding<BaseFragment> supertype;

  /**
   * Creates a binding for members of type {@link com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment}.
   */
  public PremiereFilmsFragment$$InjectAdapter() {
    // Registers the provide key and the members key for PremiereFilmsFragment. The binding is not
    // a singleton, and every get() builds a new fragment.
    super("com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment", "members/com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment", false, PremiereFilmsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<FilmsPresenter>)linker.requestBinding("com.jcminarro.android.tools.presenters.FilmsPresenter", PremiereFilmsFragment.class, getClass().getClassLoader());
    // BaseFragment is requested by its members key and is allowed to have no injectable fields.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.jcminarro.android.tools.views.fragments.BaseFragment", PremiereFilmsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the no-argument constructor needs no bindings.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, fully injected {@code com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment}.
   */
  @Override
  public PremiereFilmsFragment get() {
    PremiereFilmsFragment result = new PremiereFilmsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override
  public void injectMembers(PremiereFilmsFragment object) {
    // The subclass presenter is set first, then the fields inherited from BaseFragment.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
