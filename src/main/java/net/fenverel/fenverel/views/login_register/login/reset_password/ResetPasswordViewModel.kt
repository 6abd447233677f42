/*
 * Holds the reset-password screen's state. Hilt injects the API repository and shared preferences,
 * and the class declares no members of its own.
 */
package net.fenverel.fenverel.views.login_register.login.reset_password

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import net.fenverel.fenverel.data.api.ApiRepo

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences
) : ViewModel()
