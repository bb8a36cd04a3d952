package com.jcminarro.android.tools.views.fragments;

import com.jcminarro.android.tools.presenters.SearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates {@code CitiesFragment} instances and injects their members.
 */
public final class CitiesFragment$$InjectAdapter extends Binding<CitiesFragment> implements Provider<CitiesFragment>,
    MembersInjector<CitiesFragment> {
  private Binding<SearchPresenter> presenter;
  private Binding<BaseFragment> supertype;

  public CitiesFragment$$InjectAdapter() {
    // Provider key, then members key; false means not a singleton, so every get() builds a new
    // fragment.
    super("com.jcminarro.android.tools.views.fragments.CitiesFragment", "members/com.jcminarro.android.tools.views.fragments.CitiesFragment", false, CitiesFragment.class);
  }

  /**
   * Used internally link bindings/provides together.
   */
  @SuppressWarnings("unchecked")  @Override
  public void attach(Linker linker) {
    presenter = (Binding<SearchPresenter>)linker.requestBinding("com.jcminarro.android.tools.presenters.SearchPresenter", CitiesFragment.class, getClass().getClassLoader());
    // A library binding with mustHaveInjections false, so BaseFragment need not declare any
    // injected fields.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.jcminarro.android.tools.views.fragments.BaseFragment", CitiesFragment.class,
        getClass().getClassLoader(), /* mustHaveInjections */ false,  /* library */  true);
  }

  /**
   * Provide this instance's depenendencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are listed because construction uses the no-argument constructor.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new {@code CitiesFragment} and injects its members.
   */
  @Override
  public CitiesFragment get() {
    CitiesFragment result = new CitiesFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Inject the fields the the specified {@code CitiesFragment object}.
   */
  @Override
  public void injectMembers(CitiesFragment object) {
    // This class's own field is set before the supertype injects its members.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
