/*
 * Builds the app's HTTP stack as application-wide singletons. An OkHttp client's interceptor adds
 * headers to each request, Moshi handles JSON, and a Retrofit instance joins the two on the
 * build's base URL. PosApiService is then created from that Retrofit instance. The client keeps
 * the AuthHolder and reads it on every request, so a login changes the headers of all calls made
 * after it without rebuilding anything.
 */
package com.example.poscode.di

import com.example.poscode.BuildConfig
import com.example.poscode.data.remote.AuthHolder
import com.example.poscode.data.remote.PosApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Every call carries the API key, and the session token once a staff member has logged in.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(authHolder: AuthHolder): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().header("X-API-Key", BuildConfig.API_KEY)
                // The token is read at send time: calls before login, or while it is null, go out
                // with only the API key, and after login the value becomes Bearer followed by the
                // token.
                authHolder.getToken()?.let { request.header("Authorization", "Bearer $it") }
                chain.proceed(request.build())
            }
            .build()

    // The committed @JsonClass adapters are found by Moshi itself; other classes go through reflection.
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * The Moshi converter uses the singleton above, so request and response bodies share one set
     * of adapters.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    @Provides
    @Singleton
    fun providePosApiService(retrofit: Retrofit): PosApiService = retrofit.create(PosApiService::class.java)
}
