// Stand-in for the shop's backend: log in, register, account safety, certification, profile and settings (J2 J29 J30 J32).
package com.lorlara.server

object AccountRoutes : Routes {
    override fun install(r: Router) {
    }
}
