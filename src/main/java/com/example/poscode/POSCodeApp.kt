/*
 * Fills an empty local database with demo menu data and a floor plan when the application process
 * starts. After Hilt injects the database, onCreate launches one background coroutine that checks
 * the category count and then the table count. It inserts the hard-coded categories, products and
 * dining tables only for the groups that are still empty. The two checks are independent, so
 * tables are seeded even when the menu already exists, and the reverse.
 */
package com.example.poscode

import android.app.Application
import com.example.poscode.data.local.POSDatabase
import com.example.poscode.data.local.entities.CategoryEntity
import com.example.poscode.data.local.entities.DiningTableEntity
import com.example.poscode.data.local.entities.ProductEntity
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class POSCodeApp : Hilt_POSCodeApp() {

    /**
     * Hilt fills this during super.onCreate(), so it must not be read before that call returns.
     */
    @Inject
    lateinit var database: POSDatabase

    /**
     * This scope lives for the whole process and is never cancelled. SupervisorJob keeps one
     * failed child from cancelling the scope, and Dispatchers.IO keeps the DAO calls off the main
     * thread.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate() so the injected database is ready. It returns at once
        // and the inserts finish later in the background, so anything reading right after startup
        // may briefly see empty tables.
        seedDatabase()
    }

    private fun seedDatabase() {
        applicationScope.launch {
            // Both DAOs come from the same database instance, so menu and floor seeding write to
            // one store.
            val productDao = database.productDao()
            val floorDao = database.floorDao()

            // Seed categories and products only if no categories exist
            if (productDao.getCategoryCount() == 0) {
                // Only the category count decides this branch, so a database that has categories
                // but no products gets no products here. The ids cat-1 to cat-4 are the keys the
                // products below point to through categoryId.
                val categories = listOf(
                    CategoryEntity("cat-1", "Appetizers", "https://images.unsplash.com/photo-1541529086526-db283c563270?w=400"),
                    CategoryEntity("cat-2", "Main Course", "https://images.unsplash.com/photo-1546069901-ba9599a7e63c?w=400"),
                    CategoryEntity("cat-3", "Desserts", "https://images.unsplash.com/photo-1551024506-0bccd828d307?w=400"),
                    CategoryEntity("cat-4", "Drinks", "https://images.unsplash.com/photo-1544145945-f904253d0c7b?w=400")
                )
                // Categories are inserted before products, so every categoryId written by the next
                // insert already has its row.
                productDao.insertCategories(categories)

                // Seed products (prices in cents)
                val products = listOf(
                    ProductEntity(
                        id = "p-1",
                        categoryId = "cat-1",
                        name = "Crispy Calamari",
                        description = "Served with lemon aioli",
                        priceMinor = 1200,
                        imageUrl = null,
                        sku = "APP-001",
                        isAvailable = true
                    ),
                    ProductEntity(
                        id = "p-2",
                        categoryId = "cat-1",
                        name = "Stuffed Mushrooms",
                        description = "Garlic and herb filling",
                        priceMinor = 950,
                        imageUrl = null,
                        sku = "APP-002",
                        isAvailable = true
                    ),
                    ProductEntity(
                        id = "p-3",
                        categoryId = "cat-2",
                        name = "Grilled Salmon",
                        description = "With roasted vegetables",
                        priceMinor = 2450,
                        imageUrl = null,
                        sku = "MAIN-001",
                        isAvailable = true
                    ),
                    ProductEntity(
                        id = "p-4",
                        categoryId = "cat-2",
                        name = "Beef Tenderloin",
                        description = "8oz cut with red wine reduction",
                        priceMinor = 3200,
                        imageUrl = null,
                        sku = "MAIN-002",
                        isAvailable = true
                    ),
                    ProductEntity(
                        id = "p-5",
                        categoryId = "cat-2",
                        name = "Mushroom Risotto",
                        description = "Truffle oil and parmesan",
                        priceMinor = 1850,
                        imageUrl = null,
                        sku = "MAIN-003",
                        isAvailable = true
                    ),
                    ProductEntity(
                        id = "p-6",
                        categoryId = "cat-3",
                        name = "Chocolate Lava Cake",
                        description = "With vanilla bean ice cream",
                        priceMinor = 850,
                        imageUrl = null,
                        sku = "DESS-001",
                        isAvailable = true
                    ),
                    ProductEntity(
                        id = "p-7",
                        categoryId = "cat-4",
                        name = "Classic Margarita",
                        description = "Fresh lime and agave",
                        priceMinor = 1100,
                        imageUrl = null,
                        sku = "DRINK-001",
                        isAvailable = true
                    ),
                    ProductEntity(
                        id = "p-8",
                        categoryId = "cat-4",
                        name = "Craft IPA",
                        description = "Local brewery selection",
                        priceMinor = 750,
                        imageUrl = null,
                        sku = "DRINK-002",
                        isAvailable = true
                    )
                )

                // These are eight products, each in one of the four seeded categories, all marked
                // available and none with an image URL.
                productDao.insertProducts(products)
            }

            // Seed tables only if empty
            if (floorDao.getTableCount() == 0) {
                // Each row is built by position, so the argument order must follow
                // DiningTableEntity's constructor. Six tables are added, all INDOOR, with a mix of
                // status strings (WAITING, RESERVED, OCCUPIED, CLEANING, AVAILABLE) and 45 as the
                // last argument for every one.
                val tables = listOf(
                    DiningTableEntity("table-1", "T1", 2, 2, "INDOOR", "WAITING", 10f, 12f, 10f, 14f, 0f, null, null, null, 45),
                    DiningTableEntity("table-2", "T2", 2, 4, "INDOOR", "RESERVED", 34f, 12f, 18f, 14f, 0f, null, null, null, 45),
                    DiningTableEntity("table-3", "T3", 2, 4, "INDOOR", "OCCUPIED", 60f, 12f, 24f, 14f, 0f, null, null, null, 45),
                    DiningTableEntity("table-4", "T4", 2, 4, "INDOOR", "CLEANING", 10f, 45f, 20f, 18f, 0f, null, null, null, 45),
                    DiningTableEntity("table-5", "T5", 4, 6, "INDOOR", "WAITING", 42f, 48f, 30f, 18f, 0f, null, null, null, 45),
                    DiningTableEntity("table-live-7548", "T88", 2, 2, "INDOOR", "AVAILABLE", 72f, 70f, 18f, 14f, 0f, null, null, null, 45)
                )
                // This is reached only when getTableCount() returned zero, so a floor that already
                // has tables is never overwritten at startup.
                floorDao.insertTables(tables)
            }
        }
    }
}
