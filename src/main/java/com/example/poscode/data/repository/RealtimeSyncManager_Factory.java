/*
 * Supplies RealtimeSyncManager objects to Dagger, building each one from a Moshi instance that
 * get() draws from the stored provider and passes to newInstance.
 */
package com.example.poscode.data.repository;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RealtimeSyncManager_Factory implements Factory<RealtimeSyncManager> {
  private final Provider<Moshi> moshiProvider;

  private RealtimeSyncManager_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RealtimeSyncManager get() {
    return newInstance(moshiProvider.get());
  }

  public static RealtimeSyncManager_Factory create(Provider<Moshi> moshiProvider) {
    return new RealtimeSyncManager_Factory(moshiProvider);
  }

  // Constructs directly from a given Moshi; get() routes through here so both paths build the
  // manager the same way.
  public static RealtimeSyncManager newInstance(Moshi moshi) {
    return new RealtimeSyncManager(moshi);
  }
}
