/*
 * Declares the REST calls the app makes, for Retrofit to implement. Relative paths resolve against
 * the base URL of the Retrofit instance, while @Url arguments and the absolute logout address are
 * used as given. Each Call does nothing until execute or enqueue runs it, and runs only once.
 * Bodies and typed results pass through the instance's converter, while ResponseBody results come
 * back raw and must be closed.
 */
package net.fenverel.fenverel.rest.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.fenverel.fenverel.model.Card;
import net.fenverel.fenverel.model.CoverCategory;
import net.fenverel.fenverel.model.DynamicLink;
import net.fenverel.fenverel.model.GoogleAccessToken;
import net.fenverel.fenverel.model.MonriRequest;
import net.fenverel.fenverel.model.Notification;
import net.fenverel.fenverel.model.Order;
import net.fenverel.fenverel.model.OrderProgress;
import net.fenverel.fenverel.model.PayingMethod;
import net.fenverel.fenverel.model.PlaceSearch;
import net.fenverel.fenverel.model.Promo;
import net.fenverel.fenverel.model.SessionEvent;
import net.fenverel.fenverel.model.User;
import net.fenverel.fenverel.rest.model.GooglePhotoResponse;
import net.fenverel.fenverel.rest.model.LoginResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Interface for Retrofit
 */
public interface ApiInterface {

    //RETROFIT METHODS

    //Login methods
    @POST("login/google")
    Call<LoginResponse> loginWithGoogle(@Body User user);

    /**
     * Same shape as the other logins: a User is posted and a LoginResponse parsed, with only the
     * path choosing the provider.
     */
    @POST("login/facebook")
    Call<LoginResponse> loginWithFacebook(@Body User user);

    @POST("login/instagram")
    Call<LoginResponse> loginWithInstagram(@Body User user);

    @POST("login/email")
    Call<LoginResponse> loginWithEmail(@Body User user);

  //Log out methods
    @GET("https://instagram.com/accounts/logout")
    Call<ResponseBody> instagramLogout();

    //Dynamic Link methods
    @POST("dynamicLink/apply")
    Call<ResponseBody> setDynamicLink(@Body DynamicLink dynamicLink);

    //Cover methods
    @GET("cover/get")
    Call<List<CoverCategory>> getCovers();

    @GET("cover/xl/get")
    Call<List<CoverCategory>> getCoversXL();

    //Place methods
    @POST("place/getCountyByName")
    Call<ArrayList<PlaceSearch>> searchCounty(@Body PlaceSearch place);

    @POST("place/placeByName/get")
    Call<ArrayList<PlaceSearch>> searchPlace(@Body PlaceSearch place);

    /**
     * country is URL-encoded into the path, so a space becomes %20.
     */
    @GET("country/payment/get/{country}")
    Call<ArrayList<PayingMethod>> getPayingMethods(@Path("country") String country);

    @GET("payment/countries/get")
    Call<ArrayList<String>> getDeliveryCountries();

    //Promo methods
    @GET("promo/valid/{promo}")
    Call<Promo> checkPromo(@Path("promo") String promo);

    //Order methods
    @POST("order/price/prediction")
    Call<Order> orderPricePrediction(@Body Order order);

    @POST("order/create")
    Call<Order> createOrder(@Body Order order);

    @GET("order/getAll")
    Call<ArrayList<Order>> getMyOrders();

    @POST("order/progress")
    Call<Order> progressOrder(@Body OrderProgress orderProgress);

    @POST("order/refund")
    Call<ResponseBody> refundOrder(@Body Order order);

    @POST("order/referral/check")
    Call<ResponseBody> checkReferralCode(@Body Order order);

    //Braintree_Mobile methods
    @POST("braintree/nonce/get")
    Call<ResponseBody> get3DSecureNonce(@Body Order order);

    @POST("braintree/token")
    Call<ResponseBody> generateBraintreeToken(@Body JsonObject customerId);

    //Braintree_Card methods
    @POST("braintree/card/add")
    Call<Card> addCard(@Body Card card);

    /**
     * Retrofit sends this prebuilt RequestBody unchanged with its own content type, bypassing the
     * converter.
     */
    @POST("user/cards/get")
    Call<ArrayList<Card>> getCards(@Body RequestBody params);

    /**
     * cardID is written into the path as decimal text, so 42 gives braintree/card/delete/42.
     */
    @GET("braintree/card/delete/{id}")
    Call<Card> deleteCard(@Path("id") int cardID);

    @GET("braintree/card/default/{id}")
    Call<Card> defaultCard(@Path("id") int cardID);

    //Notification methods
    @GET("notifications/all/{page}")
    Call<ArrayList<Notification>> getNotifications(@Path("page") int page);

    @GET("notifications/unread")
    Call<ResponseBody> getNotificationUnreadCount();

    //Monri_Pay methods
    @GET("monri/values/{country}")
    Call<ResponseBody> monriValues(@Path("country") String country);

    //Other methods
    @POST("google/get")
    Call<GoogleAccessToken> getGoogleAccessToken(@Body GoogleAccessToken google);

    /**
     * url replaces the base URL entirely, and google is sent verbatim as the Authorization header,
     * so any scheme prefix must already be in it.
     */
    @GET
    Call<GooglePhotoResponse> getGooglePhotos(@Url String url, @Header("Authorization") String google);

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @POST("user/session/add")
    Call<ResponseBody> addEvent(@Body SessionEvent sessionEvent);

    @POST("monri/secret/get")
    Call<MonriRequest> getMonriSecret(@Body MonriRequest monriRequest);
}
