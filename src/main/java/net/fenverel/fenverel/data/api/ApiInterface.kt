/*
 * Declares the app's HTTP endpoints as a Retrofit service; Retrofit generates the implementation,
 * and each suspend method performs one request when called from a coroutine. Relative paths
 * resolve against the base URL the Retrofit instance is built with. getGoogleAccessToken uses an
 * absolute URL instead, and download and getGooglePhotos take their URL from the caller. Every
 * method returns Response, so a non-2xx status arrives as a value whose isSuccessful is false,
 * with an errorBody; only transport or conversion failures throw. Bodies are written and read by
 * the converter configured on the Retrofit instance.
 */
package net.fenverel.fenverel.data.api

import java.util.ArrayList

import net.fenverel.fenverel.models.AddSessionRequest
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.AppData
import net.fenverel.fenverel.models.BraintreeToken
import net.fenverel.fenverel.models.CanvasText
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Country
import net.fenverel.fenverel.models.Cover
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.models.DeleteReason
import net.fenverel.fenverel.models.Device
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Nonce
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderRating
import net.fenverel.fenverel.models.PayingMethod
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.RateOrderResponse
import net.fenverel.fenverel.models.Survey
import net.fenverel.fenverel.models.SurveyBonus
import net.fenverel.fenverel.models.SurveyBonusAnswer
import net.fenverel.fenverel.models.UpsellingAction
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.YoloStoryRequest
import net.fenverel.fenverel.models.google.GooglePhotoResponse
import net.fenverel.fenverel.models.requests.DeleteRequest
import net.fenverel.fenverel.models.requests.EmailRequest
import net.fenverel.fenverel.models.requests.OrderPriceRequest
import net.fenverel.fenverel.models.requests.OrderRequest
import net.fenverel.fenverel.models.requests.PasswordRequest
import net.fenverel.fenverel.models.responses.CheckEmailResponse
import net.fenverel.fenverel.models.responses.LoginResponse
import net.fenverel.fenverel.models.responses.OrderPriceResponse
import net.fenverel.fenverel.models.responses.ResetPasswordResponse
import net.fenverel.fenverel.models.responses.SurveyResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Only usable through Retrofit.create, and each method must be called from a coroutine or another
 * suspend function.
 */
interface ApiInterface {

    /**
     * The Address is serialized into the request body, and the reply is parsed back into an
     * Address.
     */
    @POST("user/address")
    suspend fun addUserAddress(
        @Body addresses: Address
    ): Response<Address>

    @POST("auth/device")
    suspend fun addDevice(@Body device: Device): Response<Device>

    /**
     * The id fills the {id} segment, so id 42 posts to order/42/rating, with the rating serialized
     * as the body.
     */
    @POST("order/{id}/rating")
    suspend fun addOrderRating(@Path("id") id: Int, @Body orderRating: OrderRating): Response<RateOrderResponse>

    /**
     * A ResponseBody return type hands the body back unparsed; a caller that reads it must consume
     * or close it to release the connection.
     */
    @POST("session/add")
    suspend fun addSession(
        @Body addSessionReq: AddSessionRequest
    ): Response<ResponseBody>

    @GET("user/delete/reasons")
    suspend fun deleteAccountReasons(): Response<ArrayList<DeleteReason>>

    @GET("app/data")
    suspend fun appData(): Response<AppData>

    @POST("surveys/answer")
    suspend fun answerSurvey(@Body answers: ArrayList<SurveyBonusAnswer>): Response<Notification>

    @GET("user/cards/braintree/token")
    suspend fun braintreeClientToken(): Response<BraintreeToken>

    @GET("products/categories")
    suspend fun categories(): Response<ArrayList<Category>>

    @POST("services/email/update/send")
    suspend fun changeEmail(@Body emailRequest: EmailRequest): Response<ResponseBody>

    /**
     * The email is sent as the email query parameter, URL-encoded by Retrofit.
     */
    @GET("validation/email")
    suspend fun checkEmail(@Query("email") email: String): Response<CheckEmailResponse>

    @GET("surveys/check")
    suspend fun checkSurvey(): Response<SurveyBonus>

    @POST("order/upselling/check")
    suspend fun checkUpselling(@Body orderPriceRequest: OrderPriceRequest): Response<UpsellingAction>

    /**
     * A GET, so no body is sent and the survey id travels only in the {surveyId} path segment.
     */
    @GET("surveys/close/{surveyId}")
    suspend fun closeSurvey(@Path("surveyId") surveyId: Int): Response<ResponseBody>

    @GET("countries")
    suspend fun countries(): Response<ArrayList<Country>>

    /**
     * The Int is written into the path as text, so 3 requests covers/categories/3.
     */
    @GET("covers/categories/{type}")
    suspend fun coverCategories(@Path("type") type: Int): Response<ArrayList<CoverCategory>>

    @GET("covers/category/{id}")
    suspend fun coversByCategoryId(
        @Path("id") id: Int): Response<ArrayList<Cover>>

    @POST("order")
    suspend fun createOrder(@Body order: Order): Response<Order>

    @POST("user/cards/braintree")
    suspend fun createBrainTreeCard(@Body card: Card): Response<Card>

    /**
     * Only the status and the raw body come back; nothing is parsed.
     */
    @DELETE("user/address/{id}")
    suspend fun deleteAddress(@Path("id")id: Int): Response<ResponseBody>

    @DELETE("user/cards/{id}")
    suspend fun deleteCard(@Path("id")id: Int): Response<ResponseBody>

    /**
     * Deletes by album id and parses the reply as an Order.
     */
    @DELETE("albums/{id}")
    suspend fun deleteOrderItemByAlbumId(@Path("id") id: Int): Response<Order>

    @POST("user/delete")
    suspend fun deleteUser(@Body deleteUserRequest: DeleteRequest): Response<DeleteRequest>

    @GET
    suspend fun download(@Url fileUrl: String): Response<ResponseBody>

    @POST("albums/generate/yolo-stories")
    suspend fun generateYoloStories(@Body yoloStoryRequest: YoloStoryRequest): Response<ArrayList<Photo>>

    @GET("user/cards/braintree/{id}/nonce")
    suspend fun get3DSecureNonce(@Path("id") id: Int): Response<Nonce>

    @POST("canvas-text")
    suspend fun getFormatedCanvasText(@Body canvasTextRequest: CanvasText): Response<CanvasText>

    @FormUrlEncoded
    @POST("https://www.googleapis.com/oauth2/v4/token")
    suspend fun getGoogleAccessToken(
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirect: String,
        @Field("client_secret") secret: String,
        @Field("grant_type") grantType: String,
        @Field("code") code: String
    ): Response<ResponseBody>

    /**
     * The caller passes both the full URL and the complete Authorization header value, which
     * Retrofit sets for this request only.
     */
    @GET
    suspend fun getGooglePhotos(
        @Url url: String,
        @Header("Authorization") authorization: String
    ): Response<GooglePhotoResponse>

    @GET("user/notifications/{id}")
    suspend fun getNotificationById(
        @Path("id") id: Int
    ): Response<Notification>

    @POST("order/price")
    suspend fun getOrderPrice(
        @Body orderPriceRequest: OrderPriceRequest
    ): Response<OrderPriceResponse>

    @GET("app/data/payingmethods/{countryCode}")
    suspend fun getPayingMethodsForCountry(@Path("countryCode") countryCode: String): Response<ArrayList<PayingMethod>>

    /**
     * Differs from getNotificationById only by the trailing /notification segment; both put the id
     * in the path.
     */
    @GET("user/notifications/{id}/notification")
    suspend fun getPushNotificationById(
        @Path("id") id: Int
    ): Response<Notification>

    /**
     * login, loginFacebook, loginGoogle and register all post a User and parse a LoginResponse.
     */
    @POST("auth/login")
    suspend fun login(@Body user: User): Response<LoginResponse>

    /**
     * Has no parameters, so Retrofit sends a POST with an empty body.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(): Response<LoginResponse>

    @POST("auth/facebook")
    suspend fun loginFacebook(@Body user: User): Response<LoginResponse>

    @POST("auth/google")
    suspend fun loginGoogle(@Body user: User): Response<LoginResponse>

    @POST("auth/logout")
    suspend fun logout(@Body user: User): Response<ResponseBody>

    @GET("auth/me")
    suspend fun me(): Response<User>

    /**
     * The Filter is posted as the request body rather than as query parameters; orders,
     * userAddresses and userCards follow the same pattern.
     */
    @POST("user/notifications")
    suspend fun notifications(@Body filter: Filter): Response<ArrayList<Notification>>

    @POST("orders")
    suspend fun orders(@Body filter: Filter): Response<ArrayList<Order>>

    @GET("products/{id}")
    suspend fun productById(@Path("id") id: Int): Response<Product>

    @GET("products")
    suspend fun products(): Response<ArrayList<Product>>

    @GET("products/category/{id}")
    suspend fun productsByCategoryId(@Path("id") id: Int) : Response<ArrayList<Product>>

    /**
     * Posts with only the path id and no body.
     */
    @POST("order/{id}/purchase")
    suspend fun purchaseOrder(@Path("id")id: Int): Response<Order>

    @POST("auth/register")
    suspend fun register(@Body user: User): Response<LoginResponse>

    @POST("services/password/reset/send")
    suspend fun resetPassword(@Body emailRequest: EmailRequest): Response<ResetPasswordResponse>

    @POST("surveys/simple")
    suspend fun submitSurvey(@Body survey: Survey?): Response<SurveyResponse>

    @PATCH("user/address/{id}")
    suspend fun updateAddress(@Path("id")id: Int, @Body address: Address): Response<Address>

    /**
     * updateOrderAddress and updateOrderPayment share the OrderRequest body type and differ only
     * in the last path segment.
     */
    @PATCH("order/{id}/address")
    suspend fun updateOrderAddress(@Path("id") id: Int, @Body orderRequest: OrderRequest):Response<Order>

    @PATCH("order/{id}/payment")
    suspend fun updateOrderPayment(@Path("id") id: Int, @Body orderRequest: OrderRequest): Response<Order>

    @POST("user/password")
    suspend fun updatePassword(@Body passwordRequest: PasswordRequest): Response<User>

    @PATCH("user")
    suspend fun updateUser(@Body user: User): Response<User>

    @Multipart
    @POST("albums/{id}/image")
    suspend fun uploadImageToAlbum(
        @Path("id") id: Int,
        @Part("image") imageFile: RequestBody,
        @Part file: MultipartBody.Part,
        @Query("uid") uid: String,
        @Query("order") order: Int
    ): Response<ResponseBody>

    /**
     * Uses the same multipart layout as uploadImageToAlbum but has no album id in the path.
     * noRecognition and coverId are sent as Int query values, and the reply is parsed as a Photo.
     */
    @Multipart
    @POST("albums/yolo-stories")
    suspend fun uploadImageToYoloStories(
        @Part("image") imageFile: RequestBody,
        @Part file: MultipartBody.Part,
        @Query("uid") uid: String,
        @Query("order") order: Int,
        @Query("noRecognition") noRecognition: Int,
        @Query("coverId") coverId: Int
    ): Response<Photo>

    @POST("user/addresses")
    suspend fun userAddresses(@Body filter: Filter):Response<ArrayList<Address>>

    @POST("user/cards")
    suspend fun userCards(@Body filter: Filter):Response<ArrayList<Card>>

}
