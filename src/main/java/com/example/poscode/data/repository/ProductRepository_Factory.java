/*
 * Supplies ProductRepository objects to Dagger, pairing a ProductDao with a PosApiService. The
 * factory stores one provider for each; get() draws both and passes them to newInstance, which
 * calls the constructor, so no repository is reused between calls.
 */
package com.example.poscode.data.repository;

import com.example.poscode.data.local.dao.ProductDao;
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
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<PosApiService> apiServiceProvider;

  // Private; the static create is the entry point and only stores both providers without calling
  // them, so no dependency is built until get().
  private ProductRepository_Factory(Provider<ProductDao> productDaoProvider,
      Provider<PosApiService> apiServiceProvider) {
    this.productDaoProvider = productDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductRepository get() {
    return newInstance(productDaoProvider.get(), apiServiceProvider.get());
  }

  public static ProductRepository_Factory create(Provider<ProductDao> productDaoProvider,
      Provider<PosApiService> apiServiceProvider) {
    return new ProductRepository_Factory(productDaoProvider, apiServiceProvider);
  }

  public static ProductRepository newInstance(ProductDao productDao, PosApiService apiService) {
    return new ProductRepository(productDao, apiService);
  }
}
