/*
 * Creates CatalogViewModel for Dagger from a single ProductRepository provider. get() asks the
 * provider for a repository and hands it to newInstance, which calls the constructor.
 */
package com.example.poscode.ui.catalog;

import com.example.poscode.data.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private CatalogViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CatalogViewModel get() {
    // A new view model is built on every call, and this factory caches nothing.
    return newInstance(productRepositoryProvider.get());
  }

  public static CatalogViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    // Each create call wraps the given provider in a fresh factory.
    return new CatalogViewModel_Factory(productRepositoryProvider);
  }

  public static CatalogViewModel newInstance(ProductRepository productRepository) {
    return new CatalogViewModel(productRepository);
  }
}
