/*
 * Builds WorkManager workers whose constructors need app dependencies. It picks the class from the
 * requested worker name and passes each worker only the API client, preferences or DAO it uses.
 * The factory holds the API client, preferences and database once and shares them across every
 * worker it creates, while each DAO is fetched from the database at creation time. Names not
 * listed produce null, which leaves creation to WorkManager's default reflection path.
 */
package net.fenverel.fenverel.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.workers.braintree.AddBraintreeCardWorker
import net.fenverel.fenverel.workers.braintree.Get3DSecureNonceWorker
import net.fenverel.fenverel.workers.braintree.GetBraintreeClientTokenWorker
import net.fenverel.fenverel.workers.facebook.GetFacebookAlbumsWorker
import net.fenverel.fenverel.workers.facebook.GetFacebookPhotosWorker
import net.fenverel.fenverel.workers.google.GetGooglePhotosWorker
import net.fenverel.fenverel.workers.instagram.GetInstagramPhotosWorker
import net.fenverel.fenverel.workers.instagram.GetInstagramUsernameWorker
import net.fenverel.fenverel.workers.instagram.GetLongLivedInstagramTokenWorker
import net.fenverel.fenverel.workers.instagram.RefreshLongLivedInstagramTokenWorker
import net.fenverel.fenverel.workers.order.PurchaseOrderWorker
import net.fenverel.fenverel.workers.order.UpdateOrderWorker
import net.fenverel.fenverel.workers.photos.DownloadPhotoWorker
import net.fenverel.fenverel.workers.photos.UploadPhotoWorker

/**
 * Must be registered in WorkManager's configuration before work runs. Otherwise the default
 * reflection path looks for a (Context, WorkerParameters) constructor, which these workers do not
 * have.
 */
class MyWorkerFactory(private val apiInterface: ApiInterface, private val sp: SharedPreferences, private val appDatabase: AppDatabase) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Keys are fully qualified class names, as WorkManager stores them with each request.
        // Renaming or moving a worker class changes its key, so requests already persisted under
        // the earlier name reach the else branch.
        return when (workerClassName) {
            GetGooglePhotosWorker::class.java.name ->
                GetGooglePhotosWorker(appContext, workerParameters, apiInterface, appDatabase.googlePhotoResponsesDao())
            GetBraintreeClientTokenWorker::class.java.name ->
                GetBraintreeClientTokenWorker(appContext, workerParameters, apiInterface, sp)
            AddBraintreeCardWorker::class.java.name ->
                AddBraintreeCardWorker(appContext, workerParameters, apiInterface, appDatabase.cardsDao())
            GetFacebookAlbumsWorker::class.java.name ->
                GetFacebookAlbumsWorker(appContext, workerParameters, apiInterface, appDatabase.facebookAlbumResponsesDao())
            GetFacebookPhotosWorker::class.java.name ->
                GetFacebookPhotosWorker(appContext, workerParameters, apiInterface, appDatabase.facebookPhotosResponsesDao())
            GetInstagramPhotosWorker::class.java.name ->
                GetInstagramPhotosWorker(appContext, workerParameters, apiInterface, appDatabase.instagramPhotosResponsesDao())
            // The three Instagram token and username workers take preferences only, with no API
            // client.
            GetLongLivedInstagramTokenWorker::class.java.name ->
                GetLongLivedInstagramTokenWorker(appContext, workerParameters, sp)
            GetInstagramUsernameWorker::class.java.name ->
                GetInstagramUsernameWorker(appContext, workerParameters, sp)
            RefreshLongLivedInstagramTokenWorker::class.java.name ->
                RefreshLongLivedInstagramTokenWorker(appContext, workerParameters, sp)
            // Takes only the API client, with no DAO or preferences.
            Get3DSecureNonceWorker::class.java.name ->
                Get3DSecureNonceWorker(appContext, workerParameters, apiInterface)
            DownloadPhotoWorker::class.java.name ->
                DownloadPhotoWorker(appContext, workerParameters, apiInterface, appDatabase.photosDao())
            UploadPhotoWorker::class.java.name ->
                UploadPhotoWorker(appContext, workerParameters, apiInterface, appDatabase.photosDao())
            // Both order workers share the orders DAO, and the two photo workers above share the
            // photos DAO.
            UpdateOrderWorker::class.java.name ->
                UpdateOrderWorker(appContext, workerParameters, apiInterface, appDatabase.ordersDao())
            PurchaseOrderWorker::class.java.name ->
                PurchaseOrderWorker(appContext, workerParameters, apiInterface, appDatabase.ordersDao())
            else -> null
        }
    }
}
