/*
 * Supplies AndroidBridgeRepository objects to Dagger: each get() pulls a PosApiService from the
 * stored provider and hands it to newInstance, which always runs the constructor, so every call
 * yields a new repository.
 */
package com.example.poscode.data.repository;

import com.example.poscode.data.remote.PosApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AndroidBridgeRepository_Factory implements Factory<AndroidBridgeRepository> {
  private final Provider<PosApiService> apiServiceProvider;

  // Private, so instances come only through create, which stores the provider without calling it.
  private AndroidBridgeRepository_Factory(Provider<PosApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AndroidBridgeRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AndroidBridgeRepository_Factory create(
      Provider<PosApiService> apiServiceProvider) {
    return new AndroidBridgeRepository_Factory(apiServiceProvider);
  }

  // Static so other wiring can build the repository from a service it already holds.
  public static AndroidBridgeRepository newInstance(PosApiService apiService) {
    return new AndroidBridgeRepository(apiService);
  }
}
