package com.jcminarro.android.tools.views.activities;

import com.jcminarro.android.tools.presenters.SearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides and injects {@code SearchActivity}.
 */
public final class SearchActivity$$InjectAdapter extends Binding<SearchActivity> implements Provider<SearchActivity>, MembersInjector<SearchActivity> {
  private Binding<SearchPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public SearchActivity$$InjectAdapter() {
    // NOT_SINGLETON, so every get() returns a new SearchActivity. The "members/" key covers
    // injection into existing instances.
    super("com.jcminarro.android.tools.views.activities.SearchActivity", "members/com.jcminarro.android.tools.views.activities.SearchActivity", NOT_SINGLETON, SearchActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    presenter = (Binding<SearchPresenter>) linker.requestBinding("com.jcminarro.android.tools.presenters.SearchPresenter", SearchActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.jcminarro.android.tools.views.activities.BaseActivity", SearchActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies at compile time.  This method
   * gathers dependencies from {code @Inject} fields, {code @Inject} methods
   * and {code @Provides} methods.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies: the presenter field and the base class.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override public SearchActivity get() {
    SearchActivity result = new SearchActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of all {code @Inject} annotated constructors
   * and methods in the inheritance hierarchy of {code object}.
   */
  @Override public void injectMembers(SearchActivity object) {
    // The presenter comes from its binding on every injection. The supertype follows so that
    // BaseActivity's fields are also filled.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
