package com.example.poscode.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for NetworkModule.provideMoshi, written as dagger-compiler writes it: Dagger reads @Provides
 * factories of modules compiled by kotlinc from the classpath.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  // The factory holds no state, so create always returns this one instance.
  private static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

  @Override
  public Moshi get() {
    // Builds a new Moshi on each call; this class keeps no single instance of it.
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    return INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
  }
}
