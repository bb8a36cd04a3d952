/*
 * Exposes ExecutorModule's single Executor binding to the Dagger 1 runtime. newModule creates the
 * module, getBindings registers one provider adapter, and that adapter's get delegates to
 * provideExecutor.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.executor.Executor;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ExecutorModule$$ModuleAdapter extends ModuleAdapter<ExecutorModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ExecutorModule$$ModuleAdapter() {
    super(ExecutorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ExecutorModule newModule() {
    return new ExecutorModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ExecutorModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.executor.Executor", new ProvideExecutorProvidesAdapter(module));
  }

  /**
   * The adapter overrides neither attach nor getDependencies because provideExecutor takes no
   * arguments, so linking has nothing to resolve for this binding.
   */
  public static final class ProvideExecutorProvidesAdapter extends ProvidesBinding<Executor> implements Provider<Executor> {
    private final ExecutorModule module;
    

    public ProvideExecutorProvidesAdapter(ExecutorModule module) {
      // The true argument marks the binding as singleton, matching @Singleton on the module
      // method, so the graph hands out one Executor.
      super("com.jcminarro.android.tools.executor.Executor", true, "com.jcminarro.android.tools.di.ExecutorModule", "provideExecutor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Executor get() {
      return module.provideExecutor();
    }
  }
}
