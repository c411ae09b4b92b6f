// Stand-in for the shop's backend: the Mine tab, member centre, points, balance, distribution, collections, merchant, referrer (J22 J23 J24 J27 J31 J35 J36).
package com.lorlara.server

object MineRoutes : Routes {
    override fun install(r: Router) {
    }
}
