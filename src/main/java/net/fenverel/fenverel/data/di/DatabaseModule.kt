/*
 * Builds the single Room database stored as fenverel.db and exposes each of its DAOs to Hilt, so
 * classes can inject a DAO directly instead of the database. The database provider is @Singleton,
 * so every DAO provider here receives the same AppDatabase. The DAO providers themselves are
 * unscoped: Hilt calls them again for each injection site, and each call delegates to the matching
 * accessor on that shared database.
 */
package net.fenverel.fenverel.data.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.fenverel.fenverel.data.local.AddressesDao
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.data.local.BannersDao
import net.fenverel.fenverel.data.local.CardsDao
import net.fenverel.fenverel.data.local.CategoriesDao
import net.fenverel.fenverel.data.local.CountriesDao
import net.fenverel.fenverel.data.local.CoverCategoriesDao
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.FacebookAlbumResponsesDao
import net.fenverel.fenverel.data.local.FacebookPhotosResponsesDao
import net.fenverel.fenverel.data.local.GooglePhotoResponsesDao
import net.fenverel.fenverel.data.local.InfosDao
import net.fenverel.fenverel.data.local.InstagramPhotosResponsesDao
import net.fenverel.fenverel.data.local.NotificationsDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrderRatingsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PayingMethodsDao
import net.fenverel.fenverel.data.local.PercentsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.data.local.ProductsDao

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(
            @ApplicationContext appContext: Context
    ): AppDatabase {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing, so
        // callers are not forced onto a background thread. fallbackToDestructiveMigration makes
        // Room drop and recreate all tables when the stored schema version differs and no
        // migration path exists, so locally stored rows are lost on such an upgrade and must be
        // loaded again.
        return Room.databaseBuilder(appContext, AppDatabase::class.java, "fenverel.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }

    /**
     * Hilt matches providers by return type, not by method name, so the name can change freely. A
     * second provider returning CurrentUserDao would be a duplicate-binding error at compile time.
     */
    @Provides
    fun provideCurrentUserDaoDao(appDatabase: AppDatabase): CurrentUserDao {
        return appDatabase.currentUserDao()
    }

    @Provides
    fun provideCountriesDao(appDatabase: AppDatabase): CountriesDao {
        return appDatabase.countriesDao()
    }

    @Provides
    fun provideProductsDao(appDatabase: AppDatabase): ProductsDao {
        return appDatabase.productsDao()
    }

    @Provides
    fun provideCategoriesDao(appDatabase: AppDatabase): CategoriesDao {
        return appDatabase.categoriesDao()
    }

    @Provides
    fun provideOrdersDao(appDatabase: AppDatabase): OrdersDao {
        return appDatabase.ordersDao()
    }

    @Provides
    fun provideOrderItemsDao(appDatabase: AppDatabase): OrderItemsDao {
        return appDatabase.orderItemsDao()
    }

    @Provides
    fun providePhotosDao(appDatabase: AppDatabase): PhotosDao {
        return appDatabase.photosDao()
    }

    @Provides
    fun providePayingMethodsDao(appDatabase: AppDatabase): PayingMethodsDao {
        return appDatabase.payingMethodsDao()
    }

    @Provides
    fun provideBannersDao(appDatabase: AppDatabase): BannersDao {
        return appDatabase.bannersDao()
    }

    @Provides
    fun provideInfosDao(appDatabase: AppDatabase): InfosDao {
        return appDatabase.infosDao()
    }

    /**
     * The method name differs from the returned GooglePhotoResponsesDao type, and injection sites
     * depend only on that type.
     */
    @Provides
    fun provideGooglePhotosDao(appDatabase: AppDatabase): GooglePhotoResponsesDao {
        return appDatabase.googlePhotoResponsesDao()
    }

    @Provides
    fun provideFacebookAlbumResponsesDao(appDatabase: AppDatabase): FacebookAlbumResponsesDao {
        return appDatabase.facebookAlbumResponsesDao()
    }

    @Provides
    fun provideFacebookPhotosResponsesDao(appDatabase: AppDatabase): FacebookPhotosResponsesDao {
        return appDatabase.facebookPhotosResponsesDao()
    }

    @Provides
    fun provideInstagramPhotosResponsesDao(appDatabase: AppDatabase): InstagramPhotosResponsesDao {
        return appDatabase.instagramPhotosResponsesDao()
    }

    @Provides
    fun provideOrderRatingsDao(appDatabase: AppDatabase): OrderRatingsDao {
        return appDatabase.orderRatingsDao()
    }

    @Provides
    fun provideCoverCategoriesDao(appDatabase: AppDatabase): CoverCategoriesDao {
        return appDatabase.coverCategoriesDao()
    }

    @Provides
    fun provideNotificationsDao(appDatabase: AppDatabase): NotificationsDao {
        return appDatabase.notificationsDao()
    }

    @Provides
    fun provideCardsDao(appDatabase: AppDatabase): CardsDao {
        return appDatabase.cardsDao()
    }

    /**
     * The method name is singular while the type is AddressesDao, and only the return type matters
     * to Hilt.
     */
    @Provides
    fun provideAddressDao(appDatabase: AppDatabase): AddressesDao {
        return appDatabase.addressesDao()
    }

    /**
     * A new DAO added to AppDatabase needs its own provider like this one before it can be
     * injected by type.
     */
    @Provides
    fun providePercentsDao(appDatabase: AppDatabase): PercentsDao {
        return appDatabase.percentsDao()
    }

}
