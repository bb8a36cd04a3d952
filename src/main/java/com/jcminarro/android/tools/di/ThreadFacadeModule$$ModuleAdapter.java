/*
 * Adapts ThreadFacadeModule for a Dagger 1 object graph, contributing one binding keyed by the
 * ThreadFacade type. During linking the binding requests two dependencies, the MainThread
 * qualified by the MAINTHREAD name and an unqualified Executor, and reports both through
 * getDependencies so the graph can check them. Each get reads both bindings and passes them, main
 * thread first, to provideThreadFacade.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.executor.Executor;
import com.jcminarro.android.tools.executor.MainThread;
import com.jcminarro.android.tools.executor.ThreadFacade;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * <p/>
 * This is "glue code" that glues together the injection and dependency system that was
 * created at compile time.
 */
public final class ThreadFacadeModule$$ModuleAdapter extends ModuleAdapter<ThreadFacadeModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ThreadFacadeModule$$ModuleAdapter() {
    // complete is false because Executor has no binding in this module; the graph must get it from
    // elsewhere.
    super(ThreadFacadeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ThreadFacadeModule newModule() {
    return new ThreadFacadeModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ThreadFacadeModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.executor.ThreadFacade", new ProvideThreadFacadeProvidesAdapter(module));
  }

  /**
   * <p/>
   * This provides adapter instances to the dagger injection.
   */
  public static final class ProvideThreadFacadeProvidesAdapter extends ProvidesBinding<ThreadFacade>
      implements Provider<ThreadFacade> {
    private final ThreadFacadeModule module;
    private Binding<MainThread> mainThread;
    private Binding<Executor> executor;

    public ProvideThreadFacadeProvidesAdapter(ThreadFacadeModule module) {
      super("com.jcminarro.android.tools.executor.ThreadFacade", true, "com.jcminarro.android.tools.di.ThreadFacadeModule", "provideThreadFacade");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requested by string key, so this text must match the key MainThreadModule's adapter
      // contributes; the module class and class loader tell the linker who asked.
      mainThread = (Binding<MainThread>) linker.requestBinding("@javax.inject.Named(value=com.jcminarro.android.tools.di.MainThreadModule.MAINTHREAD)/com.jcminarro.android.tools.executor.MainThread", ThreadFacadeModule.class, getClass().getClassLoader());
      executor = (Binding<Executor>) linker.requestBinding("com.jcminarro.android.tools.executor.Executor", ThreadFacadeModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(mainThread);
      get.add(executor);
    }

    @Override
    public ThreadFacade get() {
      // Argument order follows the provider's parameters; mainThread and executor stay null until
      // attach has run.
      return module.provideThreadFacade(mainThread.get(), executor.get());
    }
  }
}
