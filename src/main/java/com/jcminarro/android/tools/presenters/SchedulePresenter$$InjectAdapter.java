/*
 * Provides SchedulePresenter to the Dagger object graph. attach looks up the repository and
 * ThreadFacade bindings by key, getDependencies reports them so the graph can link them, and get
 * builds a presenter from their current values. attach must run before get, because both fields
 * start out null.
 */
package com.jcminarro.android.tools.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of <code>SchedulePresenter</code> instances.
 * This class is instantiated by Dagger, not used directly by applications.
 */
public final class SchedulePresenter$$InjectAdapter extends Binding<SchedulePresenter> implements Provider<SchedulePresenter> {
  private Binding<ICarteleraAppRepository> repository;
  private Binding<ThreadFacade> threadFacade;

  public SchedulePresenter$$InjectAdapter() {
    super("com.jcminarro.android.tools.presenters.SchedulePresenter", "members/com.jcminarro.android.tools.presenters.SchedulePresenter", false, SchedulePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    repository = (Binding<ICarteleraAppRepository>) linker.requestBinding("com.jcminarro.android.tools.repository.ICarteleraAppRepository", SchedulePresenter.class, getClass().getClassLoader());
    threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", SchedulePresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies are reported; nothing is added to injectMembersBindings, since
    // the presenter has no injected fields.
    getBindings.add(repository);
    getBindings.add(threadFacade);
  }

  @Override
  public SchedulePresenter get() {
    // Each call builds a new presenter rather than returning a shared one.
    SchedulePresenter result = new SchedulePresenter(repository.get(), threadFacade.get());
    return result;
  }
}
