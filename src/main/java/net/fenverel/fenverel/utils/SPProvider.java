/*
 * Keeps the app's settings in one private SharedPreferences file that the whole process shares:
 * login flags, account identifiers, address form fields, tutorial flags and cached JSON. Each
 * public getter or setter ties one setting to a fixed key constant. It passes that key to a
 * private typed helper at the bottom, which reads with a default for that call or writes through
 * an editor that commits at once. Product lists, paying methods and the selected place go through
 * the app's shared Gson instance as JSON strings. getInstance hands out one shared object, and
 * logOut resets the account-related keys one by one.
 */
package net.fenverel.fenverel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.model.PayingMethod;
import net.fenverel.fenverel.model.PlaceSearch;
import net.fenverel.fenverel.model.Product;

import timber.log.Timber;

public class SPProvider {

    /**
     * The string values are the names stored on disk, so changing a value makes data saved under
     * the old name unreadable on existing installs. Renaming only the Java constant changes
     * nothing on disk. The public keys can be read by other classes.
     */
    public static final String FB_ID = "fbId";
    private static final String INSTAGRAM_TOKEN = "instaToken";
    private static final String COVER_JSON = "cover_new";
    private static final String COVER_JSON_XL = "cover_xl";
    private static final String ONBOARING = "onboarding";
    public static final String EMAIL = "emailAddress";
    public static final String PASSSWORD = "pass";
    public static final String LOGIN = "loginNew";
    public static final String USERNAME = "usernameNew";
    public static final String INSTAGRAM_ID = "instaId";
    private static final String FIRST_START = "firstStart";
    private static final String INSTAGRAM_LOGIN = "instaLogin";
    private static final String FB_LOGIN = "fbLogin";
    private static final String CROP_HELP = "crop_help";
    private static final String USER = "userNew";
    private static final String PRODUCTS = "products";
    private static final String ADDRESS_COUNTY = "address_county";
    private static final String ADDRESS_NOTE = "address_note";
    private static final String ADDRESS_COUNTRY = "address_country";
    private static final String ADDRESS_PHONE = "address_phone";
    private static final String ADDRESS_FULLNAME = "address_name";
    private static final String ADDRESS_LASTNAME = "address_lastname";
    private static final String ADDRESS_ADDRESS = "address_address_number";
    private static final String ADDRESS_CITY = "address_city";
    private static final String COUNTRY = "country";
    private static final String ADDRESS_POSTAL = "address_postal";
    private static final String ADDRESS_ESTATE = "address_estate";
    private static final String ADDRESS_PLACE = "address_place";
    private static final String ADDRESS_NUMBER = "address_number";
    private static final String ALBUM_ORDER = "album_order";
    private static final String AVATAR = "avatar";
    private static final String SELECTED_PALCE_CITY = "selected_place";
    private static final String GOOGLE_TOKEN = "googleToken";
    private static final String TUTORIAL_DONE = "tutorial1";
    private static final String TUTORIAL_DONE2 = "tutorial2";
    private static final String TUTORIAL_DONE3 = "tutorial3";
    private static final String TUTORIAL_DONE4 = "tutorial4";
    private static final String TUTORIAL_DONE5 = "tutorial5";
    private static final String LOCALE = "locale";
    private static final String PAYING_METHODS = "paying_methods";
    private static final String DYNAMIC_LINK = "dynamic_link";
    private static final String REFERRAL_CODE = "referral_code";
    private static final String GOOGLE_PHOTOS_CONNECTED = "google_photos_connected";
    private static final String GOOGLE_LOGIN = "google_login";
    private static final String LOGIN_METHOD = "login_method";
    private static final String GOOGLE_ID = "googleId";

    /**
     * Both fields are static, so every instance shares the same preferences object. That includes
     * an instance built directly through the public constructor.
     */
    private static SPProvider ourInstance;
    private static SharedPreferences mPref;


    /**
     * Synchronized so that two threads calling at once cannot both see null and each build an
     * instance. The context is used only when a new object is built, which happens when either
     * field is still null. Later calls ignore the context they pass.
     */
    public static synchronized SPProvider getInstance(Context context) {

        if (ourInstance == null || mPref == null) {
            ourInstance = new SPProvider(context);
        }
        return ourInstance;
    }

    /**
     * Opens the file in private mode and assigns it to the static field. Any call to this
     * constructor therefore replaces the preferences object that every existing instance reads
     * from.
     */
    public SPProvider(Context context) {
        mPref = context.getSharedPreferences("BERI", Context.MODE_PRIVATE);
    }

    /**
     * Login flags default to false, so a flag that was never stored reads as not logged in.
     */
    public boolean isFbLogin() {
        return getBooleanValueFromPreferences(FB_LOGIN, false);
    }

    public void setFbLogin(boolean value) {
        saveBooleanValueToPreferences(FB_LOGIN, value);
    }

    public boolean isInstaLogin() {
        return getBooleanValueFromPreferences(INSTAGRAM_LOGIN, false);
    }

    public void setInstaLogin(boolean value) {
        saveBooleanValueToPreferences(INSTAGRAM_LOGIN, value);
    }

    public boolean isGPhotosConnected() {
        return getBooleanValueFromPreferences(GOOGLE_PHOTOS_CONNECTED, false);
    }

    public void setGPhotosConnected(boolean value) {
        saveBooleanValueToPreferences(GOOGLE_PHOTOS_CONNECTED, value);
    }

    public boolean isGoogleLogin() {
        return getBooleanValueFromPreferences(GOOGLE_LOGIN, false);
    }

    public void setGoogleLogin(boolean value) {
        saveBooleanValueToPreferences(GOOGLE_LOGIN, value);
    }

    /**
     * Returns -1 when nothing was stored, which is also the value logOut writes, so callers cannot
     * tell a logged-out state from a fresh install.
     */
    public int getLoginMethod() {
        return getIntValueFromPreferences(LOGIN_METHOD, -1);
    }

    public void setLoginMethod(int loginMethod) {
        saveIntValueToPreferences(LOGIN_METHOD, loginMethod);
    }

    public void setGoogleId(String googleId) {
        saveStringValueToPreferences(GOOGLE_ID, googleId);
    }

    public String getGoogleId() {
        return getStringValueFromPreferences(GOOGLE_ID, null);
    }

    public void setGoogleToken(String googleToken) {
        // Only a fixed message is logged here, not the token value.
        Timber.e("Google Access Token saved");
        saveStringValueToPreferences(GOOGLE_TOKEN, googleToken);
    }

    public String getGoogleToken() {
        return getStringValueFromPreferences(GOOGLE_TOKEN, null);
    }

    public void setCountry(String country) {
        saveStringValueToPreferences(COUNTRY, country);
    }

    /**
     * Falls back to "RS" when no country was saved, or when null was stored, because that removes
     * the key.
     */
    public String getCountry() {
        return getStringValueFromPreferences(COUNTRY, "RS");
    }

    public void setLocale(String locale) {
        saveStringValueToPreferences(LOCALE, locale);
    }

    /**
     * Falls back to "en" under the same conditions as getCountry.
     */
    public String getLocale() {
        return getStringValueFromPreferences(LOCALE, "en");
    }

    public void setUser(String user) {
        saveStringValueToPreferences(USER, user);
    }

    /**
     * Uses the one-argument read, so a missing user gives null; logOut stores null here, which
     * also leads to null.
     */
    public String getUser() {
        return getStringValueFromPreferences(USER);
    }

    /**
     * Defaults to true, so a fresh install reads as a first start until setFirstStart stores
     * false.
     */
    public boolean isFirstStart() {
        return getBooleanValueFromPreferences(FIRST_START, true);
    }

    public void setOnboaring(boolean value) {
        saveBooleanValueToPreferences(ONBOARING, value);
    }

    public boolean isOnBoarding() {
        return getBooleanValueFromPreferences(ONBOARING, false);
    }

    public boolean isCropHelpShown() {
        return getBooleanValueFromPreferences(CROP_HELP, false);
    }

    public void setCropHelpShown(boolean value) {
        saveBooleanValueToPreferences(CROP_HELP, value);
    }

    /**
     * Stores the argument unchanged; passing true makes isFirstStart report a first start again.
     */
    public void setFirstStart(boolean isFinish) {
        saveBooleanValueToPreferences(FIRST_START, isFinish);
    }

    public void setUsername(String value) {
        saveStringValueToPreferences(USERNAME, value);
    }

    public void setEmail(String value) {
        saveStringValueToPreferences(EMAIL, value);
    }

    public void setFbID(String value) {
        saveStringValueToPreferences(FB_ID, value);
    }

    public void setInstaID(String value) {
        saveStringValueToPreferences(INSTAGRAM_ID, value);
    }

    public void setPasssword(String value) {
        saveStringValueToPreferences(PASSSWORD, value);
    }

    public String getFbId() {
        return getStringValueFromPreferences(FB_ID, null);
    }

    public String getInstagramId() {
        return getStringValueFromPreferences(INSTAGRAM_ID, null);
    }

    public String getUsername() {
        return getStringValueFromPreferences(USERNAME, null);
    }

    /**
     * Returns "" instead of null when the key is missing. After logOut, getEmail gives "" while
     * getUsername gives null.
     */
    public String getEmail() {
        return getStringValueFromPreferences(EMAIL, "");
    }

    public String getPasssword() {
        return getStringValueFromPreferences(PASSSWORD, null);
    }

    public boolean isLogin() {
        return getBooleanValueFromPreferences(LOGIN, false);
    }

    public void setLogin(boolean value) {
        saveBooleanValueToPreferences(LOGIN, value);
    }

    /**
     * Defaults to "", unlike the Google token getter, which defaults to null.
     */
    public String getInstaToken() {
        return getStringValueFromPreferences(INSTAGRAM_TOKEN, "");
    }

    public void setInstaToken(String value) {
        saveStringValueToPreferences(INSTAGRAM_TOKEN, value);
    }

    /**
     * Every address getter defaults to "", so an address form that was never filled reads as
     * blanks. logOut does not touch any address key, so the address outlives a logout.
     */
    public String getAddressName() {
        return getStringValueFromPreferences(ADDRESS_FULLNAME, "");
    }

    public String getAddressLastName() {
        return getStringValueFromPreferences(ADDRESS_LASTNAME, "");
    }

    public String getAddressAddress() {
        return getStringValueFromPreferences(ADDRESS_ADDRESS, "");
    }

    public String getAddressPhone() {
        return getStringValueFromPreferences(ADDRESS_PHONE, "");
    }

    public String getAddressNote() {
        return getStringValueFromPreferences(ADDRESS_NOTE, "");
    }

    public String getAddressCity() {
        return getStringValueFromPreferences(ADDRESS_CITY, "");
    }

    public String getAddressCountry() {
        return getStringValueFromPreferences(ADDRESS_COUNTRY, "");
    }

    public String getPostalCode() {
        return getStringValueFromPreferences(ADDRESS_POSTAL, "");
    }

    public String getEstate() {
        return getStringValueFromPreferences(ADDRESS_ESTATE, "");
    }

    public String getNumber() {
        return getStringValueFromPreferences(ADDRESS_NUMBER, "");
    }

    public String getPlace() {
        return getStringValueFromPreferences(ADDRESS_PLACE, "");
    }

    public String getCounty() {
        return getStringValueFromPreferences(ADDRESS_COUNTY, "");
    }

    public void setCounty(String value) {
        saveStringValueToPreferences(ADDRESS_COUNTY, value);
    }

    /**
     * Returns the raw stored string or null; nothing is parsed here.
     */
    public String getCoverJson() {
        return getStringValueFromPreferences(COVER_JSON, null);
    }

    public String getCoverXLJson() {
        return getStringValueFromPreferences(COVER_JSON_XL, null);
    }

    /**
     * The whole list is serialized into one string, so each call replaces the stored list
     * completely instead of merging with it.
     */
    public void setProducts(ArrayList<Product> products) {
        saveStringValueToPreferences(PRODUCTS, App.getInstance().getGson().toJson(products));
    }

    public ArrayList<Product> getProducts() {
        String products = getStringValueFromPreferences(PRODUCTS, null);
        // A missing key gives a new empty list. The anonymous TypeToken subclass records the
        // element type that erasure would lose; with a bare ArrayList class Gson would build map
        // objects instead of Product elements.
        return products == null ? new ArrayList<>() : App.getInstance().getGson().fromJson(products, new TypeToken<ArrayList<Product>>() {
        }.getType());
    }

    public void setCoverXLJson(String coverJson) {
        saveStringValueToPreferences(COVER_JSON_XL, coverJson);
    }

    public void setCoverJson(String coverJson) {
        saveStringValueToPreferences(COVER_JSON, coverJson);
    }

    public void setAddressFullname(String value) {
        saveStringValueToPreferences(ADDRESS_FULLNAME, value);
    }

    public void setAddressLastName(String value) {
        saveStringValueToPreferences(ADDRESS_LASTNAME, value);
    }

    public void setAddressAddress(String value) {
        saveStringValueToPreferences(ADDRESS_ADDRESS, value);
    }

    public void setAddressCity(String value) {
        saveStringValueToPreferences(ADDRESS_CITY, value);
    }

    public void setPostalCode(String value) {
        saveStringValueToPreferences(ADDRESS_POSTAL, value);
    }

    public void setEstate(String value) {
        saveStringValueToPreferences(ADDRESS_ESTATE, value);
    }

    public void setPlace(String value) {
        saveStringValueToPreferences(ADDRESS_PLACE, value);
    }

    public void setNumber(String value) {
        saveStringValueToPreferences(ADDRESS_NUMBER, value);
    }

    public void setAddressPhone(String value) {
        saveStringValueToPreferences(ADDRESS_PHONE, value);
    }

    public void setAddressNote(String value) {
        saveStringValueToPreferences(ADDRESS_NOTE, value);
    }

    public void setAddressCountry(String value) {
        saveStringValueToPreferences(ADDRESS_COUNTRY, value);
    }

    public void setAlbumOrder(String value) {
        saveStringValueToPreferences(ALBUM_ORDER, value);
    }

    public String getAlbumOrder() {
        return getStringValueFromPreferences(ALBUM_ORDER, "");
    }

    public String getAvatar() {
        return getStringValueFromPreferences(AVATAR, "");
    }

    public void setAvatar(String avatar) {
        saveStringValueToPreferences(AVATAR, avatar);
    }

    /**
     * Stored as a single JSON object under its own key, kept separate from the address fields.
     */
    public void setPlaceSearch(PlaceSearch placeSearch) {
        saveStringValueToPreferences(SELECTED_PALCE_CITY, App.getInstance().getGson().toJson(placeSearch));
    }

    public PlaceSearch getPlaceSearch() {
        String json = getStringValueFromPreferences(SELECTED_PALCE_CITY, null);
        // Returns null when no place was saved, so callers must handle a missing selection.
        return json == null ? null : App.getInstance().getGson().fromJson(json, PlaceSearch.class);
    }

    public void setReferralCode(String referralCode) {
        saveStringValueToPreferences(REFERRAL_CODE, referralCode);
    }

    public String getReferralCode() {
        return getStringValueFromPreferences(REFERRAL_CODE, null);
    }

    /**
     * Each setter commits on its own, so this makes thirteen separate synchronous writes in this
     * order. Storing null removes the string keys, so their getters then return their defaults:
     * getFbId gives null and getInstaToken gives "". The Google token, Google Photos flag, avatar,
     * address, locale, country, referral code, products and tutorial flags are kept.
     */
    public void logOut() {
        setUser(null);
        setInstaLogin(false);
        setFbID(null);
        setInstaToken(null);
        setLogin(false);
        setPasssword(null);
        setUsername(null);
        setEmail(null);
        setFbLogin(false);
        setInstaID(null);
        setGoogleLogin(false);
        setGoogleId(null);
        setLoginMethod(-1);
    }

    /**
     * Each numbered tutorial flag is its own key, defaulting to false, and setting one does not
     * affect the others.
     */
    public boolean getTutorialValue() {
        return getBooleanValueFromPreferences(TUTORIAL_DONE, false);
    }

    public void setTutorialDone(boolean tutorial) {
        saveBooleanValueToPreferences(TUTORIAL_DONE, tutorial);
    }
    public boolean getTutorialValue2() {
        return getBooleanValueFromPreferences(TUTORIAL_DONE2, false);
    }

    public void setTutorialDone2(boolean tutorial) {
        saveBooleanValueToPreferences(TUTORIAL_DONE2, tutorial);
    }

    public boolean getTutorialValue3() {
        return getBooleanValueFromPreferences(TUTORIAL_DONE3, false);
    }

    public void setTutorialDone3(boolean tutorial) {
        saveBooleanValueToPreferences(TUTORIAL_DONE3, tutorial);
    }

    public boolean getTutorialValue4() {
        return getBooleanValueFromPreferences(TUTORIAL_DONE4, false);
    }

    public void setTutorialDone4(boolean tutorial) {
        saveBooleanValueToPreferences(TUTORIAL_DONE4, tutorial);
    }

    public boolean getTutorialValue5() {
        return getBooleanValueFromPreferences(TUTORIAL_DONE5, false);
    }

    public void setTutorialDone5(boolean tutorial) {
        saveBooleanValueToPreferences(TUTORIAL_DONE5, tutorial);
    }

    /**
     * Uses the same whole-list JSON replacement as setProducts.
     */
    public void setPayingMethods(ArrayList<PayingMethod> payingMethods) {
        saveStringValueToPreferences(PAYING_METHODS, App.getInstance().getGson().toJson(payingMethods));
    }

    public ArrayList<PayingMethod> getPayingMetods() {
        String methods = getStringValueFromPreferences(PAYING_METHODS, null);
        // Same empty-list fallback and TypeToken reason as getProducts, here with PayingMethod
        // elements.
        return methods == null ? new ArrayList<>() : App.getInstance().getGson().fromJson(methods, new TypeToken<ArrayList<PayingMethod>>() {
        }.getType());
    }

    public void setDynamicLink(String dynamicLink) {
        saveStringValueToPreferences(DYNAMIC_LINK, dynamicLink);
    }

    /**
     * Returns null when no link was stored.
     */
    public String getDynamicLink() {
        return getStringValueFromPreferences(DYNAMIC_LINK, null);
    }

    /**
     * The only caller is getUser; the default is null.
     */
    private String getStringValueFromPreferences(String key) {
        return mPref.getString(key, null);
    }

    private String getStringValueFromPreferences(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    /**
     * Passing null to putString removes the key, so a later read returns the caller's default.
     * commit writes to disk on the calling thread before returning. The success flag it returns is
     * not used.
     */
    private void saveStringValueToPreferences(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * SharedPreferences throws ClassCastException when a key holds a different type, so each key
     * must always be written through the same typed helper.
     */
    private boolean getBooleanValueFromPreferences(String key) {
        return mPref.getBoolean(key, false);
    }

    private boolean getBooleanValueFromPreferences(String key, boolean defaultVal) {
        return mPref.getBoolean(key, defaultVal);
    }

    /**
     * Writes one boolean and commits synchronously, like the string helper.
     */
    private void saveBooleanValueToPreferences(String key, boolean value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The one-argument long read defaults to 0.
     */
    private long getLongValueFromPreferences(String key) {
        return mPref.getLong(key, 0);
    }

    /**
     * Returns the given default when the key is missing.
     */
    private long getLongValueFromPreferences(String key, long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    /**
     * Long writes follow the same edit-put-commit pattern as the other helpers.
     */
    private void saveLongValueToPreferences(String key, long value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * The one-argument int read defaults to -1, the same value used for an unset login method.
     */
    private int getIntValueFromPreferences(String key) {
        return mPref.getInt(key, -1);
    }

    /**
     * getLoginMethod passes -1 explicitly here, so it gets the same result as the one-argument
     * form.
     */
    private int getIntValueFromPreferences(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    /**
     * Commits synchronously, so a later getLoginMethod in the same process sees the new value at
     * once.
     */
    private void saveIntValueToPreferences(String key, int value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The one-argument float read defaults to 0.
     */
    private float getFloatValueFromPreferences(String key) {
        return mPref.getFloat(key, 0);
    }

    private float getFloatValueFromPreferences(String key, float defaultValue) {
        return mPref.getFloat(key, defaultValue);
    }

    /**
     * Float writes commit synchronously like the rest.
     */
    private void saveFloatValueToPreferences(String key, float value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putFloat(key, value);
        editor.commit();
    }
}
