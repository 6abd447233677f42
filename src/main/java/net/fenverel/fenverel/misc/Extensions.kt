/*
 * Stand-alone Android UI helpers that share no state: density-based pixel sizes, RecyclerView
 * notices after a list swap, a red required marker on hints, ViewPager2 fragment lookup, keyboard
 * hiding and back-stack checks.
 */
package net.fenverel.fenverel.misc

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Uses the system display density; adding 0.5 before truncation rounds to nearest, e.g. 10 at
 * density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * No rounding here: 10f at density 2.625 stays 26.25f.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * After the adapter's list was replaced: rows present in both lists are rebound in place, and the
 * rows beyond the shorter list are announced as inserted or removed.
 */
fun RecyclerView.Adapter<*>.notifyListReplaced(oldSize: Int, newSize: Int) {
    // Example: 5 old rows and 3 new rows rebind rows 0 to 2, then report rows 3 and 4 as removed.
    notifyItemRangeChanged(0, minOf(oldSize, newSize))
    if (newSize > oldSize) notifyItemRangeInserted(oldSize, newSize - oldSize)
    else if (newSize < oldSize) notifyItemRangeRemoved(newSize, oldSize - newSize)
}

fun TextInputLayout.markRequiredInRed() {
    val builder = SpannableStringBuilder()

    // append the defined hint
    builder.append(hint)

    // append a colored asterisk (*)
    val startIndex = builder.length
    builder.append(" *")
    // INCLUSIVE_EXCLUSIVE keeps only the asterisk red, and calling this twice shows two asterisks.
    builder.setSpan(ForegroundColorSpan(Color.RED), startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // replace the hint
    hint = SpannedString(builder)
}

fun DotsIndicator.attachToEmptyViewPager(
    context: Context,
    fragmentActivity: FragmentActivity,
    size: Int,
    currentItem: Int
) {
    // Only forwards to Util.createEmptyViewPager, with this indicator as the first argument.
    Util.createEmptyViewPager(this, context, fragmentActivity, size, currentItem)
}

fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // Matches only while the adapter's item id equals its position, as with the default getItemId;
    // yields null before that page's fragment exists.
    val tag = "f${currentItem}" // When using FragmentStateAdapter
    return fragmentManager.findFragmentByTag(tag)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun NavController.isFragmentInBackStack(destinationId: Int) =
    try {
        // getBackStackEntry throws when the destination is absent; any exception reads as false.
        getBackStackEntry(destinationId)
        true
    } catch (e: Exception) {
        false
    }
