/*
 * Defines the app's Dagger component tree for Hilt. SingletonC is the root, built from the
 * application-context, database and network modules. Each child scope is a subcomponent with its
 * own Builder, and it is attached to its parent by a builder module listed in that parent's
 * modules. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. Each component implements Hilt entry-point interfaces, which
 * Hilt's component managers use to reach the child builders at run time.
 */
package com.example.poscode;

import com.example.poscode.data.repository.SyncViewModel_HiltModules;
import com.example.poscode.di.DatabaseModule;
import com.example.poscode.di.NetworkModule;
import com.example.poscode.ui.auth.LoginViewModel_HiltModules;
import com.example.poscode.ui.cart.CartViewModel_HiltModules;
import com.example.poscode.ui.catalog.CatalogViewModel_HiltModules;
import com.example.poscode.ui.floor.FloorViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class POSCodeApp_HiltComponents {
  /**
   * The private constructor stops the outer class from being instantiated; it serves only as a
   * namespace for the nested modules and components.
   */
  private POSCodeApp_HiltComponents() {}

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of whichever component includes
   * this module, here SingletonC, and lets Dagger supply its Builder.
   */
  @dagger.Module(
      subcomponents = POSCodeApp_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete Builder to Hilt's ActivityRetainedComponentBuilder type, so code that
     * asks for the interface gets this builder; without it, that interface type has no binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        POSCodeApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Uses the same pattern as ActivityRetainedCBuilderModule and attaches ServiceC beneath
   * SingletonC.
   */
  @dagger.Module(
      subcomponents = POSCodeApp_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(POSCodeApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Uses the same pattern and attaches ViewModelC beneath ActivityRetainedC, whose module list
   * includes this module.
   */
  @dagger.Module(
      subcomponents = POSCodeApp_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(POSCodeApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Attaches ActivityC beneath ActivityRetainedC, so every activity component is created from a
   * retained component.
   */
  @dagger.Module(
      subcomponents = POSCodeApp_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(POSCodeApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Attaches FragmentC beneath ActivityC.
   */
  @dagger.Module(
      subcomponents = POSCodeApp_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(POSCodeApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Attaches ViewC beneath ActivityC.
   */
  @dagger.Module(
      subcomponents = POSCodeApp_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(POSCodeApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Attaches ViewWithFragmentC beneath FragmentC rather than ActivityC.
   */
  @dagger.Module(
      subcomponents = POSCodeApp_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        POSCodeApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Outlives the activity instances that use it, across configuration changes in Hilt's model. It
   * holds each ViewModel's KeyModule, the lifecycle and saved-state-handle modules, and the
   * builder modules for ActivityC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          CartViewModel_HiltModules.KeyModule.class,
          CatalogViewModel_HiltModules.KeyModule.class,
          FloorViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SyncViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds no methods; everything the builder needs comes from the inherited
    // ActivityRetainedComponentBuilder contract.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists no modules, so ServiceC adds no module bindings of its own beyond what it can reach from
   * SingletonC.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Hilt creates a fresh ViewModelC for each ViewModel it builds. It implements
   * ViewModelFactoriesEntryPoint so HiltViewModelFactory can look up ViewModel providers in it.
   * The ViewModels whose BindsModule is listed here match those whose KeyModule sits in
   * ActivityRetainedC, so the two lists must change together.
   */
  @Subcomponent(
      modules = {
          CartViewModel_HiltModules.BindsModule.class,
          CatalogViewModel_HiltModules.BindsModule.class,
          FloorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          SyncViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped component that takes on MainActivity_GeneratedInjector's methods. It offers
   * default ViewModel factories through its entry points and installs the builder modules for
   * FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-scoped component whose only module attaches ViewWithFragmentC. Its entry points give
   * fragments default ViewModel factories and the builder for views tied to a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Serves views hosted directly by an activity and lists no modules.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Uses the same ViewScoped annotation as ViewC but is a child of FragmentC, so views inside a
   * fragment can reach fragment-scoped bindings.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component that holds the whole graph's singleton bindings. Both the jakarta and javax
   * Singleton annotations are present, so bindings scoped with either one are accepted here. It
   * takes on POSCodeApp_GeneratedInjector's methods, and its builder entry points let Hilt reach
   * the ActivityRetainedC and ServiceC builders.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements POSCodeApp_GeneratedInjector, 
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
