// Stand-in for the shop's backend: orders, logistics, after-sale, comments, addresses (J9 J10 J11 J12 J28).
package com.lorlara.server

object OrderRoutes : Routes {
    override fun install(r: Router) {
    }
}
