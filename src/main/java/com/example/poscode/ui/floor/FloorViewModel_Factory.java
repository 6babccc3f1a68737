/*
 * Creates FloorViewModel for Dagger from one FloorRepository provider. Each get() asks the
 * provider for a repository and passes it through newInstance to the constructor.
 */
package com.example.poscode.ui.floor;

import com.example.poscode.data.repository.FloorRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FloorViewModel_Factory implements Factory<FloorViewModel> {
  private final Provider<FloorRepository> floorRepositoryProvider;

  private FloorViewModel_Factory(Provider<FloorRepository> floorRepositoryProvider) {
    this.floorRepositoryProvider = floorRepositoryProvider;
  }

  @Override
  public FloorViewModel get() {
    // A new view model results on every call; sharing of the repository depends only on its
    // provider.
    return newInstance(floorRepositoryProvider.get());
  }

  public static FloorViewModel_Factory create(
      Provider<FloorRepository> floorRepositoryProvider) {
    return new FloorViewModel_Factory(floorRepositoryProvider);
  }

  public static FloorViewModel newInstance(FloorRepository floorRepository) {
    return new FloorViewModel(floorRepository);
  }
}
