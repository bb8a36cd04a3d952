/*
 * Adapts TrackerModule for a Dagger 1 object graph. Besides contributing one binding keyed by the
 * Tracker interface, it lists members-injection keys for HomeActivity and FilmActivity as entry
 * points the graph may inject. The binding fetches the named application Context during attach and
 * passes it to provideAnalyticsTracker in get.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.helpers.Tracker;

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
public final class TrackerModule$$ModuleAdapter extends ModuleAdapter<TrackerModule> {
  /**
   * Each entry is the members/ prefix plus a class name from the injects list on TrackerModule;
   * adding an injected class there means adding its key here too.
   */
  private static final String[] INJECTS = { "members/com.jcminarro.android.tools.views.activities.HomeActivity", "members/com.jcminarro.android.tools.views.activities.FilmActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TrackerModule$$ModuleAdapter() {
    super(TrackerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public TrackerModule newModule() {
    return new TrackerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, TrackerModule module) {
    map.contributeProvidesBinding("com.jcminarro.android.tools.helpers.Tracker", new ProvideAnalyticsTrackerProvidesAdapter(module));
  }

  /**
   * <p/>
   * This provides adapter instances to the dagger injection.
   */
  public static final class ProvideAnalyticsTrackerProvidesAdapter extends ProvidesBinding<Tracker>
      implements Provider<Tracker> {
    private final TrackerModule module;
    private Binding<Context> context;

    public ProvideAnalyticsTrackerProvidesAdapter(TrackerModule module) {
      super("com.jcminarro.android.tools.helpers.Tracker", true, "com.jcminarro.android.tools.di.TrackerModule", "provideAnalyticsTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same named-Context key as the location binding, so both helpers get whichever Context
      // another module binds under ApplicationContext.
      context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=ApplicationContext)/android.content.Context", TrackerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(context);
    }

    @Override
    public Tracker get() {
      // Returns a Tracker-typed value; callers see only the interface even though the module
      // builds an AnalyticsTracker.
      return module.provideAnalyticsTracker(context.get());
    }
  }
}
