package net.fenverel.fenverel.views.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.data.local.AppDatabase
import androidx.room.Room
import net.fenverel.fenverel.views.MainActivity
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Logs in through the app's own login screen and opens the MainActivity it starts. */
internal fun loginToMain(
    email: String = "demo@fenverel.test",
    password: String = "demo1234"
): ActivityController<MainActivity> {
    TestBackend.server
    TestBackend.startProviders()
    val login = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup()
    val a = login.get()
    a.findViewById<View>(R.id.mcvSkip).performClick()
    ShadowLooper.idleMainLooper()
    a.findViewById<TextView>(R.id.etEmail).text = email
    a.findViewById<TextView>(R.id.etPassword).text = password
    a.findViewById<View>(R.id.btnLogin).performClick()
    return Robolectric.buildActivity(MainActivity::class.java, awaitStartOf(MainActivity::class.java)).setup()
}

/** Runs the app until it starts [activity] and returns the intent it started it with. */
internal fun awaitStartOf(activity: Class<*>): Intent {
    val app = shadowOf(ApplicationProvider.getApplicationContext<App>())
    var found: Intent? = null
    TestBackend.waitFor {
        while (found == null) {
            val next = app.nextStartedActivity ?: break
            if (next.component?.className == activity.name) found = next
        }
        found != null
    }
    return found!!
}

internal fun MainActivity.nav(): NavController =
    (supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment).navController

/** Lays out the list and taps [childId] (or the row itself) in row [position]. */
internal fun RecyclerView.tapRow(position: Int, childId: Int = View.NO_ID) {
    ShadowLooper.idleMainLooper()
    layOut()
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (childId == View.NO_ID) row else row.findViewById(childId)).performClick()
    ShadowLooper.idleMainLooper()
}

/** Lays the list out large enough to hold all of its rows. */
internal fun RecyclerView.layOut() {
    val spec = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
    measure(spec, spec)
    layout(0, 0, 8000, 8000)
}

internal fun RecyclerView.rowTexts(textId: Int): List<String> {
    layOut()
    return (0 until (adapter?.itemCount ?: 0)).mapNotNull {
        findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(textId)?.text?.toString()
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        main?.close()
    }

    private fun home(): MainActivity = loginToMain().also { main = it }.get()

    /** Job 22: the home screen shows the greeting, categories and products from app/data. */
    @Test
    fun homeShowsGreetingCategoriesAndProductsFromAppData() {
        val a = home()
        assertEquals(R.id.homeFragment, a.nav().currentDestination?.id)
        assertTrue(a.findViewById<TextView>(R.id.tvHello).text.contains("Ana"))
        val categories = a.findViewById<RecyclerView>(R.id.rvCategories)
        assertEquals(listOf("Photo books", "Prints & frames", "Wall decor"), categories.rowTexts(R.id.tvName))
        val products = a.findViewById<RecyclerView>(R.id.rvProducts)
        assertTrue(products.rowTexts(R.id.tvName).containsAll(listOf("Photo book 20x20", "Photo prints")))
    }

    /** Job 23: a category lists its products from the server; a product group lists its children. */
    @Test
    fun categoryAndProductGroupOpenTheirProductLists() {
        val a = home()
        a.findViewById<RecyclerView>(R.id.rvCategories).tapRow(0, R.id.mcvCategory)
        assertEquals(R.id.productsFragment, a.nav().currentDestination?.id)
        assertEquals("Photo books", a.findViewById<TextView>(R.id.tvHeader).text.toString())
        TestBackend.waitFor { a.findViewById<View>(R.id.rlLoading).visibility == View.GONE }
        assertEquals(listOf("Photo book 20x20", "Yolo book XL", "Story book with your child"),
            a.findViewById<RecyclerView>(R.id.rvProducts).rowTexts(R.id.tvName))

        a.findViewById<View>(R.id.btnBack).performClick()
        ShadowLooper.idleMainLooper()
        val products = a.findViewById<RecyclerView>(R.id.rvProducts)
        val group = products.rowTexts(R.id.tvName).indexOf("Photo prints")
        products.tapRow(group, R.id.mcvProductCard)
        assertEquals(R.id.productsFragment, a.nav().currentDestination?.id)
        assertEquals("Photo prints", a.findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals(listOf("Prints 10x15", "Prints 13x18"),
            a.findViewById<RecyclerView>(R.id.rvProducts).rowTexts(R.id.tvName))
    }

    /** Job 24 and 14: product details, Order goes to cover choice; the bottom bar only on the three tabs. */
    @Test
    fun productDetailsOrderAndBottomBar() {
        val a = home()
        val bar = a.findViewById<ViewGroup>(R.id.bottomBar)
        assertEquals(View.VISIBLE, bar.visibility)
        val products = a.findViewById<RecyclerView>(R.id.rvProducts)
        products.tapRow(products.rowTexts(R.id.tvName).indexOf("Photo book 20x20"), R.id.mcvProductCard)
        assertEquals(R.id.productDetailsFragment, a.nav().currentDestination?.id)
        assertEquals(View.GONE, bar.visibility)
        assertEquals("Photo book 20x20", a.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Bestseller", a.findViewById<TextView>(R.id.tvSale).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tvNumberOfPhotos).text.contains("20 - 60"))

        a.findViewById<View>(R.id.btnOrder).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.chooseCoverCategoryFragment, a.nav().currentDestination?.id)

        a.nav().popBackStack(R.id.homeFragment, false)
        ShadowLooper.idleMainLooper()
        bar.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.cartFragment, a.nav().currentDestination?.id)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.myProfileFragment, a.nav().currentDestination?.id)
        bar.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeFragment, a.nav().currentDestination?.id)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.vShadow).visibility)
    }

    /** Job 25: Order on a photo book, pick a cover category, then a cover; Next stores it and opens photo choice. */
    @Test
    fun chooseCoverStoresTheCoverOnTheOrderItem() {
        val a = home()
        val products = a.findViewById<RecyclerView>(R.id.rvProducts)
        products.tapRow(products.rowTexts(R.id.tvName).indexOf("Photo book 20x20"), R.id.mcvProductCard)
        a.findViewById<View>(R.id.btnOrder).performClick()
        ShadowLooper.idleMainLooper()
        TestBackend.waitFor { a.findViewById<View>(R.id.rlLoading).visibility == View.GONE }
        val categories = a.findViewById<RecyclerView>(R.id.rvCoverCategories)
        assertEquals(2, categories.adapter!!.itemCount) // "Classic" and "Kids", the type-0 categories
        categories.tapRow(0, R.id.mcvCoverCard)
        assertEquals(R.id.chooseCoverFragment, a.nav().currentDestination?.id)
        TestBackend.waitFor { a.findViewById<View>(R.id.rlLoading).visibility == View.GONE }
        val covers = a.findViewById<RecyclerView>(R.id.rvCovers)
        assertEquals(2, covers.adapter!!.itemCount)
        assertEquals(View.GONE, a.findViewById<View>(R.id.fabNext).visibility)
        covers.tapRow(1, R.id.mcvCoverCard)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fabNext).visibility)
        a.findViewById<View>(R.id.fabNext).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.choosePhotosFragment, a.nav().currentDestination?.id)
        assertEquals(2, db().orderItemsDao().getActive()!!.coverId)
    }
}

internal fun db(): AppDatabase = Room.databaseBuilder(
    ApplicationProvider.getApplicationContext<App>(), AppDatabase::class.java, "fenverel.db"
).allowMainThreadQueries().build()
