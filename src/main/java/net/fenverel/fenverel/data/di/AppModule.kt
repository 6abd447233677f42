/*
 * Supplies app-wide singletons to Hilt: the Retrofit API, the private preference store,
 * WorkManager and a media player. The preference store feeds DefaultInterceptor, which is attached
 * to the OkHttp client behind the API, so every API call passes through it. Each provider is
 * @Singleton in SingletonComponent, so Hilt builds each object once, on first request, and reuses
 * it for the life of the application.
 */
package net.fenverel.fenverel.data.di

import android.content.Context
import android.content.SharedPreferences

import androidx.media3.exoplayer.ExoPlayer
import androidx.work.WorkManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import net.fenverel.fenverel.data.api.ApiInterface

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDefaultInterceptor(
            @ApplicationContext context: Context,
            sharedPreferences: SharedPreferences
    ): DefaultInterceptor {
        return DefaultInterceptor(context, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideApi(
            @ApplicationContext context: Context,
            defaultInterceptor: DefaultInterceptor
    ): ApiInterface {
        // All four limits are 90 s. callTimeout bounds the whole call, so a request that spends 60
        // s connecting and 40 s reading is cancelled at 90 s even though neither phase passes its
        // own limit.
        val httpClient = OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .callTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(defaultInterceptor)
        // The logging interceptor is configured but not attached to the client
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Endpoint paths resolve against this base, and DefaultInterceptor then swaps each
        // resulting URL for the result of Hosts.url.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://api.photobook.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build()

        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // This is the same store DefaultInterceptor reads the token and country code from.
        // MODE_PRIVATE keeps it readable only by this app.
        return context.getSharedPreferences("preferences_name", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideWorkManager(
        @ApplicationContext appContext: Context
    ): WorkManager {
        return WorkManager.getInstance(appContext)
    }

    /**
     * One player is shared by every injection site, so releasing or reconfiguring it in one place
     * affects all of them.
     */
    @Provides
    @Singleton
    fun provideExoPlayer(
        @ApplicationContext appContext: Context
    ): ExoPlayer = ExoPlayer.Builder(appContext).build()
}
