/*
 * Supplies AuthRepository objects to Dagger by combining a PosApiService and an AuthHolder, each
 * drawn from its own stored provider when get() runs. create is the only way to obtain the
 * factory, and newInstance performs the actual construction, passing the service first and the
 * holder second to match the constructor.
 */
package com.example.poscode.data.repository;

import com.example.poscode.data.remote.AuthHolder;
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
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<PosApiService> apiServiceProvider;

  private final Provider<AuthHolder> authHolderProvider;

  private AuthRepository_Factory(Provider<PosApiService> apiServiceProvider,
      Provider<AuthHolder> authHolderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authHolderProvider = authHolderProvider;
  }

  @Override
  public AuthRepository get() {
    // Both providers are asked on every call; whether the same service or holder comes back
    // depends on their scopes, not on this factory.
    return newInstance(apiServiceProvider.get(), authHolderProvider.get());
  }

  public static AuthRepository_Factory create(Provider<PosApiService> apiServiceProvider,
      Provider<AuthHolder> authHolderProvider) {
    return new AuthRepository_Factory(apiServiceProvider, authHolderProvider);
  }

  public static AuthRepository newInstance(PosApiService apiService, AuthHolder authHolder) {
    return new AuthRepository(apiService, authHolder);
  }
}
