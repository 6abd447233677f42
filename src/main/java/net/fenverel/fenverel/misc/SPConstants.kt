/*
 * Names of the two preference files and the keys for stored values such as the session token,
 * device data, locale and login details.
 */
package net.fenverel.fenverel.misc

object SPConstants {
    /**
     * The keys below are looked up inside one of these two files.
     */
    const val ENCRYPTED_SHARED_PREF_NAME = "fenverel_enc_shared_pref"
    const val SHARED_PREF_NAME = "fenverel_shared_pref"
    const val BRAINTREE_CLIENT_TOKEN_KEY = "braintree_client_token_key"
    const val UNIQUE_PHONE_ID_KEY = "unique_phone_id"
    const val JWT_TOKEN_KEY = "jwt"
    const val USER_DEVICE = "user_device"
    const val LOCALE_KEY = "locale_key"
    const val COUNTRY_CODE = "country_code"

    const val REF_CODE = "ref_code"
    const val LOGIN_TYPE_NEW = "login_type"
    const val CROP_VIDEO_URL = "cropVideoUrl"
    const val INSTAGRAM_AUTH_TOKEN = "instagram_auth_token"
    const val INSTAGRAM_AUTH_USERNAME = "instagram_auth_username"

}
