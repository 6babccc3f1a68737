/*
 * Dagger factory for TransactionDao: get() resolves the database through its provider at call time
 * and hands it to DatabaseModule.provideTransactionDao. The static method does the module call
 * plus the null check, so both entry points reject a null DAO in the same way.
 */
package com.example.poscode.di;

import com.example.poscode.data.local.POSDatabase;
import com.example.poscode.data.local.dao.TransactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger's factory for DatabaseModule.provideTransactionDao, written as dagger-compiler writes it: Dagger reads @Provides
 * factories of modules compiled by kotlinc from the classpath.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideTransactionDaoFactory implements Factory<TransactionDao> {
  // Kept as a provider, so the database is not touched until a DAO is requested.
  private final Provider<POSDatabase> databaseProvider;

  private DatabaseModule_ProvideTransactionDaoFactory(Provider<POSDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionDao get() {
    return provideTransactionDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTransactionDaoFactory create(Provider<POSDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTransactionDaoFactory(databaseProvider);
  }

  // The DAO comes from the Kotlin object's INSTANCE; a null result throws instead of returning.
  public static TransactionDao provideTransactionDao(POSDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTransactionDao(database));
  }
}
