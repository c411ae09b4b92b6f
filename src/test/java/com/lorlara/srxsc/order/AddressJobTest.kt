/*
 * Covers the address picker and the member goods' address screen, each opened the way another
 * screen would open it: a plain activity calls the screen's launcher, and the intent recorded on
 * its shadow is then started. picker() builds a new picker on each call, so the final check sees
 * what the store holds after the edit screen saved the pasted address. Both tests sign in as the
 * default user first.
 */
package com.lorlara.srxsc.order

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.address.NewAddressEditActivity
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.logistics.NewVipAddressManagerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** the picker's rows show each address's region; one pasted and added from it is offered the next time it opens; the
 *  member goods' address screen, opened to manage the addresses (no goods), lists them too. */
class AddressJobTest : AppTest() {

    /**
     * A plain activity is the caller; selectAddress records its intent on that activity's shadow,
     * and start launches it.
     */
    private fun picker(): NewAddressManagerActivity {
        val checkout = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Asks the picker to return a chosen address to the caller.
        NewAddressManagerActivity.selectAddress(checkout, 1)
        return start(NewAddressManagerActivity::class.java, shadowOf(checkout).nextStartedActivity)
    }

    @Test
    fun addedAddressIsOfferedNextTime() {
        signIn()
        val manager = picker()
        assertTrue(until { texts(manager).any { it.contains("林小明") } })
        // Each row shows its address's province, city and district joined by spaces.
        assertTrue("浙江省 杭州市 西湖区" in texts(manager))
        manager.findViewById<TextView>(R.id.btnAddAddress).performClick()
        val edit = next(manager, NewAddressEditActivity::class.java)
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", "王芳 13900000009 浙江省杭州市余杭区文一西路8号"))
        // The paste button reads the clipboard's single line holding a name, a mobile and an
        // address.
        edit.findViewById<TextView>(R.id.tvClipboar).performClick()
        // Confirming the paste dialog fills the form, and the area field must come out with the
        // district.
        dialog()!!.findViewById<TextView>(R.id.btn_positive).performClick()
        assertTrue(until { edit.findViewById<TextView>(R.id.tvAddressArea).text.contains("余杭区") })
        edit.findViewById<TextView>(R.id.btnAddAddress).performClick()
        // Saving finishes the edit screen once the address is stored.
        assertTrue(until { edit.isFinishing })
        // A new picker must list the address just added.
        assertTrue(until { texts(picker()).any { it.contains("王芳") } })
    }

    @Test
    fun managementScreenWithoutGoodsListsTheAddresses() {
        signIn()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opened only to manage the addresses, with no goods passed.
        NewVipAddressManagerActivity.open(from)
        val manager = start(NewVipAddressManagerActivity::class.java, shadowOf(from).nextStartedActivity)
        assertTrue(until { texts(manager).any { it.contains("林小明") } })
    }
}
