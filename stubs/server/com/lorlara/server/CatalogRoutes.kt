// Stand-in for the shop's backend: home feed, categories, product lists, search, welfare pages (J3 J4 J5 J34).
package com.lorlara.server

object CatalogRoutes : Routes {
    override fun install(r: Router) {
    }
}
