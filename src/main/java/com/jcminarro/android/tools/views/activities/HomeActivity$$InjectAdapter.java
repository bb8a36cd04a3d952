package com.jcminarro.android.tools.views.activities;

import com.jcminarro.android.tools.presenters.RateAppPresenter;
import com.jcminarro.android.tools.presenters.WhatsNewPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides and injects {@code HomeActivity}.
 */
public final class HomeActivity$$InjectAdapter extends Binding<HomeActivity> implements Provider<HomeActivity>, MembersInjector<HomeActivity> {
  private Binding<WhatsNewPresenter> whatsNewPresenter;
  private Binding<RateAppPresenter> rateAppPresenter;
  private Binding<BaseActivity> supertype;

  public HomeActivity$$InjectAdapter() {
    // NOT_SINGLETON, so each get() builds a new instance. The "members/" key serves injection into
    // an existing HomeActivity.
    super("com.jcminarro.android.tools.views.activities.HomeActivity", "members/com.jcminarro.android.tools.views.activities.HomeActivity", NOT_SINGLETON, HomeActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    whatsNewPresenter = (Binding<WhatsNewPresenter>) linker.requestBinding("com.jcminarro.android.tools.presenters.WhatsNewPresenter", HomeActivity.class, getClass().getClassLoader());
    rateAppPresenter = (Binding<RateAppPresenter>) linker.requestBinding("com.jcminarro.android.tools.presenters.RateAppPresenter", HomeActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.jcminarro.android.tools.views.activities.BaseActivity", HomeActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies at compile time.  This method
   * gathers dependencies from {code @Inject} fields, {code @Inject} methods
   * and {code @Provides} methods.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings are member-injection dependencies. HomeActivity takes nothing through a
    // constructor.
    injectMembersBindings.add(whatsNewPresenter);
    injectMembersBindings.add(rateAppPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override public HomeActivity get() {
    HomeActivity result = new HomeActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of all {code @Inject} annotated constructors
   * and methods in the inheritance hierarchy of {code object}.
   */
  @Override public void injectMembers(HomeActivity object) {
    // Each injection asks the bindings for the presenters again. The supertype runs last, so
    // BaseActivity's fields are filled after this class's fields.
    object.whatsNewPresenter = whatsNewPresenter.get();
    object.rateAppPresenter = rateAppPresenter.get();
    supertype.injectMembers(object);
  }
}
