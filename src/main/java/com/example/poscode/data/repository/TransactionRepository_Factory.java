/*
 * Supplies TransactionRepository objects to Dagger from a TransactionDao and a PosApiService. The
 * private constructor only stores the two providers; create exposes it, get() resolves both
 * providers and newInstance runs the constructor with them, so a new repository comes back on each
 * call.
 */
package com.example.poscode.data.repository;

import com.example.poscode.data.local.dao.TransactionDao;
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
public final class TransactionRepository_Factory implements Factory<TransactionRepository> {
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<PosApiService> apiServiceProvider;

  private TransactionRepository_Factory(Provider<TransactionDao> transactionDaoProvider,
      Provider<PosApiService> apiServiceProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TransactionRepository get() {
    // Dao first, then service, matching the TransactionRepository constructor; neither provider is
    // touched before this point.
    return newInstance(transactionDaoProvider.get(), apiServiceProvider.get());
  }

  public static TransactionRepository_Factory create(
      Provider<TransactionDao> transactionDaoProvider,
      Provider<PosApiService> apiServiceProvider) {
    return new TransactionRepository_Factory(transactionDaoProvider, apiServiceProvider);
  }

  public static TransactionRepository newInstance(TransactionDao transactionDao,
      PosApiService apiService) {
    return new TransactionRepository(transactionDao, apiService);
  }
}
