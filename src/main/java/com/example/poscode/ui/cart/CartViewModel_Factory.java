/*
 * Builds CartViewModel instances for Dagger from two providers, one for transaction data and one
 * for floor data. Each get() takes one value from each provider and passes both, in constructor
 * order, to newInstance. create() wraps given providers for wiring, while newInstance can be
 * called directly with ready repositories.
 */
package com.example.poscode.ui.cart;

import com.example.poscode.data.repository.FloorRepository;
import com.example.poscode.data.repository.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<FloorRepository> floorRepositoryProvider;

  private CartViewModel_Factory(Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<FloorRepository> floorRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.floorRepositoryProvider = floorRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Both providers are asked again on every call, so whether the repositories are shared is
    // decided by the providers and not by this factory.
    return newInstance(transactionRepositoryProvider.get(), floorRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<FloorRepository> floorRepositoryProvider) {
    return new CartViewModel_Factory(transactionRepositoryProvider, floorRepositoryProvider);
  }

  public static CartViewModel newInstance(TransactionRepository transactionRepository,
      FloorRepository floorRepository) {
    return new CartViewModel(transactionRepository, floorRepository);
  }
}
