/*
 * Supplies the FloorDao to Dagger by taking a POSDatabase from the stored provider and passing it
 * to the provideFloorDao method on DatabaseModule's INSTANCE, rejecting a null result.
 */
package com.example.poscode.di;

import com.example.poscode.data.local.POSDatabase;
import com.example.poscode.data.local.dao.FloorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideFloorDaoFactory implements Factory<FloorDao> {
  private final Provider<POSDatabase> databaseProvider;

  private DatabaseModule_ProvideFloorDaoFactory(Provider<POSDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FloorDao get() {
    return provideFloorDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideFloorDaoFactory create(Provider<POSDatabase> databaseProvider) {
    return new DatabaseModule_ProvideFloorDaoFactory(databaseProvider);
  }

  public static FloorDao provideFloorDao(POSDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // dao fails here rather than in whatever consumes it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFloorDao(database));
  }
}
