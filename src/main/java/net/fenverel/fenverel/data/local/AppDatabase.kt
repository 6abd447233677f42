/*
 * Declares a Room database whose @Database entity list fixes which tables exist. Each abstract
 * accessor returns the DAO that reads and writes one of those tables, and Room generates the
 * subclass that implements them at build time. Nested objects and lists in model fields or DAO
 * parameters cannot be stored by SQLite as they are. These pass through the converters registered
 * in @TypeConverters, which write them as JSON text and rebuild them on read. Callers get a DAO
 * from a built instance and run its queries, and every DAO works on that instance's one SQLite
 * file.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.fenverel.fenverel.data.local.converter.AddressConverter
import net.fenverel.fenverel.data.local.converter.CardConverter
import net.fenverel.fenverel.data.local.converter.CategoriesConverter
import net.fenverel.fenverel.data.local.converter.CountriesConverter
import net.fenverel.fenverel.data.local.converter.CoversConverter
import net.fenverel.fenverel.data.local.converter.CustomOptionsConverter
import net.fenverel.fenverel.data.local.converter.DeliveryDataConverter
import net.fenverel.fenverel.data.local.converter.FaceConverter
import net.fenverel.fenverel.data.local.converter.FacebookAlbumsConverter
import net.fenverel.fenverel.data.local.converter.FacebookPhotosConverter
import net.fenverel.fenverel.data.local.converter.GooglePhotosConverter
import net.fenverel.fenverel.data.local.converter.InstagramPhotosConverter
import net.fenverel.fenverel.data.local.converter.OptionsConverter
import net.fenverel.fenverel.data.local.converter.OrderItemsConverter
import net.fenverel.fenverel.data.local.converter.OrderRatingTypeConverter
import net.fenverel.fenverel.data.local.converter.OrderRatingTypesConverter
import net.fenverel.fenverel.data.local.converter.PayingMethodConverter
import net.fenverel.fenverel.data.local.converter.ProductBannerConverter
import net.fenverel.fenverel.data.local.converter.ProductConverter
import net.fenverel.fenverel.data.local.converter.ProductMediaConverter
import net.fenverel.fenverel.data.local.converter.ProductsConverter
import net.fenverel.fenverel.data.local.converter.PromoConverter
import net.fenverel.fenverel.data.local.converter.StatusDetailsConverter
import net.fenverel.fenverel.data.local.converter.UpsellingActionConverter
import net.fenverel.fenverel.data.local.converter.YoloStoriesPagesConverter
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.Banner
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Country
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.models.Info
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.OrderRating
import net.fenverel.fenverel.models.PayingMethod
import net.fenverel.fenverel.models.Percent
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.facebook.FacebookAlbumResponse
import net.fenverel.fenverel.models.facebook.FacebookPhotosResponse
import net.fenverel.fenverel.models.google.GooglePhotoResponse
import net.fenverel.fenverel.models.instagram.InstagramPhotosResponse

/**
 * Lists twenty entity classes, and each one is matched by exactly one DAO accessor below. Version
 * 1 is the stored schema version. If any entity's columns change without raising it and giving the
 * builder a migration or a destructive fallback, Room refuses to open an existing database. With
 * exportSchema = false, no schema JSON is written at build time.
 */
@Database(
    entities = [
        Photo::class,
        OrderItem::class,
        Order::class,
        Notification::class,
        Address::class,
        Product::class,
        Card::class,
        Category::class,
        PayingMethod::class,
        Percent::class,
        Country::class,
        Banner::class,
        GooglePhotoResponse::class,
        InstagramPhotosResponse::class,
        FacebookAlbumResponse::class,
        FacebookPhotosResponse::class,
        CoverCategory::class,
        OrderRating::class,
        Info::class,
        User::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    AddressConverter::class,
    CardConverter::class,
    CategoriesConverter::class,
    CountriesConverter::class,
    GooglePhotosConverter::class,
    FacebookAlbumsConverter::class,
    InstagramPhotosConverter::class,
    CoversConverter::class,
    FacebookPhotosConverter::class,
    CustomOptionsConverter::class,
    DeliveryDataConverter::class,
    FaceConverter::class,
    OptionsConverter::class,
    OrderItemsConverter::class,
    OrderRatingTypeConverter::class,
    OrderRatingTypesConverter::class,
    PayingMethodConverter::class,
    ProductBannerConverter::class,
    ProductConverter::class,
    ProductMediaConverter::class,
    ProductsConverter::class,
    PromoConverter::class,
    StatusDetailsConverter::class,
    UpsellingActionConverter::class,
    YoloStoriesPagesConverter::class
)
/**
 * The class is abstract because Room generates the concrete subclass. It must extend RoomDatabase
 * and declare one no-argument abstract method per DAO so the generated code can supply each
 * implementation.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun photosDao(): PhotosDao
    abstract fun orderItemsDao(): OrderItemsDao
    abstract fun ordersDao(): OrdersDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun addressesDao(): AddressesDao
    abstract fun countriesDao(): CountriesDao
    abstract fun productsDao(): ProductsDao
    abstract fun payingMethodsDao(): PayingMethodsDao
    abstract fun cardsDao(): CardsDao
    // Serves the percents table. PercentsDao.insert is a suspend function, so it can only be
    // called from a coroutine.
    abstract fun percentsDao(): PercentsDao
    abstract fun categoriesDao(): CategoriesDao
    abstract fun bannersDao(): BannersDao
    abstract fun googlePhotoResponsesDao(): GooglePhotoResponsesDao
    abstract fun instagramPhotosResponsesDao(): InstagramPhotosResponsesDao
    abstract fun facebookAlbumResponsesDao(): FacebookAlbumResponsesDao
    abstract fun coverCategoriesDao(): CoverCategoriesDao
    abstract fun facebookPhotosResponsesDao(): FacebookPhotosResponsesDao
    abstract fun orderRatingsDao(): OrderRatingsDao
    abstract fun infosDao(): InfosDao
    // Serves the User entity, whose rows the queries in CurrentUserDao read from the current_user
    // table.
    abstract fun currentUserDao(): CurrentUserDao
}
