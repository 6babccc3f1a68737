/*
 * Supplies PosApiService to Dagger by taking a Retrofit instance from the stored provider and
 * asking NetworkModule.INSTANCE.providePosApiService to produce the service from it; the
 * repository factories in data.repository take PosApiService providers.
 */
package com.example.poscode.di;

import com.example.poscode.data.remote.PosApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidePosApiServiceFactory implements Factory<PosApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePosApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PosApiService get() {
    return providePosApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePosApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePosApiServiceFactory(retrofitProvider);
  }

  public static PosApiService providePosApiService(Retrofit retrofit) {
    // A null service from the module throws NullPointerException here instead of reaching the
    // repositories.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePosApiService(retrofit));
  }
}
