// Stand-in for the shop's backend: product detail, cart, checkout and payment, coupons (J6 J7 J8 J13).
package com.lorlara.server

object BuyRoutes : Routes {
    override fun install(r: Router) {
    }
}
