// Stand-in for the shop's backend: messages, chat, customer service, life services, report (J18 J19 J20 J21 J33).
package com.lorlara.server

object MessageRoutes : Routes {
    override fun install(r: Router) {
    }
}
