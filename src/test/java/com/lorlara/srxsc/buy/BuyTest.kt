/*
 * Each test in a subclass starts from the seeded data, because reseed runs before it. cart() waits
 * for a seeded line before returning, and checkout() builds on cart(). orders() counts against the
 * same seed file, so that file must not change during a run. The cart and checkout tests share
 * these steps.
 */
package com.lorlara.srxsc.buy

import android.view.View
import android.view.ViewGroup
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import android.content.Intent
import com.lorlara.server.Store
import java.io.File
import org.junit.Before

/** The buy tests' steps: find a shown view by its text, open the cart tab, check out its lines. */
abstract class BuyTest : AppTest() {

    /** Each test starts from the seed. */
    @Before
    fun reseed() = Store.load(File("stubs/server/data.json")).root.entrySet().forEach { server.store.root.add(it.key, it.value) }

    /** The cart row (a product line) that shows [text]. */
    fun row(root: View, text: String): View? = when {
        // A yanDrawer view is one cart line. It is returned when its subtree shows the text;
        // otherwise this branch gives null without looking for another line inside it.
        root.id == R.id.yanDrawer -> root.takeIf { find(it, text) != null }
        // Other groups are searched child by child, depth first, and the first matching line wins.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { row(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * EXTRA_INDEX 3 opens the cart tab. check fails the test if the seeded 蜜汁猪肉脯 line never shows,
     * and idle(500) runs the looper a little longer before returning.
     */
    fun cart(): MainActivity = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 3))
        .also { m -> check(until { find(m.window.decorView, "蜜汁猪肉脯") != null }); idle(500) }

    /** Selects every cart line and taps 结算: the checkout screen, loaded. */
    fun checkout(): NewOrderPreviewActivity {
        val main = cart()
        main.findViewById<View>(R.id.tvCartCheckAll).performClick()
        main.findViewById<View>(R.id.tvCartConfirm).performClick()
        // The preview counts as loaded once its bean is set.
        return next(main, NewOrderPreviewActivity::class.java).also { p -> check(until { p.bean != null }) }
    }

    /**
     * New orders only: the store's list minus as many leading orders as the seed file holds. For
     * example, 3 seeded and 5 stored leaves the last 2, provided new orders are appended after the
     * seeded ones.
     */
    fun orders() = server.store.list("orders").drop(Store.load(File("stubs/server/data.json")).list("orders").size)
}
