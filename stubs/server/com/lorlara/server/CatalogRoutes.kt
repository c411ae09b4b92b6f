// Stand-in for the shop's backend: home feed, categories, product lists, search, welfare pages.
package com.lorlara.server

import com.google.gson.JsonObject
import com.lorlara.server.StartRoutes.goodsCard
import com.lorlara.server.StartRoutes.inCategory
import com.lorlara.server.StartRoutes.page

object CatalogRoutes : Routes {
    override fun install(r: Router) {
        r.get("hot-search") { it.store.root.a("hot_search") }
        r.get("goods-categories") { req ->
            fun node(c: JsonObject, level: Int): Map<String, Any?> = mapOf("id" to c.i("id"), "name" to c.s("name"),
                "image" to c.s("icon"), "pid" to c.i("parent_id"), "level" to level,
                "subcategory" to if (level < 3) children(req.store, c.i("id")).map { node(it, level + 1) } else null)
            children(req.store, 0).map { node(it, 1) }
        }
        r.get("home/navs/{nav_id}") { req ->
            val nav = req.store.root.o("home").a("navigations").map { it.asJsonObject }.firstOrNull { it.i("id") == req.int("nav_id") }
                ?: throw ApiError(0, "分类不存在")
            mapOf("banners" to req.store.root.o("home").a("banners"), "categories" to children(req.store, nav.i("category_id")).map {
                mapOf("id" to it.s("id"), "icon" to it.s("icon"), "name" to it.s("name"))
            })
        }
        r.get("home/hot-goods") { req ->
            val cat = req.int("category_id", -1)
            page(req, products(req, req.store.list("products").filter { cat == -1 || inCategory(req.store, it, cat) }, "search_word")
                .map { goodsCard(it) }, "limit")
        }
        r.get("goods/categories/{category_id}") { req ->
            val cat = req.int("category_id")
            val ids = req.str("goods_ids")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
            var list = products(req, req.store.list("products").filter {
                (ids == null || it.i("id") in ids) && (cat == 0 || inCategory(req.store, it, cat))
            }, "search")
            if (req.str("type") == "1") list = list.sortedByDescending { it.i("id") }
            page(req, sorted(req, list), if (req.str("rows") != null) "rows" else "limit").map { pushCard(it) }
        }
        r.get("daily_recommend") { req ->
            mapOf("title" to "每日推荐", "banner_list" to req.store.root.o("home").a("banners"),
                "goods_list" to req.store.list("products").sortedByDescending { it.i("sales_sum") }.take(req.int("rows", 100)).map { pushCard(it) })
        }
        r.get("get_newest_order") { req ->
            req.store.list("orders").sortedByDescending { it.s("create_time") }.take(5).map { o ->
                val p = req.store.find("products", o.a("goods")[0].asJsonObject.i("goods_id"))
                mapOf("avatar" to "", "name" to req.store.find("users", o.i("user_id"))?.s("nickname"), "pay_time" to o.s("create_time"),
                    "goods_name" to p?.s("goods_name"), "deduct_score" to "0", "actual_amount" to o.s("pay_amount"))
            }
        }
        r.get("packages") { req ->
            page(req, req.store.list("packages"), "limit").map {
                mapOf("id" to it.i("id"), "title" to it.s("title"), "image" to it.s("image"),
                    "discount_text" to it.s("discount_text"), "price_scope" to it.s("price_scope"))
            }
        }
        r.post("v2/goodsSearch") { req ->
            val s = req.store
            val goods = sorted(req, products(req, s.list("products"), "search"))
            if (req.int("search_type", 1) == 2) {
                val shops = s.list("shops").filter { shop -> shop.s("shop_name").contains(req.str("search") ?: "") || goods.any { it.i("shop_id") == shop.i("id") } }
                fun row(shop: JsonObject) = mapOf("shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"),
                    "is_self" to shop.s("is_self"), "goods" to s.list("products").filter { it.i("shop_id") == shop.i("id") }.map {
                        mapOf("goods_id" to it.i("id"), "goods_name" to it.s("goods_name"), "image" to it.s("image"), "price" to it.s("price"))
                    })
                mapOf("data" to page(req, shops, "pageSize").map { row(it) }, "other" to if (shops.isEmpty()) page(req, s.list("shops"), "pageSize").map { row(it) } else emptyList())
            } else {
                fun row(p: JsonObject) = mapOf("goods_id" to p.i("id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"),
                    "price" to p.s("price"), "market_price" to p.s("market_price"), "price_type" to "", "sales_sum" to p.i("sales_sum"),
                    "shop_id" to p.i("shop_id"), "shop_name" to s.find("shops", p.i("shop_id"))?.s("shop_name"),
                    "is_self" to s.find("shops", p.i("shop_id"))?.s("is_self"), "is_collect" to false, "label" to emptyList<String>())
                mapOf("data" to page(req, goods, "pageSize").map { row(it) }, "other" to if (goods.isEmpty()) page(req, s.list("products"), "pageSize").map { row(it) } else emptyList())
            }
        }

        r.get("v2/newWelfareBanner") { req ->
            val mine = req.userOrNull?.let { u -> req.store.list("user_coupons").filter { it.i("user_id") == u.i("id") }.map { it.i("coupon_id") } } ?: emptyList()
            req.store.root.o("welfare").a("coupons").ints().mapNotNull { req.store.find("coupons", it) }.map { c ->
                val p = req.store.find("products", c.i("goods_id"))
                mapOf("coupon_id" to c.i("id"), "money" to c.s("money"), "condition" to c.s("condition").toDouble().toInt(), "desc" to c.s("desc"),
                    "goods_id" to c.i("goods_id"), "goods_name" to (p?.s("goods_name") ?: c.s("name")), "goods_image" to p?.s("image"),
                    "is_receive" to (c.i("id") in mine), "receiveRate" to 0, "createnum" to 100, "send_num" to 0, "reset_day" to 0, "use_times" to 1)
            }
        }
        r.get("v2/newWelfareList") { req ->
            val word = req.str("search_word") ?: ""
            page(req, req.store.root.o("welfare").a("goods").map { it.asJsonObject }.mapNotNull { w ->
                req.store.find("products", w.i("goods_id"))?.takeIf { it.s("goods_name").contains(word) }?.let {
                    mapOf("goods_id" to it.i("id"), "goods_name" to it.s("goods_name"), "image" to it.s("image"),
                        "activity_id" to w.s("activity_id"), "goods_price" to w.s("goods_price"), "cash_back" to w.s("cash_back"))
                }
            }, "pageSize")
        }
        r.get("v2/nov_activity_page") { req ->
            val nov = nov(req)
            mapOf("title" to nov.s("title"), "back_img" to nov.s("back_img"),
                "recommend_goods" to nov.a("recommend_goods").ints().mapNotNull { req.store.find("products", it) }.map {
                    mapOf("id" to it.i("id"), "goods_name" to it.s("goods_name"), "image" to it.s("image"), "price" to it.s("price"))
                },
                "categorys" to nov.a("categorys").ints().mapNotNull { req.store.find("categories", it) }.map { mapOf("id" to it.i("id"), "name" to it.s("name")) })
        }
        r.get("v2/nov_activity_goods_list") { req ->
            val cat = req.int("category_id", -1)
            page(req, products(req, nov(req).a("goods").ints().mapNotNull { req.store.find("products", it) }
                .filter { cat == -1 || inCategory(req.store, it, cat) }, "search_word").map {
                mapOf("id" to it.i("id"), "goods_name" to it.s("goods_name"), "image" to it.s("image"), "price" to it.s("price"))
            }, "page_size")
        }
    }

    /** A product card as both the category list (ShopGoodsEntity) and the 精推 tab (GoodsCategoriesBean) read it. */
    private fun pushCard(p: JsonObject) = goodsCard(p) + mapOf("gif_image" to "", "goods_info" to p.s("intro"),
        "integral_deduct_text" to "", "keywords" to emptyList<String>(), "source_type" to "2", "total_sales_sum" to p.s("sales_sum"))

    private fun children(s: Store, parent: Int) = s.list("categories").filter { it.i("parent_id") == parent }

    /** The products whose name or intro holds the word in the named parameter. */
    private fun products(req: Request, all: List<JsonObject>, wordParam: String): List<JsonObject> {
        val word = req.str(wordParam) ?: ""
        return all.filter { it.s("goods_name").contains(word) || it.s("intro").contains(word) }
    }

    /** Sorted by the sort parameter (price, sales) in the sort_seq order; other sorts keep the shop's order. */
    fun sorted(req: Request, list: List<JsonObject>): List<JsonObject> {
        val key: (JsonObject) -> Double = when (req.str("sort")) {
            "price" -> { p -> p.s("price").toDouble() }
            "sales_sum", "sales" -> { p -> p.i("sales_sum").toDouble() }
            else -> return list
        }
        return if (req.str("sort_seq") == "asc") list.sortedBy(key) else list.sortedByDescending(key)
    }

    private fun nov(req: Request) = req.store.list("nov_activities").firstOrNull { it.i("c_id") == req.int("c_id") }
        ?: throw ApiError(0, "活动已结束")
}
