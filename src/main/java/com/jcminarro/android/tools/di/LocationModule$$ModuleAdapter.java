/*
 * Registers the LocationHelper provider of LocationModule with a Dagger 1 object graph. The
 * constructor describes the module, newModule creates it, and getBindings contributes one binding
 * keyed by the LocationHelper type name. That binding asks the linker for the named application
 * Context in attach and hands it to provideLocationHelper in get, so attach has to run before any
 * get.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.helpers.LocationHelper;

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
public final class LocationModule$$ModuleAdapter extends ModuleAdapter<LocationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LocationModule$$ModuleAdapter() {
    // The arguments after the module class are injectable keys, static injections, overrides,
    // includes, complete and library; the last two mirror complete = false and library = true on
    // LocationModule.
    super(LocationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public LocationModule newModule() {
    return new LocationModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LocationModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.helpers.LocationHelper", new ProvideLocationHelperProvidesAdapter(module));
  }

  /**
   * <p/>
   * This provides adapter instances to the dagger injection.
   */
  public static final class ProvideLocationHelperProvidesAdapter extends ProvidesBinding<LocationHelper>
      implements Provider<LocationHelper> {
    private final LocationModule module;
    private Binding<Context> context;

    public ProvideLocationHelperProvidesAdapter(LocationModule module) {
      super("com.jcminarro.android.tools.helpers.LocationHelper", true, "com.jcminarro.android.tools.di.LocationModule", "provideLocationHelper");
      this.module = module;
      // Library marking keeps the graph's unused-binding check from rejecting this binding when
      // nothing injects a LocationHelper.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=ApplicationContext)/android.content.Context", LocationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(context);
    }

    @Override
    public LocationHelper get() {
      return module.provideLocationHelper(context.get());
    }
  }
}
