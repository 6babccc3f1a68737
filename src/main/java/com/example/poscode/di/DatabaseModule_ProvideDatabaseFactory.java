/*
 * Dagger factory that turns a Context provider into the POSDatabase by calling
 * DatabaseModule.provideDatabase. The static provideDatabase method makes that call and rejects a
 * null result, so get() and any direct caller go through the same check.
 */
package com.example.poscode.di;

import android.content.Context;
import com.example.poscode.data.local.POSDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger's factory for DatabaseModule.provideDatabase, written as dagger-compiler writes it: Dagger reads @Provides
 * factories of modules compiled by kotlinc from the classpath.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<POSDatabase> {
  // Held as a provider, so the context is fetched on each get(), not when the factory is built.
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public POSDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static POSDatabase provideDatabase(Context context) {
    // INSTANCE is the Kotlin object's singleton; a null return throws here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
