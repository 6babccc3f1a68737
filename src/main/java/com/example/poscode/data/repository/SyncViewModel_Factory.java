/*
 * Supplies SyncViewModel objects to Dagger by assembling three collaborators: an
 * AndroidBridgeRepository, a FloorRepository and a RealtimeSyncManager. Each is drawn from its own
 * stored provider in get(), then newInstance passes them to the constructor in that order.
 * SyncViewModel_HiltModules registers the same type in Hilt's view model map.
 */
package com.example.poscode.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  private final Provider<AndroidBridgeRepository> bridgeRepositoryProvider;

  private final Provider<FloorRepository> floorRepositoryProvider;

  private final Provider<RealtimeSyncManager> realtimeSyncManagerProvider;

  private SyncViewModel_Factory(Provider<AndroidBridgeRepository> bridgeRepositoryProvider,
      Provider<FloorRepository> floorRepositoryProvider,
      Provider<RealtimeSyncManager> realtimeSyncManagerProvider) {
    this.bridgeRepositoryProvider = bridgeRepositoryProvider;
    this.floorRepositoryProvider = floorRepositoryProvider;
    this.realtimeSyncManagerProvider = realtimeSyncManagerProvider;
  }

  @Override
  public SyncViewModel get() {
    // Every call creates a new SyncViewModel; each of the three providers is queried once per
    // call, bridge first, then floor, then realtime.
    return newInstance(bridgeRepositoryProvider.get(), floorRepositoryProvider.get(), realtimeSyncManagerProvider.get());
  }

  public static SyncViewModel_Factory create(
      Provider<AndroidBridgeRepository> bridgeRepositoryProvider,
      Provider<FloorRepository> floorRepositoryProvider,
      Provider<RealtimeSyncManager> realtimeSyncManagerProvider) {
    return new SyncViewModel_Factory(bridgeRepositoryProvider, floorRepositoryProvider, realtimeSyncManagerProvider);
  }

  public static SyncViewModel newInstance(AndroidBridgeRepository bridgeRepository,
      FloorRepository floorRepository, RealtimeSyncManager realtimeSyncManager) {
    return new SyncViewModel(bridgeRepository, floorRepository, realtimeSyncManager);
  }
}
