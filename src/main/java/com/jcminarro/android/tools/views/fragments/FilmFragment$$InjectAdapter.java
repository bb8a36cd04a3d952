package com.jcminarro.android.tools.views.fragments;

import com.jcminarro.android.tools.helpers.AmazonHelper;
import com.jcminarro.android.tools.helpers.Tracker;
import com.jcminarro.android.tools.presenters.FilmPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds FilmFragment instances and fills their injected fields, including those declared in
 * BaseFragment.
 */
public final class FilmFragment$$InjectAdapter extends Binding<FilmFragment> implements Provider<FilmFragment>, MembersInjector<FilmFragment> {
  private Binding<FilmPresenter> presenter;
  private Binding<AmazonHelper> amazonHelper;
  private Binding<Tracker> tracker;
  private Binding<BaseFragment> supertype;

  public FilmFragment$$InjectAdapter() {
    // The first key provides new instances and the second injects members. With NOT_SINGLETON,
    // every get() returns a new fragment.
    super("com.jcminarro.android.tools.views.fragments.FilmFragment", "members/com.jcminarro.android.tools.views.fragments.FilmFragment", NOT_SINGLETON, FilmFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<FilmPresenter>) linker.requestBinding("com.jcminarro.android.tools.presenters.FilmPresenter", FilmFragment.class, getClass().getClassLoader());
    amazonHelper = (Binding<AmazonHelper>) linker.requestBinding("com.jcminarro.android.tools.helpers.AmazonHelper", FilmFragment.class, getClass().getClassLoader());
    tracker = (Binding<Tracker>) linker.requestBinding("com.jcminarro.android.tools.helpers.Tracker", FilmFragment.class, getClass().getClassLoader());
    // Requested under the members key, so BaseFragment's own injected fields are filled on the
    // same object.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.jcminarro.android.tools.views.fragments.BaseFragment", FilmFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies at run time according
   * to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the member set and none into getBindings, because construction
    // needs no arguments.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(amazonHelper);
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public FilmFragment get() {
    // No-arg construction first, then field injection, so the instance is complete when returned.
    FilmFragment result = new FilmFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, satisfying the
   * dependencies of all instance fields and methods.
   *
   * @param object An object whose members to inject.
   */
  @Override
  public void injectMembers(FilmFragment object) {
    // This class's fields are set before the supertype's, so the two sets are filled
    // independently.
    object.presenter = presenter.get();
    object.amazonHelper = amazonHelper.get();
    object.tracker = tracker.get();
    supertype.injectMembers(object);
  }
}
