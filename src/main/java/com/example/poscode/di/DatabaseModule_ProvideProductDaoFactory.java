/*
 * Dagger factory for ProductDao: each get() pulls the database from its provider and asks
 * DatabaseModule for the DAO, so every request makes a fresh module call. The static method holds
 * the null check, so a caller that bypasses get() is checked the same way.
 */
package com.example.poscode.di;

import com.example.poscode.data.local.POSDatabase;
import com.example.poscode.data.local.dao.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger's factory for DatabaseModule.provideProductDao, written as dagger-compiler writes it: Dagger reads @Provides
 * factories of modules compiled by kotlinc from the classpath.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  // A lazy source of the database; nothing is fetched until get() runs.
  private final Provider<POSDatabase> databaseProvider;

  private DatabaseModule_ProvideProductDaoFactory(Provider<POSDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductDao get() {
    return provideProductDao(databaseProvider.get());
  }

  // The constructor is private, so outside code can build the factory only through this method.
  public static DatabaseModule_ProvideProductDaoFactory create(Provider<POSDatabase> databaseProvider) {
    return new DatabaseModule_ProvideProductDaoFactory(databaseProvider);
  }

  public static ProductDao provideProductDao(POSDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProductDao(database));
  }
}
