package com.jcminarro.android.tools.repository;

import com.jcminarro.android.tools.ddbb.IDDBB;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.net.ICarteleraAppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link CarteleraAppRepository} which links it to its
 * injected dependencies and builds it through its annotated constructor.
 */
public final class CarteleraAppRepository$$InjectAdapter extends Binding<CarteleraAppRepository>
    implements Provider<CarteleraAppRepository> {
  private Binding<ICarteleraAppService> service;
  private Binding<IDDBB> ddbb;
  private Binding<ThreadFacade> threadFacade;

  public CarteleraAppRepository$$InjectAdapter() {
    // The false argument marks the binding as non-singleton, so each get() builds a fresh
    // repository with empty caches and zeroed offsets.
    super("com.jcminarro.android.tools.repository.CarteleraAppRepository", "members/com.jcminarro.android.tools.repository.CarteleraAppRepository", false, CarteleraAppRepository.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys are the fully qualified names of the constructor parameter types and must match how
    // those types are bound.
    service = (Binding<ICarteleraAppService>) linker.requestBinding("com.jcminarro.android.tools.net.ICarteleraAppService", CarteleraAppRepository.class, getClass().getClassLoader());
    ddbb = (Binding<IDDBB>) linker.requestBinding("com.jcminarro.android.tools.ddbb.IDDBB", CarteleraAppRepository.class, getClass().getClassLoader());
    threadFacade = (Binding<ThreadFacade>) linker.requestBinding("com.jcminarro.android.tools.executor.ThreadFacade", CarteleraAppRepository.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain the dependencies needed to build the instance.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies are listed; this class has no injected members.
    getBindings.add(service);
    getBindings.add(ddbb);
    getBindings.add(threadFacade);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override public CarteleraAppRepository get() {
    // Arguments follow the constructor order: service, ddbb, threadFacade.
    CarteleraAppRepository result = new CarteleraAppRepository(service.get(), ddbb.get(), threadFacade.get());
    return result;
  }

}
