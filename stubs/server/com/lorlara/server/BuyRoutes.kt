// Stand-in for the shop's backend: product detail, cart, checkout and payment, coupons.
package com.lorlara.server

import com.google.gson.JsonObject
import java.math.BigDecimal

object BuyRoutes : Routes {
    override fun install(r: Router) {
        r.get("goods/{id}") { req ->
            val p = req.store.find("products", req.int("id")) ?: throw ApiError(0, "商品不存在")
            // A signed-in user's view is a footprint (the latest visit of the goods only).
            req.userOrNull?.let { u ->
                req.store.list("visits").filter { it.i("user_id") == u.i("id") && it.i("goods_id") == p.i("id") }.forEach { req.store.remove("visits", it) }
                req.store.add("visits", JsonObject().apply { addProperty("user_id", u.i("id")); addProperty("goods_id", p.i("id"))
                    addProperty("visit_time", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date())) })
            }
            detail(req, p)
        }
        r.get("packages/{id}") { req ->
            val pk = req.store.find("packages", req.int("id")) ?: throw ApiError(0, "套餐不存在")
            val goods = pk.a("goods").ints().map { req.store.find("products", it)!! }.map { detail(req, it) }
            mapOf("id" to pk.i("id"), "title" to pk.s("title"), "package_info" to pk.s("intro"), "price_scope" to pk.s("price_scope"),
                "images" to listOf(pk.s("image")).filter { it.isNotEmpty() }, "detail_content" to goods.joinToString("") { it["goods_content"] as String },
                "is_member" to goods[0]["is_member"], "shop" to goods[0]["shop"], "discount_info" to mapOf("discount_text" to pk.s("discount_text")),
                // Each goods is bought at its spec's own price through the checkout.
                "goods" to goods.map { g ->
                    mapOf("id" to g["id"], "goods_name" to g["goods_name"], "image" to g["image"], "price" to g["price"], "marketPrice" to g["market_price"],
                        "package_price" to g["price"], "store_count" to g["store_count"], "spec" to g["spec"],
                        "spec_goods_price" to (g["spec_goods_price"] as List<*>).map { sp -> sp as Map<*, *>; sp + ("package_price" to sp["price"]) })
                })
        }

        r.post("carts") { req ->
            val u = req.user
            val p = req.store.find("products", req.int("goods_id")) ?: throw ApiError(0, "商品不存在")
            val item = p.a("items").map { it.asJsonObject }.firstOrNull { it.i("item_id") == req.int("item_id") } ?: throw ApiError(0, "请选择规格")
            val line = req.store.list("carts").firstOrNull { it.i("user_id") == u.i("id") && it.i("item_id") == item.i("item_id") }
            val num = (line?.i("goods_num") ?: 0) + req.int("goods_num", 1)
            if (num > item.i("stock")) throw ApiError(0, "库存不足")
            line?.addProperty("goods_num", num) ?: req.store.add("carts", JsonObject().apply {
                addProperty("user_id", u.i("id")); addProperty("goods_id", p.i("id")); addProperty("item_id", item.i("item_id")); addProperty("goods_num", num)
            })
            null
        }
        r.put("carts/{id}") { req ->
            val line = cartLine(req, req.int("id"))
            val p = req.store.find("products", line.i("goods_id"))!!
            req.str("item_id")?.takeIf { it.isNotEmpty() }?.let { line.addProperty("item_id", it.toInt()) }
            // "去使用" keeps a claimed coupon on the line (as the cart rows read it); "no" takes it off.
            when (val c = req.str("coupon_id")) {
                null -> {}
                "no" -> line.remove("coupon_list")
                else -> line.set("coupon_list", myCoupons(req).firstOrNull { !it.first.get("used").asBoolean && it.second.i("id") == c.toIntOrNull() }
                    ?.let { mapOf("coupon_id" to it.second.i("id"), "coupon_name" to it.second.s("name")) } ?: throw ApiError(0, "请先领取优惠券"))
            }
            val num = req.int("quantity", line.i("goods_num"))
            if (num < 1) throw ApiError(0, "数量不能小于1")
            if (num > p.a("items").map { it.asJsonObject }.first { it.i("item_id") == line.i("item_id") }.i("stock")) throw ApiError(0, "库存不足")
            line.addProperty("goods_num", num)
            listOf(StartRoutes.cartLine(line, p))
        }
        r.delete("carts/") { throw ApiError(0, "请选择要删除的商品") }
        r.delete("carts/{ids}") { req ->
            req.str("ids")!!.split(',').filter { it.isNotBlank() }.forEach { req.store.remove("carts", cartLine(req, it.trim().toInt())) }
            null
        }

        r.get("goodsCoupon") { req ->
            val u = req.user
            req.store.list("coupons").filter { it.i("goods_id") == 0 || it.i("goods_id") == req.int("goods_id") }.map { c ->
                mapOf("id" to c.i("id"), "name" to c.s("name"), "money" to c.s("money"), "condition" to c.s("condition").toDouble(),
                    "goods_id" to c.s("goods_id"), "short_desc" to c.s("desc"), "use_time_range" to "", "has" to claimed(req, u, c.i("id")))
            }
        }
        r.get("v2/getGoodsFeedCoupon") { req ->
            val u = req.user
            mapOf("other_coupon" to emptyList<Any>(), "coupon_info" to req.store.list("coupons").filter { it.i("goods_id") == 0 || it.i("goods_id") == req.int("goods_id") }.map { c ->
                mapOf("id" to c.i("id"), "name" to c.s("name"), "money" to c.s("money"), "condition" to c.s("condition").toDouble().toInt(), "desc" to c.s("desc"),
                    "goods_id" to c.i("goods_id"), "is_receive" to claimed(req, u, c.i("id")), "receiveRate" to 0, "use_end_time" to c.get("use_end_time").asLong)
            })
        }
        r.post("coupon-lists/coupons/{coupon_id}") { req -> claim(req, req.int("coupon_id")) }
        r.get("v2/cartGoodsCouponReceive") { req -> claim(req, req.int("coupon_id")) }
        r.get("v2/couponList") { req ->
            val u = req.userOrNull
            // The top categories whose goods have coupons; the list shows the first one's.
            val classify = req.store.list("categories").filter { it.i("parent_id") == 0 && goodsCoupons(req, it.i("id")).isNotEmpty() }
            // The banner's coupon offered on its goods, with the rules that 使用规则 shows.
            mapOf("banner" to req.store.list("coupon_banner").map { b ->
                val c = req.store.find("coupons", b.i("coupon_id"))!!
                val p = req.store.find("products", b.i("goods_id"))!!
                mapOf("coupon_id" to c.i("id"), "goods_id" to p.i("id"), "goods_name" to p.s("goods_name"), "goods_image" to p.s("image"),
                    "condition" to c.s("condition").toDouble().toInt(), "money" to c.s("money"), "desc" to b.s("desc"),
                    "is_receive" to (u != null && claimed(req, u, c.i("id"))), "receiveRate" to 0, "use_times" to 1)
            }, "classifyCouponList" to (classify.firstOrNull()?.let { goodsCoupons(req, it.i("id")) } ?: emptyList()),
                "couponShowClassify" to classify.map { mapOf("goods_category_id" to it.s("id"), "name" to it.s("name")) },
                "platform" to req.store.list("coupons").filter { it.i("goods_id") == 0 }.map { c ->
                    mapOf("coupon_id" to c.i("id"), "condition" to c.s("condition").toDouble().toInt(), "money" to c.s("money"),
                        "coupon_show_name" to c.s("name"), "desc" to c.s("desc"), "is_receive" to (u != null && claimed(req, u, c.i("id"))),
                        "level_id" to 0, "receiveRate" to 0, "use_times" to 1)
                })
        }
        r.get("v2/classifyIdGetCouponWay") { req -> goodsCoupons(req, req.int("goods_category_id")) }
        // Seconds until the first platform coupon on offer ends.
        r.get("v2/coupun_flow_countdown") { req ->
            val now = System.currentTimeMillis() / 1000
            req.store.list("coupons").filter { it.i("goods_id") == 0 }.map { it.get("use_end_time").asLong - now }.filter { it > 0 }.minOrNull() ?: 0L
        }
        r.get("v2/morePlatCoupon") { req ->
            val u = req.userOrNull
            req.store.list("coupons").filter { it.i("goods_id") == 0 }.map { c ->
                mapOf("coupon_id" to c.i("id"), "condition" to c.s("condition").toDouble().toInt(), "money" to c.s("money"), "name" to c.s("name"),
                    "coupon_show_name" to c.s("desc"), "desc" to c.s("desc"), "goods_id" to 0, "is_start" to true,
                    "is_receive" to (u != null && claimed(req, u, c.i("id"))), "receiveRate" to 0, "use_times" to 1)
            }
        }
        r.get("v2/myCouponNew") { req ->
            val mine = myCoupons(req).filter { !it.first.get("used").asBoolean }.map { couponRow(req, it.second) }
            val (plat, goods) = mine.partition { it["is_platform"] == 1 }
            mapOf("allCount" to mine.size, "goodsCount" to goods.size, "goodsCouponArr" to goods, "platCount" to plat.size, "platCouponArr" to plat)
        }
        r.get("v2/myCouponUsed") { req ->
            val used = myCoupons(req).filter { it.first.get("used").asBoolean }.map { couponRow(req, it.second) + ("status" to "已使用") }
            mapOf("allCount" to used.size, "usedCount" to used.size, "usedCouponArr" to used, "expiredCount" to 0, "expiredCouponArr" to emptyList<Any>())
        }


        // The activity mall's goods go through the same checkout.
        for (path in listOf("v2/orders/preview", "v2/page_activity_order_preview")) r.post(path) { req -> preview(req) - "coupon_lines" - "cart_lines" }
        for (path in listOf("v2/orders/store", "v2/page_activity_order")) r.post(path) { req ->
            val u = req.user
            val pv = preview(req)
            val addr = pv["user_address"] as JsonObject? ?: throw ApiError(0, "请选择收货地址")
            val sn = "SO" + System.currentTimeMillis()
            val orders = (pv["orders"] as List<*>).map { shop ->
                shop as Map<*, *>
                req.store.add("orders", JsonObject().apply {
                    addProperty("order_sn", sn); addProperty("user_id", u.i("id")); addProperty("shop_id", (shop["shop_id"] as Int))
                    addProperty("status", 0); addProperty("address_id", addr.i("id"))
                    addProperty("total_amount", shop["goods_amount"] as String); addProperty("pay_amount", shop["actual_amount"] as String)
                    addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
                    set("goods", (shop["goods_list"] as List<*>).map { g ->
                        g as Map<*, *>
                        mapOf("goods_id" to g["goods_id"], "item_id" to g["item_id"], "goods_num" to g["goods_num"], "price" to g["price"])
                    })
                })
            }
            // The platform coupon's saving comes off the first order (a goods coupon's is off its shop's already).
            val saved = orders.fold(BigDecimal.ZERO) { s, o -> s.add(BigDecimal(o.s("pay_amount"))) }.subtract(BigDecimal(pv["total_amount"] as String))
            orders[0].addProperty("pay_amount", money(BigDecimal(orders[0].s("pay_amount")).subtract(saved)))
            (pv["coupon_lines"] as List<*>).forEach { (it as JsonObject).addProperty("used", true) }
            (pv["cart_lines"] as List<*>).forEach { req.store.remove("carts", it as JsonObject) }
            mapOf("order_sn" to sn, "total_amount" to pv["total_amount"], "orderId" to orders[0].i("id"), "is_score" to false)
        }
        r.post("orders/pay") { req ->
            val u = req.user
            val orders = req.store.list("orders").filter { it.s("order_sn") == req.str("order_sn") && it.i("user_id") == u.i("id") }
            if (orders.isEmpty()) throw ApiError(0, "订单不存在")
            if (orders.any { it.i("status") != 0 }) throw ApiError(0, "订单已支付")
            val amount = orders.fold(BigDecimal.ZERO) { s, o -> s.add(BigDecimal(o.s("pay_amount"))) }
            // A group order's pay answer carries its group (with this payment), which the pay result screen shows.
            val group by lazy { orders[0].takeIf { it.has("group_activity_id") }?.let { o ->
                val a = req.store.find("group_activities", o.i("group_activity_id"))!!
                val g = a.a("goods").map { it.asJsonObject }.first { it.i("goods_id") == o.a("goods")[0].asJsonObject.i("goods_id") }
                PromotionRoutes.groupInfo(req.store, a, g, req.store.find("products", g.i("goods_id"))!!)
            } }
            when (val type = req.str("pay_type")) {
                "commission", "money" -> {
                    val left = BigDecimal(u.s(if (type == "money") "money" else "commission")).subtract(amount)
                    if (left.signum() < 0) throw ApiError(0, "余额不足")
                    u.addProperty(if (type == "money") "money" else "commission", money(left))
                    orders.forEach { it.addProperty("status", 1); it.addProperty("pay_type", type); it.addProperty("pay_time", now()) }
                    mapOf("type" to type, "config" to null)
                }
                "alipay" -> mapOf("type" to "alipay", "config" to "order_sn=${req.str("order_sn")}&total_amount=${money(amount)}")
                "wechat" -> mapOf("type" to "wechat", "config" to wxPay(req.str("order_sn") ?: ""))
                else -> throw ApiError(0, "不支持的支付方式")
            } + ("group_info" to group)
        }
        r.get("v2/orderWaitForPay") { req ->
            val orders = req.store.list("orders").filter { it.s("order_sn") == req.str("order_sn") && it.i("user_id") == req.user.i("id") }
            if (orders.isEmpty()) throw ApiError(0, "订单不存在")
            val total = orders.fold(BigDecimal.ZERO) { s, o -> s.add(BigDecimal(o.s("pay_amount"))) }
            val goods = orders.fold(BigDecimal.ZERO) { s, o -> s.add(BigDecimal(o.s("total_amount"))) }
            // Half an hour to pay from the order's create_time; the coupon's saving is what the goods cost more than the pay amount.
            mapOf("order_sn" to req.str("order_sn"), "order_time" to orders[0].s("create_time"), "pay_less_second" to payLeft(orders[0]),
                "total_amount" to money(total), "goods_amount" to money(goods), "shipping_amount" to "0.00", "deduct_amount" to "0.00", "preferential_amount" to goods.subtract(total).toInt(),
                "user_address" to address(req.store.find("addresses", orders[0].i("address_id"))),
                "orders" to orders.map { o -> val shop = req.store.find("shops", o.i("shop_id"))!!
                    mapOf("id" to o.i("id"), "order_sn" to o.s("order_sn"), "total_amount" to o.s("pay_amount"), "order_id" to o.s("id"),
                        "shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"),
                        "goods_list" to o.a("goods").map { it.asJsonObject }.map { g -> val p = req.store.find("products", g.i("goods_id"))!!
                            mapOf("goods_id" to p.i("id"), "goods_image" to p.s("image"), "goods_name" to p.s("goods_name"), "goods_num" to g.i("goods_num"),
                                "key_name" to OrderRoutes.spec(p, g),
                                "total_amount" to money(BigDecimal(g.s("price")).multiply(BigDecimal(g.i("goods_num"))))) }) })
        }
        r.get("v2/cancelOrders") { req ->
            req.store.list("orders").filter { it.s("order_sn") == req.str("order_sn") && it.i("user_id") == req.user.i("id") && it.i("status") == 0 }
                .ifEmpty { throw ApiError(0, "订单不能取消") }.forEach { it.addProperty("status", 4) }
            null
        }
    }

    private fun money(v: BigDecimal) = v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    private fun cartLine(req: Request, id: Int) =
        req.store.list("carts").firstOrNull { it.i("id") == id && it.i("user_id") == req.user.i("id") } ?: throw ApiError(0, "购物车商品不存在")

    private fun claimed(req: Request, u: JsonObject, couponId: Int) =
        req.store.list("user_coupons").any { it.i("user_id") == u.i("id") && it.i("coupon_id") == couponId }

    private fun claim(req: Request, couponId: Int): Any? {
        val u = req.user
        req.store.find("coupons", couponId) ?: throw ApiError(0, "优惠券不存在")
        if (claimed(req, u, couponId)) throw ApiError(0, "您已领取过该优惠券")
        req.store.add("user_coupons", JsonObject().apply { addProperty("user_id", u.i("id")); addProperty("coupon_id", couponId); addProperty("used", false) })
        return null
    }

    /** The coupons on goods of category [cat], as the coupon centre's list rows read them. */
    private fun goodsCoupons(req: Request, cat: Int) = req.store.list("coupons").filter { it.i("goods_id") > 0 }.mapNotNull { c ->
        val p = req.store.find("products", c.i("goods_id"))?.takeIf { StartRoutes.inCategory(req.store, it, cat) } ?: return@mapNotNull null
        val u = req.userOrNull
        mapOf("coupon_id" to c.i("id"), "goods_id" to p.i("id"), "goods_name" to p.s("goods_name"), "goods_image" to p.s("image"), "coupon_show_name" to c.s("name"),
            "condition" to c.s("condition").toDouble().toInt(), "money" to c.s("money"), "desc" to c.s("desc"), "goods_category_id" to cat,
            "is_receive" to (u != null && claimed(req, u, c.i("id"))), "is_start" to true, "receiveRate" to 0, "use_times" to 1)
    }

    private fun myCoupons(req: Request) = req.store.list("user_coupons").filter { it.i("user_id") == req.user.i("id") }
        .map { it to req.store.find("coupons", it.i("coupon_id"))!! }

    /** A platform coupon (goods_id 0), or a goods coupon with its goods. */
    private fun couponRow(req: Request, c: JsonObject) = req.store.find("products", c.i("goods_id")).let { p -> mapOf("coupon_id" to c.i("id"), "coupon_name" to c.s("name"), "coupon_show_name" to c.s("name"),
        "condition" to c.s("condition").toDouble().toInt(), "money" to c.s("money"), "desc" to c.s("desc"), "goods_id" to c.i("goods_id"),
        "goods_name" to p?.s("goods_name"), "goods_image" to p?.s("image"), "is_platform" to (if (p == null) 1 else 0), "receive_num" to 1, "use_end_time" to c.get("use_end_time").asLong) }

    private fun address(a: JsonObject?) = a?.let {
        mapOf("id" to it.i("id"), "consignee" to it.s("consignee"), "mobile" to it.s("mobile"), "province" to it.s("province"),
            "city" to it.s("city"), "dirtrict" to it.s("district"), "address" to it.s("address"),
            "full_user_address" to OrderRoutes.full(it))
    }

    /** The product as ProductEntity reads it; spec value ids are made from the product id, group and value. */
    private fun detail(req: Request, p: JsonObject): Map<String, Any?> {
        val specs = p.a("specs").map { it.asJsonObject }
        fun valueId(g: Int, v: Int) = p.i("id") * 1000 + g * 100 + v + 1
        val shop = req.store.find("shops", p.i("shop_id"))!!
        return mapOf("id" to p.i("id"), "cat_id" to p.i("category_id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"),
            "images" to p.a("images"), "video" to p.s("video"), "goods_info" to p.s("intro"), "goods_content" to p.s("content"),
            "market_price" to p.s("market_price"), "price" to p.s("price"), "member_price" to p.s("member_price"), "store_count" to p.i("stock"),
            "sales_sum" to p.i("sales_sum"), "coupon_money" to p.s("coupon_money"), "cash_back_money" to "0", "after_coupon_price" to "0",
            "is_collect" to (req.userOrNull?.let { u -> MineRoutes.collected(u).any { it.asInt == p.i("id") } } ?: false), "is_member" to (req.userOrNull?.o("member")?.get("is_member")?.asBoolean ?: false), "is_multiple" to true,
            "type" to "1", "label" to emptyList<String>(), "basic_info" to emptyList<Any>(),
            "comment" to req.store.list("comments").lastOrNull { it.i("goods_id") == p.i("id") && it.i("hidden") == 0 }?.let { c -> mapOf("content" to c.s("content"), "user" to req.store.find("users", c.i("user_id"))?.let { mapOf("nickname" to it.s("nickname"), "avatar" to it.s("avatar")) }) },
            "shop" to mapOf("shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_icon" to shop.s("shop_img"), "is_self" to shop.s("is_self"),
                "goods_list" to req.store.list("products").filter { it.i("shop_id") == shop.i("id") && it.i("id") != p.i("id") }
                    .map { mapOf("id" to it.i("id"), "goods_id" to it.i("id"), "goods_name" to it.s("goods_name"), "image" to it.s("image"), "price" to it.s("price")) }),
            "spec" to specs.mapIndexed { g, s ->
                mapOf("name" to s.s("name"), "spec_value" to s.a("values").mapIndexed { v, value -> mapOf("id" to valueId(g, v), "value" to value.asString) })
            },
            "spec_goods_price" to p.a("items").map { it.asJsonObject }.map { item ->
                val key = specs.flatMapIndexed { g, s ->
                    s.a("values").mapIndexedNotNull { v, value -> if (item.s("key_name").contains(s.s("name") + ":" + value.asString)) valueId(g, v) else null }
                }.joinToString("_")
                mapOf("id" to item.i("item_id"), "spec_key" to key, "key_name" to item.s("key_name"), "price" to item.s("price"),
                    "market_price" to p.s("market_price"), "member_price" to p.s("member_price"), "store_count" to item.i("stock"), "spec_img" to p.s("image"))
            })
    }

    /**
     * The checkout as NewOrderPreviewEntity reads it: the cart lines named by cart_ids (or the goods bought now) by shop,
     * the user's default address, the best claimed platform coupon whose condition the goods meet and the best claimed
     * goods coupon whose condition its goods in the order meet, off their shop (unless the request names one, or "" for none;
     * cart lines take the coupons kept on them).
     */
    private fun preview(req: Request): Map<String, Any?> {
        val u = req.user
        val body = req.body as? JsonObject ?: JsonObject()
        // The submit names its lines per shop (cart_ids, goods); the preview names them at the top, as the activity mall's submit
        // names its one goods (goods_id, item_id, goods_num).
        val shops = body.getAsJsonArray("shops")?.map { it.asJsonObject } ?: emptyList()
        val cartIds = (req.str("cart_ids") ?: shops.joinToString(",") { it.s("cart_ids") })
            .split(',').mapNotNull { it.trim().toIntOrNull() }.takeIf { it.isNotEmpty() }
        val lines = cartIds?.map { cartLine(req, it) } ?: (body.getAsJsonArray("goods")?.toList()
            ?: shops.flatMap { it.getAsJsonArray("goods")?.toList() ?: emptyList() }).map { it.asJsonObject }.ifEmpty { listOf(body).filter { it.has("goods_id") } }
        if (lines.isEmpty()) throw ApiError(0, "请选择商品")
        val rows = lines.map { line ->
            val p = req.store.find("products", line.i("goods_id")) ?: throw ApiError(0, "商品不存在")
            val item = p.a("items").map { it.asJsonObject }.firstOrNull { it.i("item_id") == line.i("item_id") } ?: throw ApiError(0, "请选择规格")
            if (line.i("goods_num") > item.i("stock")) throw ApiError(0, "${p.s("goods_name")}库存不足")
            Triple(line, p, item)
        }
        fun amount(l: JsonObject, item: JsonObject) = BigDecimal(item.s("price")).multiply(BigDecimal(l.i("goods_num")))
        val goodsAll = rows.fold(BigDecimal.ZERO) { s, (l, _, item) -> s.add(amount(l, item)) }
        val usable = myCoupons(req).filter { (uc, c) -> !uc.get("used").asBoolean && c.i("goods_id") == 0 && goodsAll >= BigDecimal(c.s("condition")) }
        val goodsUsable = myCoupons(req).filter { (uc, c) -> !uc.get("used").asBoolean && rows.any { it.second.i("id") == c.i("goods_id") } &&
            rows.filter { it.second.i("id") == c.i("goods_id") }.fold(BigDecimal.ZERO) { s, (l, _, item) -> s.add(amount(l, item)) } >= BigDecimal(c.s("condition")) }
        fun pick(from: List<Pair<JsonObject, JsonObject>>, asked: String?) = if (asked == null) from.maxByOrNull { BigDecimal(it.second.s("money")) }
            else from.firstOrNull { it.second.i("id").toString() == asked }
        val coupon = pick(usable, req.str("platform_coupon_id") ?: req.str("platform_coupon_ids"))
        // From the cart, each line's goods coupon is the one kept on it (still unused, its condition met by the line); bought now, the one asked for or the best.
        val chosenGoodsCoupons = if (cartIds != null) rows.mapNotNull { (l, p, item) -> l.get("coupon_list")?.asJsonObject?.i("coupon_id")?.let { id ->
            myCoupons(req).firstOrNull { (uc, c) -> !uc.get("used").asBoolean && c.i("id") == id && c.i("goods_id") == p.i("id") &&
                amount(l, item) >= BigDecimal(c.s("condition")) } } }.distinctBy { it.first }
            else listOfNotNull(pick(goodsUsable, req.str("goods_coupon_id") ?: req.str("goods_coupon_ids")))
        fun saved(cs: List<Pair<JsonObject, JsonObject>>) = cs.fold(BigDecimal.ZERO) { s, c -> s.add(BigDecimal(c.second.s("money"))) }
        val discount = saved(listOfNotNull(coupon) + chosenGoodsCoupons)
        val addr = (req.str("user_address_id")?.toIntOrNull()?.let { req.store.find("addresses", it) }
            ?: req.store.list("addresses").filter { it.i("user_id") == u.i("id") }.maxByOrNull { it.i("is_default") })
        return mapOf(
            "user_address" to addr?.let { a -> BackendServer.gson.toJsonTree(address(a)).asJsonObject },
            "orders" to rows.groupBy { it.second.i("shop_id") }.map { (shopId, shopRows) ->
                val shop = req.store.find("shops", shopId)!!
                val goods = shopRows.fold(BigDecimal.ZERO) { s, (l, _, item) -> s.add(amount(l, item)) }
                val amount = money(goods)
                val actual = money(goods.subtract(saved(chosenGoodsCoupons.filter { c -> shopRows.any { it.second.i("id") == c.second.i("goods_id") } })))
                mapOf("shop_id" to shopId, "shop_name" to shop.s("shop_name"), "shop_icon" to shop.s("shop_img"), "shipping_amount" to "0.00",
                    "goods_count" to shopRows.sumOf { it.first.i("goods_num") }, "goods_amount" to amount, "actual_amount" to actual, "pay_amount" to actual,
                    "is_self_lift" to 0, "goods_list" to shopRows.map { (l, p, item) ->
                        mapOf("goods_id" to p.i("id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"), "price" to item.s("price"), "goods_price" to item.s("price"),
                            "cart_id" to (if (cartIds != null) l.i("id") else null), "item_id" to item.i("item_id"), "spec_key_name" to item.s("key_name"),
                            "goods_num" to l.i("goods_num"), "total_amount" to money(BigDecimal(item.s("price")).multiply(BigDecimal(l.i("goods_num")))))
                    })
            },
            "goods_count" to rows.sumOf { it.first.i("goods_num") }, "goods_all_amount" to money(goodsAll), "shipping_all_amount" to "0.00",
            "total_amount" to money(goodsAll.subtract(discount)), "preferentialAmount" to money(discount),
            "platform_coupon_ids" to (coupon?.second?.i("id")?.toString() ?: ""), "goods_coupon_ids" to chosenGoodsCoupons.joinToString(",") { it.second.i("id").toString() },
            "platform_coupon_arr" to usable.map { couponRow(req, it.second) + ("use_type" to "0") },
            "goods_coupon_arr" to goodsUsable.map { couponRow(req, it.second) + ("use_type" to "1") },
            "vip_arr" to mapOf("is_vip" to true, "cash_back_money" to "0"),
            "coupon_lines" to listOfNotNull(coupon?.first) + chosenGoodsCoupons.map { it.first }, "cart_lines" to if (cartIds != null) rows.map { it.first } else emptyList())
    }
}
