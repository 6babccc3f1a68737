/*
 * Supplies the OkHttpClient to Dagger: get() takes an AuthHolder from the stored provider and
 * passes it to NetworkModule.INSTANCE.provideOkHttpClient, so the client's setup can use that
 * holder.
 */
package com.example.poscode.di;

import com.example.poscode.data.remote.AuthHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthHolder> authHolderProvider;

  private NetworkModule_ProvideOkHttpClientFactory(Provider<AuthHolder> authHolderProvider) {
    this.authHolderProvider = authHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(authHolderProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<AuthHolder> authHolderProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(authHolderProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthHolder authHolder) {
    // Whether a new client is built per call depends on NetworkModule and on the provider's scope;
    // this method only null-checks the result, throwing NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(authHolder));
  }
}
