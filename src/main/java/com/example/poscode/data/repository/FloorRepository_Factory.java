/*
 * Supplies FloorRepository objects to Dagger from three dependencies: a FloorDao, a PosApiService
 * and an AuthHolder. The factory keeps one provider per dependency; get() resolves all three and
 * newInstance builds the repository, so each get() returns a new instance.
 */
package com.example.poscode.data.repository;

import com.example.poscode.data.local.dao.FloorDao;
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
public final class FloorRepository_Factory implements Factory<FloorRepository> {
  private final Provider<FloorDao> floorDaoProvider;

  private final Provider<PosApiService> apiServiceProvider;

  private final Provider<AuthHolder> authHolderProvider;

  private FloorRepository_Factory(Provider<FloorDao> floorDaoProvider,
      Provider<PosApiService> apiServiceProvider, Provider<AuthHolder> authHolderProvider) {
    this.floorDaoProvider = floorDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authHolderProvider = authHolderProvider;
  }

  @Override
  public FloorRepository get() {
    // Providers are resolved left to right in constructor order (dao, service, holder); any change
    // here must keep the FloorRepository constructor's parameter order.
    return newInstance(floorDaoProvider.get(), apiServiceProvider.get(), authHolderProvider.get());
  }

  public static FloorRepository_Factory create(Provider<FloorDao> floorDaoProvider,
      Provider<PosApiService> apiServiceProvider, Provider<AuthHolder> authHolderProvider) {
    return new FloorRepository_Factory(floorDaoProvider, apiServiceProvider, authHolderProvider);
  }

  public static FloorRepository newInstance(FloorDao floorDao, PosApiService apiService,
      AuthHolder authHolder) {
    return new FloorRepository(floorDao, apiService, authHolder);
  }
}
