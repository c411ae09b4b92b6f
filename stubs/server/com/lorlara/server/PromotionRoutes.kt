// Stand-in for the shop's backend: red packets, group buy, combo, maker, activity mall, shops (J14 J15 J16 J17 J25 J26).
package com.lorlara.server

object PromotionRoutes : Routes {
    override fun install(r: Router) {
    }
}
