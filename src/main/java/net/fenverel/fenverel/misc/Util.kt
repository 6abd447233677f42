/*
 * Gathers stateless Android helpers in a companion object, so callers reach them as Util.name.
 * They cover dp and pixel conversion, keyboard control, input checks for e-mail, passwords and
 * card expiry dates, and spannable text with links or password hints. They also cover date
 * conversion, anchored popups, view snapshots, Glide image loading with masks and tints, a blank
 * paged ViewPager2 with dots, phone country codes and free storage. The password functions share
 * the same private length and regex checks, so the numeric strength and the hint text always
 * agree. captureScreenShot and the popup placement read a view's size or screen position, so they
 * need a view that has been laid out.
 */
package net.fenverel.fenverel.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.wasabeef.glide.transformations.MaskTransformation

import net.fenverel.fenverel.R
import net.fenverel.fenverel.views.CropImageView
import net.fenverel.fenverel.views.custom.AlbumImageView
import net.fenverel.fenverel.views.login_register.register.RegisterFragmentDirections
import net.fenverel.fenverel.views.login_register.register.TooltipPopupWindow
import net.fenverel.fenverel.views.my_profile.my_cards.MyCardsFragmentDirections

class Util {
    companion object {
        /**
         * Divides by the system display density and truncates toward zero; at density 2.75, 275 px
         * gives 100 dp and 276 px also gives 100.
         */
        fun Int.toDp(): Int {
            return (this / Resources.getSystem().displayMetrics.density).toInt()
        }

        /**
         * Multiplies by the system display density and truncates, so at density 2.625, 10 dp gives
         * 26.25 and returns 26 px.
         */
        fun Int.toPx(): Int {
            return (this * Resources.getSystem().displayMetrics.density).toInt()
        }

        // The form callers use, Util.toPx(310). Its JVM name differs from the extension's, whose
        // compiled signature is the same toPx(int).
        @JvmName("toPxOf")
        fun toPx(value: Int): Int = value.toPx()

        /**
         * Returns InputMethodManager.isActive(), which is true when any view is currently active
         * for the input method.
         */
        fun isKeyboardOpen(context: Context): Boolean {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.isActive
        }

        /**
         * Uses the window token of the given view, so the view must be attached to a window; flag
         * 0 applies no extra hide conditions.
         */
        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Returns the SIM's ISO country code as TelephonyManager reports it, or an empty string
         * when that code is null or empty; getNumberCode accepts this value.
         */
        fun getCountry(context: Context): String {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return if (tm.simCountryIso != null && !tm.simCountryIso.equals("", ignoreCase = true)) {
                tm.simCountryIso
            } else ""
        }

        /**
         * Requires one or more allowed characters, an @, then letters, digits, dots or hyphens up
         * to the end; matches() anchors the whole input, so surrounding spaces fail.
         */
        private const val EMAIL_REGEX = "^[a-zA-Z0-9_!#\$%&'*+/=?``{|}~^.-]+@[a-zA-Z0-9.-]+$"
        /**
         * Each of these three patterns uses a lookahead and then .*, so it matches when the wanted
         * character appears anywhere in the string.
         */
        private const val ONE_CAPITAL_REGEX = "^(?=.*[A-Z]).*$"
        private const val ONE_NUMBER_REGEX = "^(?=.*[0-9]).*$"
        /**
         * Only characters from this set count as symbols for password strength; other punctuation
         * does not count.
         */
        private const val ONE_SYMBOL_REGEX = "^(?=.*[@#\$%^&+=]).*$"

        fun isEmailValid(email: String): Boolean {
            return Regex(EMAIL_REGEX).matches(email)
        }

        /**
         * Accepts six or more characters, the same bound that passwordShort rejects below.
         */
        fun isPasswordValid(password: String): Boolean {
            return password.isNotEmpty() && password.length > 5
        }

        // Expects "MM/yy"
        fun isExpirationDateValid(expirationDate: String): Boolean {
            // An input with no slash leaves a one-element list, so reading index 1 throws and the
            // catch returns false.
            val expirationDateArr = expirationDate.split("/")
            return try {
                val month = expirationDateArr[0].toInt()
                val year = expirationDateArr[1].toInt()
                // Years are compared as two digits: the current year modulo 2000 is the "yy"
                // value. An expiry in the current year is valid through its own month, so an input
                // with an earlier month in the current year fails and one with the current month
                // passes.
                var isValid = month in 1..12
                val yearNow = Calendar.getInstance().get(Calendar.YEAR) % 2000
                val monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1
                if (year < yearNow)
                    isValid = false
                if (year == yearNow && month < monthNow)
                    isValid = false
                isValid
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Builds "firstText firstLinkText secondText secondLinkText" with single spaces between
         * the parts. Each link text is bold, coloured and clickable. color is a colour resource
         * id, not a colour value. type chooses the navigation graph action: 1 for the register
         * screen and 2 for the my-cards screen; any other value leaves the links inert. The nav
         * controller comes from view, not from the clicked widget.
         */
        fun textWithLinks(view: View,
                          context: Context,
                          textView: TextView,
                          firstText: String,
                          secondText: String,
                          firstLinkText: String,
                          firstLinkUrl: String,
                          secondLinkText: String,
                          secondLinkUrl: String,
                          color: Int = R.color.color_pink_1,
                          type: Int = 1) {
            val sb = SpannableStringBuilder(firstText)
            sb.append(" ")
            sb.append(firstLinkText)
            // Span ranges are taken from the builder's current end, so each group of spans must be
            // set straight after its link text is appended. For example, "Accept" plus " Terms"
            // gives length 12, so the span covers 7..12.
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(view2: View) {
                    when (type) {
                        1 -> view.findNavController()
                            .navigate(RegisterFragmentDirections.actionRegisterFragmentToWebFragment(firstLinkUrl))
                        2 -> view.findNavController()
                            .navigate(MyCardsFragmentDirections.actionMyCardsFragmentToWebFragment(firstLinkUrl))
                    }
                }
            }, sb.length - firstLinkText.length, sb.length, 0)
            sb.setSpan(StyleSpan(Typeface.BOLD), sb.length - firstLinkText.length, sb.length, 0)
            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)),
                sb.length - firstLinkText.length,
                sb.length,
                0)
            sb.append(" ")
            sb.append(secondText)
            sb.append(" ")
            sb.append(secondLinkText)
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(view2: View) {
                    when (type) {
                        1 -> view.findNavController()
                            .navigate(RegisterFragmentDirections.actionRegisterFragmentToWebFragment(secondLinkUrl))
                        2 -> view.findNavController()
                            .navigate(MyCardsFragmentDirections.actionMyCardsFragmentToWebFragment(secondLinkUrl))
                    }
                }
            }, sb.length - secondLinkText.length, sb.length, 0)
            sb.setSpan(StyleSpan(Typeface.BOLD), sb.length - secondLinkText.length, sb.length, 0)
            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)),
                sb.length - secondLinkText.length,
                sb.length,
                0)
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(sb, TextView.BufferType.SPANNABLE)
        }

        /**
         * Returns 0 for fewer than six characters. Otherwise it counts how many of capital, digit
         * and symbol are present and returns that count, with a count of zero also mapped to 1.
         * "abcdef" gives 1 and "Abc1ef" gives 2.
         */
        fun getPasswordStrength(password: String): Int {
            if (passwordShort(password)) return 0
            val oneCapital = passwordHasCapital(password)
            val oneNumber = passwordHasNumber(password)
            val oneSymbol = passwordHasSymbol(password)
            var count = if (oneCapital) 1 else 0
            if (oneNumber) count++
            if (oneSymbol) count++
            return when (count) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 1
            }
        }

        /**
         * Chooses one of four messages in this order: too short, none of the three traits, all
         * three traits, or a partial message that lists only the missing traits. Each trait phrase
         * in the result is then made bold.
         */
        fun getPasswordStrengthString(context: Context, password: String): SpannableString {
            val tooShort = passwordShort(password)
            val oneCapital = passwordHasCapital(password)
            val oneNumber = passwordHasNumber(password)
            val oneSymbol = passwordHasSymbol(password)
            val string = if (tooShort) {
                "" + context.resources.getString(R.string.password_checker_message_minimum_chars)
            } else if (!oneCapital && !oneNumber && !oneSymbol) {
                context.resources.getString(R.string.password_checker_message_global_red) + " " +
                        context.resources.getString(R.string.password_checker_big_letters) + ", " +
                        context.resources.getString(R.string.password_checker_numbers) + ", " +
                        context.resources.getString(R.string.password_checker_symbols) + "."
            } else if (oneCapital && oneNumber && oneSymbol) {
                "" + context.resources.getString(R.string.password_checker_message_global_green)
            } else {
                // The comma logic puts a separator only between listed items. With only the digit
                // missing, the list is just the numbers phrase. With the capital and symbol
                // missing, it is "big letters, symbols".
                var str =
                    context.resources.getString(R.string.password_checker_message_global_yellow_part_1) + " "
                if (!oneCapital) str += context.resources.getString(R.string.password_checker_big_letters)
                if (!oneNumber) {
                    if (!oneCapital) str += ", "
                    str += context.resources.getString(R.string.password_checker_numbers)
                }
                if (!oneSymbol) {
                    if (!oneCapital || !oneNumber) str += ", "
                    str += context.resources.getString(R.string.password_checker_symbols)
                }
                "$str " +
                        context.resources.getString(R.string.password_checker_message_global_yellow_part_2)
            }
            // indexOf finds the first occurrence of each trait phrase in the final string; a
            // phrase that is absent returns -1 and gets no span.
            val spannable = SpannableString(string)
            val indexStartBigLetters = string.indexOf(context.resources.getString(R.string.password_checker_big_letters))
            val sizeBigLetters = context.resources.getString(R.string.password_checker_big_letters).length
            if (indexStartBigLetters > -1)
                spannable.setSpan(StyleSpan(Typeface.BOLD),
                    indexStartBigLetters,
                    indexStartBigLetters + sizeBigLetters,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val indexStartNumbers = string.indexOf(context.resources.getString(R.string.password_checker_numbers))
            val sizeNumbers = context.resources.getString(R.string.password_checker_numbers).length
            if (indexStartNumbers > -1)
                spannable.setSpan(StyleSpan(Typeface.BOLD),
                    indexStartNumbers,
                    indexStartNumbers + sizeNumbers,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val indexStartSymbols = string.indexOf(context.resources.getString(R.string.password_checker_symbols))
            val sizeSymbols = context.resources.getString(R.string.password_checker_symbols).length
            if (indexStartSymbols > -1)
                spannable.setSpan(StyleSpan(Typeface.BOLD),
                    indexStartSymbols,
                    indexStartSymbols + sizeSymbols,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        /**
         * The length rule shared by getPasswordStrength and getPasswordStrengthString;
         * isPasswordValid uses the matching bound.
         */
        private fun passwordShort(password: String): Boolean {
            return password.length < 6
        }

        /**
         * Each call compiles its pattern again; matches() needs the whole password to match, which
         * the trailing .* allows.
         */
        private fun passwordHasCapital(password: String): Boolean {
            return Regex(ONE_CAPITAL_REGEX).matches(password)
        }

        private fun passwordHasNumber(password: String): Boolean {
            return Regex(ONE_NUMBER_REGEX).matches(password)
        }

        private fun passwordHasSymbol(password: String): Boolean {
            return Regex(ONE_SYMBOL_REGEX).matches(password)
        }

        /**
         * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone; locale is a
         * language tag handed to the Locale constructor.
         */
        fun convertLongToTime(time: Long, locale: String): String {
            val date = Date(time)
            val format = SimpleDateFormat("yyyy-MM-dd", Locale(locale))
            return format.format(date)
        }

        // Returns the start of the day after the given date, in millis
        fun convertDateToLong(date: String, locale: String): Long {
            return if (date.isNotBlank()) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale(locale))
                val next = Calendar.getInstance()
                next.time = dateFormat.parse(date)
                next.add(Calendar.DATE, 1)
                val nextDateString = dateFormat.format(next.time)
                val nextDate = dateFormat.parse(nextDateString)
                nextDate!!.time
            } else {
                0
            }
        }

        /**
         * Inflates the layout with no parent, which is why lint's inflate warning is suppressed.
         * It then measures the layout with unspecified bounds to learn its natural size before it
         * is shown, because the popup is not laid out yet.
         */
        @SuppressLint("InflateParams")
        fun showTooltip(anchor: View, text: String, positionY: Int = 70) {
            val popupWindow = TooltipPopupWindow(anchor.context)
            val layout = LayoutInflater.from(anchor.context).inflate(R.layout.popup_window_tooltip, null)
            layout.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            popupWindow.contentView = layout
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            // The popup is as wide as the screen, but placement below uses the measured content
            // width.
            popupWindow.width = Resources.getSystem().displayMetrics.widthPixels
            val tvInfo: TextView = popupWindow.contentView.findViewById(R.id.tvText)
            tvInfo.text = text
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val size = Size(
                popupWindow.contentView.measuredWidth,
                popupWindow.contentView.measuredHeight
            )
            // Centres the measured content over the anchor horizontally and puts its bottom at the
            // anchor's top, then moves it down by positionY raw pixels. With anchor x 300, anchor
            // width 100 and measured width 500, x is 300 - 200 = 100. With anchor y 800, height
            // 150 and the default 70, y is 720.
            popupWindow.showAtLocation(
                anchor, Gravity.TOP or Gravity.START,
                location[0] - (size.width - anchor.width) / 2, location[1] - size.height + positionY
            )
        }

        /**
         * Shows a styled message in the info layout, placed exactly as in showTooltip with a fixed
         * 70-pixel downward offset.
         */
        @SuppressLint("InflateParams")
        fun showInfo(anchor: View, sp: SpannableString) {
            val popupWindow = TooltipPopupWindow(anchor.context)
            val layout = LayoutInflater.from(anchor.context).inflate(R.layout.popup_window_info, null)
            layout.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            popupWindow.contentView = layout
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            popupWindow.width = Resources.getSystem().displayMetrics.widthPixels
            val tvInfo: TextView = popupWindow.contentView.findViewById(R.id.tvText)
            tvInfo.text = sp
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val size = Size(
                popupWindow.contentView.measuredWidth,
                popupWindow.contentView.measuredHeight
            )
            popupWindow.showAtLocation(
                anchor, Gravity.TOP or Gravity.START,
                location[0] - (size.width - anchor.width) / 2, location[1] - size.height + 70
            )
        }

        /**
         * Draws the view into a new ARGB_8888 bitmap of its current size; Bitmap.createBitmap
         * throws for a zero width or height, so the view must be laid out first.
         */
        fun captureScreenShot(view: View): Bitmap {
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            val bgDrawable = view.background
            // With no background drawable, the canvas is filled white first so uncovered areas are
            // not transparent.
            if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.parseColor("#FFFFFF"))
            view.draw(canvas)
            return returnedBitmap
        }

        /**
         * The mask resource serves both as the placeholder and as the shape for
         * MaskTransformation. CenterCrop runs first, so the mask is applied to the cropped bitmap
         * at the target's size. RGB_565 asks Glide for a lower-memory decode.
         */
        fun glideWithMaskCenterCrop(context: Context, url: String, mask: Int, imageView: ImageView) {
            Glide.with(context)
                .load(url)
                .placeholder(mask)
                .apply(
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(),
                        MaskTransformation(mask)))
                )
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }

        /**
         * The mask resource is used only as a placeholder here; the image is fitted inside the
         * view without cropping or masking.
         */
        fun glideCenterInside(context: Context, url: String, mask: Int, imageView: ImageView) {
            Glide.with(context)
                .load(url)
                .placeholder(mask)
                .apply(
                    RequestOptions.bitmapTransform(MultiTransformation(CenterInside()))
                )
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }

        /**
         * The same masked centre crop as the ImageView overload, loaded into the inner imageView
         * that AlbumImageView exposes.
         */
        fun glideWithMaskCenterCrop(context: Context,
                                    url: String,
                                    mask: Int,
                                    imageView: AlbumImageView) {
            Glide.with(context)
                .load(url)
                .placeholder(mask)
                .apply(
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(),
                        MaskTransformation(mask)))
                )
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView.imageView)
        }

        /**
         * The listener runs before Glide sets the image; returning false lets Glide still deliver
         * the drawable to the view.
         */
        fun glideWithMaskCenterCropAndTint(context: Context,
                                           url: String,
                                           mask: Int,
                                           imageView: ImageView,
                                           tint: ColorStateList) {
            Glide.with(context)
                .load(url)
                .placeholder(mask)
                .apply(
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(),
                        MaskTransformation(mask)))
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        // The view becomes visible only after a successful load, so a failed
                        // request leaves the caller's visibility unchanged. With PorterDuff DST
                        // mode, the image's own pixels are drawn, not the tint colour.
                        imageView.visibility = View.VISIBLE
                        imageView.imageTintMode = PorterDuff.Mode.DST
                        ImageViewCompat.setImageTintList(imageView, tint)
                        return false
                    }
                })
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }

        /**
         * Like the masked tint loader, but with no placeholder and no mask: it crops to fill the
         * view.
         */
        fun glideCenterCropAndTint(context: Context,
                                   url: String,
                                   imageView: ImageView,
                                   tint: ColorStateList) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop())))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        imageView.visibility = View.VISIBLE
                        imageView.imageTintMode = PorterDuff.Mode.DST
                        ImageViewCompat.setImageTintList(imageView, tint)
                        return false
                    }
                })
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }

        /**
         * Crops to fill the view and makes it visible only once an image is ready; a failure keeps
         * the view's current visibility.
         */
        fun glideCenterCrop(context: Context,
                            url: String,
                            imageView: ImageView) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop())))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        imageView.visibility = View.VISIBLE
                        return false
                    }
                })
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }

        /**
         * Applies the mask without cropping first; the bitmap is scaled to the target's size
         * before masking.
         */
        fun glideWithMask(context: Context, url: String, mask: Int, imageView: CropImageView) {
            Glide.with(context)
                .load(url)
                .placeholder(mask)
                .apply(
                    RequestOptions.bitmapTransform(MultiTransformation(MaskTransformation(mask)))
                )
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }

        /**
         * Creates a detached ViewPager2 whose adapter supplies size blank Fragments, so the dots
         * show a page count and a position with no content. The caller must add the returned pager
         * to a layout. The adapter is set before attachTo because the indicator reads the page
         * count from it.
         */
        fun createEmptyViewPager(dotsIndicator: DotsIndicator,
                                 context: Context,
                                 fragmentActivity: FragmentActivity,
                                 size: Int,
                                 currentItem: Int): ViewPager2 {
            val viewPager = ViewPager2(context)
            viewPager.isUserInputEnabled = true
            viewPager.adapter = object : FragmentStateAdapter(fragmentActivity) {
                override fun getItemCount(): Int = size
                override fun createFragment(position: Int): Fragment =
                    Fragment()
            }
            dotsIndicator.attachTo(viewPager)
            // ViewPager2 clamps an out-of-range index into 0..size-1, and the move is animated.
            viewPager.setCurrentItem(currentItem, true)
            dotsIndicator.visibility = View.VISIBLE
            dotsIndicator.refreshDots()
            return viewPager
        }

        /**
         * Uppercases with Locale.ROOT so a lowercase SIM code such as "gb" becomes "GB" whatever
         * the device locale, which gives "44". libphonenumber returns 0 for unknown or empty
         * regions, so the result is then "0".
         */
        fun getNumberCode(region: String): String {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val code = phoneUtil.getCountryCodeForRegion(region.uppercase(Locale.ROOT))
            return code.toString()
        }

        /**
         * Converts "yyyy-MM-dd HH:mm:ss" to "dd.MM.yyyy" in the default locale and time zone;
         * input in another shape throws ParseException to the caller.
         */
        fun getDateAsString(dateToFormat: String): String {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateToFormat)
            return  SimpleDateFormat("dd.MM.yyyy").format(date)
        }

        /**
         * Multiplies block size by available blocks on primary external storage and divides by
         * 1,048,576 with integer truncation. For example, 4096-byte blocks × 262,144 available
         * gives 1024 MB. Any exception prints its stack trace and returns -1.
         */
        fun freeMemoryInMB(): Long {
            return try {
                val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
                val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
                bytesAvailable / (1024 * 1024)
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
    }
}
