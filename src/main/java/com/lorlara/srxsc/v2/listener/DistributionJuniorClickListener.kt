/*
 * A callback that receives a View together with a message string.
 */
package com.lorlara.srxsc.v2.listener

import android.view.View

interface DistributionJuniorClickListener {

    fun ok(it: View, msg: String)

}
