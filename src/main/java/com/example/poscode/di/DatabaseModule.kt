/*
 * Hilt bindings for local storage: one Room database per application, built from the application
 * context, and each DAO taken from it on request. The DAO providers carry no scope, so every
 * injection calls the accessor again, but all of those calls go to the single database instance.
 */
package com.example.poscode.di

import android.content.Context
import androidx.room.Room
import com.example.poscode.data.local.POSDatabase
import com.example.poscode.data.local.dao.FloorDao
import com.example.poscode.data.local.dao.ProductDao
import com.example.poscode.data.local.dao.TransactionDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): POSDatabase =
        Room.databaseBuilder(context, POSDatabase::class.java, POSDatabase.DATABASE_NAME).build()

    @Provides
    fun provideFloorDao(database: POSDatabase): FloorDao = database.floorDao()

    @Provides
    fun provideProductDao(database: POSDatabase): ProductDao = database.productDao()

    @Provides
    fun provideTransactionDao(database: POSDatabase): TransactionDao = database.transactionDao()
}
