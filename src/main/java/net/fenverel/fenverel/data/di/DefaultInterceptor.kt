/*
 * Rewrites every outgoing API request before it is sent. The URL is replaced by what Hosts.url
 * returns for the original URL string. Fixed app headers are added, along with the stored country
 * code, the locale string resource and a bearer token taken from SharedPreferences.
 */
package net.fenverel.fenverel.data.di

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Hosts

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DefaultInterceptor @Inject constructor(
        private val context: Context,
        private val sharedPref: SharedPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        val requestBuilder: Request.Builder = originalRequest.newBuilder()

        // Preferences are read on each request, so a token or country code newly saved under jwt
        // or country_code applies to the next call without rebuilding the client.
        requestBuilder
                .url(Hosts.url(originalRequest.url.toString()))
                .addHeader("App-Version", "3.4.17")
                .addHeader("App-Type", "2")
                .addHeader("Accept", "application/json")
                .addHeader("Country", sharedPref.getString("country_code", "") ?: "")
                .addHeader("Locale", context.getString(R.string.locale))
                .addHeader("Authorization", "Bearer " + (sharedPref.getString("jwt", "") ?: ""))

        return chain.proceed(requestBuilder.build())
    }

}
