/*
 * Serves categories and products to callers as flows of domain models read from the local
 * database. The refresh methods fetch lists from the remote API and insert them through the DAO,
 * so the read flows reflect remote data only after it has been written locally. Each direction
 * converts through a domain model: entities map to domain objects on read, and remote items map to
 * domain objects and then to entities on refresh.
 */
package com.example.poscode.data.repository

import com.example.poscode.data.local.dao.ProductDao
import com.example.poscode.data.local.entities.toDomain
import com.example.poscode.data.local.entities.toEntity
import com.example.poscode.data.remote.PosApiService
import com.example.poscode.domain.model.Category
import com.example.poscode.domain.model.Product
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ProductRepository @Inject constructor(
    private val productDao: ProductDao,
    private val apiService: PosApiService,
) {
    /**
     * Each list the DAO emits is converted row by row into domain Category objects.
     */
    fun getCategories(): Flow<List<Category>> =
        productDao.getAllCategories().map { it.map { entity -> entity.toDomain() } }

    suspend fun refreshCategories() {
        // A missing "categories" key yields an empty list, so nothing is inserted and cached rows
        // stay.
        val remote = apiService.getCategories()["categories"] ?: emptyList()
        productDao.insertCategories(remote.map { Category(it.id, it.name, it.imageUrl).toEntity() })
    }

    /**
     * A null categoryId selects every product; any other value filters by that category in the
     * DAO.
     */
    fun getProducts(categoryId: String? = null): Flow<List<Product>> =
        if (categoryId == null) {
            productDao.getAllProducts().map { it.map { entity -> entity.toDomain() } }
        } else {
            productDao.getProductsByCategory(categoryId).map { it.map { entity -> entity.toDomain() } }
        }

    suspend fun refreshProducts() {
        // As with categories, a missing "products" key inserts nothing.
        val remote = apiService.getProducts()["products"] ?: emptyList()
        productDao.insertProducts(
            remote.map {
                // Fields are passed by position, so this order must follow the Product
                // constructor's parameter order.
                Product(it.id, it.categoryId, it.name, it.description, it.priceMinor, it.imageUrl, it.sku, it.isAvailable).toEntity()
            },
        )
    }
}
