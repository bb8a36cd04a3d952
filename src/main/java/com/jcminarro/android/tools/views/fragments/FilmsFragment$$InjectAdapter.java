package com.jcminarro.android.tools.views.fragments;

import com.jcminarro.android.tools.presenters.FilmsPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection of members of type {@link com.jcminarro.android.tools.views.fragments.FilmsFragment}.
 */
public final class FilmsFragment$$InjectAdapter extends Binding<FilmsFragment> implements Provider<FilmsFragment>, MembersInjector<FilmsFragment> {
  /**
   * Resolved in attach and read in injectMembers, so attach must run first.
   */
  private Binding<FilmsPresenter> presenter;
  private Binding<BaseFragment> supertype;

  /**
   * Creates a binding for members of type {@link com.jcminarro.android.tools.views.fragments.FilmsFragment}.
   */
  public FilmsFragment$$InjectAdapter() {
    // Registers both the provide key and the members key for FilmsFragment. The binding is not a
    // singleton, and get() always builds a new instance.
    super("com.jcminarro.android.tools.views.fragments.FilmsFragment", "members/com.jcminarro.android.tools.views.fragments.FilmsFragment", false, FilmsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<FilmsPresenter>)linker.requestBinding("com.jcminarro.android.tools.presenters.FilmsPresenter", FilmsFragment.class, getClass().getClassLoader());
    // BaseFragment is looked up by its members key and is allowed to have no injectable fields.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.jcminarro.android.tools.views.fragments.BaseFragment", FilmsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed here. The constructor takes no arguments, so getBindings
    // stays empty.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, fully injected {@code com.jcminarro.android.tools.views.fragments.FilmsFragment}.
   */
  @Override
  public FilmsFragment get() {
    FilmsFragment result = new FilmsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override
  public void injectMembers(FilmsFragment object) {
    // The subclass field is set first, then the inherited fields.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
