/*
 * Holds an ApiRepo and SharedPreferences supplied by Hilt constructor injection, scoped to the
 * about screen that obtains it through viewModels().
 */
package net.fenverel.fenverel.views.my_profile.about_us

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences
) : ViewModel() {}
