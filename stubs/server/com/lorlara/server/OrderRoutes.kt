// Stand-in for the shop's backend: orders, logistics, after-sale, comments, addresses.
package com.lorlara.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * data.json "orders": {id, order_sn, user_id, shop_id, status (0 unpaid, 1 to ship, 2 shipped, 3 received, 4 cancelled),
 * address_id, total_amount, pay_amount, create_time, goods: [{goods_id, item_id, goods_num, price}], express (shipped:
 * [{id, express_sn, express_name, goods: [line index], steps: [{time, context}] newest first}])}; a parcel is found by its
 * waybill (express_sn) or its id (a push names it by id). Line i of order n is
 * order goods id n*100+i+1; "returns" and "comments" (hidden 1 when its writer hides it, additional: the follow-up) point at it.
 */
object OrderRoutes : Routes {
    private val states = listOf("pending_pay", "pending_ship", "pending_receive", "completed", "canceled")

    override fun install(r: Router) {
        r.get("orders") { req ->
            val status = states.indexOf(req.str("status") ?: "")
            StartRoutes.page(req, mine(req, "orders").filter { status < 0 || it.i("status") == status }.reversed()
                .filter { req.str("is_comment") == null || it.i("status") == 3 }
                .filter { req.str("status") != "return_goods" || lines(req.store, it).any { l -> l["return_status_code"] != null } }.map { listRow(req.store, it) }, "limit")
        }
        r.put("orders/{id}/cancel") { req -> move(req, 0, 4); Reply(null, "订单已取消") }
        r.put("orders/{id}/confirm") { req -> move(req, 2, 3); Reply(null, "已确认收货") }
        r.get("v2/order_delete") { req ->
            val order = order(req, req.int("order_id"))
            if (order.i("status") < 3) throw ApiError(0, "订单不能删除")
            req.store.remove("orders", order); "删除成功"
        }
        r.get("v2/order_info") { req -> detail(req.store, order(req, req.int("order_id"))) }
        r.get("orders/{id}") { req -> detail(req.store, order(req, req.int("id"))) }
        r.post("v2/ordersInCart") { req ->
            req.body!!.asJsonObject.a("goods").map { it.asJsonObject }.forEach { g ->
                val line = req.store.list("carts").firstOrNull { it.i("user_id") == req.user.i("id") && it.i("item_id") == g.i("item_id") }
                if (line != null) line.addProperty("goods_num", line.i("goods_num") + 1)
                else req.store.add("carts", obj("user_id" to req.user.i("id"), "goods_id" to g.i("goods_id"), "item_id" to g.i("item_id"), "goods_num" to 1))
            }
            "加入购物车成功"
        }

        r.get("order/expressList") { req ->
            val order = order(req, req.int("order_id"))
            val list = order.getAsJsonArray("express")?.map { e -> e.asJsonObject }.orEmpty().map { e ->
                mapOf("is_express" to true, "express_sn" to e.s("express_sn"), "express_name" to e.s("express_name"),
                    "express_code" to e.s("express_code"), "newest" to e.a("steps").firstOrNull(),
                    "goods_list" to e.a("goods").ints().map { goodsLine(req.store, order, it) })
            }
            mapOf("num" to list.size, "list" to list)
        }
        r.get("v2/logisticsQuery") { req ->
            val (order, e) = parcel(req) ?: throw ApiError(0, "暂无物流信息")
            val address = req.store.find("addresses", order.i("address_id"))
            val shop = req.store.find("shops", order.i("shop_id"))!!
            mapOf("order_sn" to order.s("order_sn"), "order_id" to order.i("id"), "is_delivery" to false,
                "post_info" to mapOf("post_company" to e.s("express_name"), "post_id" to e.s("express_sn")),
                "post_user" to address?.let { mapOf("consignee" to it.s("consignee"), "mobile" to it.s("mobile"), "address" to full(it)) },
                "shop_goods" to mapOf("shop_info" to mapOf("id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"), "is_self" to shop.s("is_self")),
                    "goods_info" to e.a("goods").ints().map { goodsLine(req.store, order, it) }),
                "traces" to e.a("steps").map { val s = it.asJsonObject; mapOf("AcceptTime" to s.s("time"), "AcceptStation" to s.s("context")) })
        }
        r.get("common/express") { req -> parcel(req)?.second?.a("steps") ?: JsonArray() }
        r.get("v2/express_list") { req ->
            StartRoutes.page(req, parcels(req).reversed(), "page_size").map { (o, e) ->
                val shop = req.store.find("shops", o.i("shop_id"))!!
                val step = e.a("steps").firstOrNull()?.asJsonObject
                mapOf("express_type" to 1, "express_sn" to e.s("express_sn"), "order_id" to o.i("id"), "shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"),
                    "shop_img" to shop.s("shop_img"), "content" to step?.s("context"), "created_at" to step?.s("time"),
                    "goods_info" to e.a("goods").ints().map { goodsLine(req.store, o, it) })
            }
        }

        r.get("v2/get_return_types") { req ->
            val (order, _) = line(req, req.int("order_goods_id"))
            listOf(0 to "仅退款", 1 to "退货退款").map { (t, n) ->
                mapOf("type" to t, "name" to n, "info" to if (t == 0) "未收到货，或与商家协商同意不退货" else "已收到货，需要退还", "can_chose" to (t == 0 || order.i("status") >= 2))
            }
        }
        r.get("order-goods/{id}/return-goods/create") { req ->
            val (order, g) = line(req, req.int("id"))
            val amount = "%.2f".format(g.s("price").toDouble() * g.i("goods_num"))
            mapOf("order_goods" to orderGoods(req.store, order, g, req.int("id")), "refund_money" to mapOf("actual_amount" to amount, "deduct_score" to "0"),
                "refund_reasons" to listOf("不想要了", "商品与描述不符", "质量问题"))
        }
        r.post("v2/return_goods_sub") { req ->
            val id = req.int("order_goods_id")
            line(req, id)
            if (req.store.list("returns").any { it.i("order_goods_id") == id && it.i("status") >= 0 }) throw ApiError(0, "已申请售后")
            req.store.add("returns", obj("user_id" to req.user.i("id"), "order_goods_id" to id, "type" to req.int("type"),
                "return_way" to req.int("return_way"), "reason" to (req.str("reason") ?: ""), "describe" to (req.str("describe") ?: ""),
                "images" to (req.str("images") ?: ""), "status" to 0, "express_sn" to "", "create_time" to now()))
            Reply(null, "提交成功")
        }
        r.get("v2/return_goods_list") { req ->
            StartRoutes.page(req, mine(req, "returns").reversed().map { ret ->
                val (order, g) = line(req, ret.i("order_goods_id"))
                val shop = req.store.find("shops", order.i("shop_id"))!!
                val p = req.store.find("products", g.i("goods_id"))!!
                mapOf("return_id" to ret.i("id"), "order_goods_id" to ret.i("order_goods_id"), "type" to ret.i("type"), "status" to ret.i("status"),
                    "shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "goods_name" to p.s("goods_name"), "image" to p.s("image"),
                    "goods_num" to g.i("goods_num"), "spec_key_name" to spec(p, g), "refund_money" to g.s("price"), "refund_integral" to "0")
            }, "page_size")
        }
        r.get("v2/return_goods_info") { req ->
            val id = req.int("order_goods_id")
            val (order, g) = line(req, id)
            val ret = mine(req, "returns").lastOrNull { it.i("order_goods_id") == id } ?: throw ApiError(0, "售后单不存在")
            val shop = req.store.find("shops", order.i("shop_id"))!!
            mapOf("create_time" to ret.s("create_time"), "status" to ret.i("status"), "type" to ret.i("type"), "express_sn" to ret.s("express_sn"),
                "shop_id" to shop.i("id"), "order_goods" to orderGoods(req.store, order, g, id),
                "order_info" to mapOf("order_id" to order.i("id"), "order_sn" to order.s("order_sn"), "create_time" to order.s("create_time"), "pay_way" to payName(order)),
                "return_address" to mapOf("name" to shop.s("shop_name"), "mobile" to "4000000000", "address" to "浙江省杭州市余杭区仓前街道1号"),
                "shop_info" to mapOf("shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img")))
        }
        r.put("order-goods/{id}/return-goods/cancel") { req -> activeReturn(req, req.int("id")).addProperty("status", -2); Reply(null, "已撤销申请") }
        r.put("order-goods/{id}/return-goods/submit") { req ->
            val ret = activeReturn(req, req.int("id"))
            ret.addProperty("express_sn", req.str("user_shipping_code")); ret.addProperty("status", 2); null
        }
        r.post("v2/return_goods_delete") { req ->
            req.store.remove("returns", mine(req, "returns").firstOrNull { it.i("id") == req.int("return_id") } ?: throw ApiError(0, "售后单不存在")); "删除成功"
        }

        r.get("v2/evaluate_page_info") { req ->
            val (order, g) = line(req, req.int("order_goods_id"))
            val p = req.store.find("products", g.i("goods_id"))!!
            mapOf("eva_score" to 10, "image_num" to 6, "video_num" to 1, "evaluate_default" to emptyList<Any>(),
                "goods_info" to mapOf("goods_id" to p.i("id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"),
                    "order_goods_id" to req.int("order_goods_id"), "spec_key_name" to spec(p, g)))
        }
        r.post("v2/evaluate_submit") { req ->
            val id = req.int("order_goods_id")
            val (order, g) = line(req, id)
            if (order.i("status") != 3) throw ApiError(0, "确认收货后才能评价")
            if (req.store.list("comments").any { it.i("order_goods_id") == id }) throw ApiError(0, "已评价")
            req.store.add("comments", obj("user_id" to req.user.i("id"), "goods_id" to g.i("goods_id"), "order_goods_id" to id,
                "content" to (req.str("content") ?: ""), "goods_start" to req.int("goods_start", 5), "services_start" to req.int("services_start", 5),
                "images" to (req.str("images") ?: ""), "video_url" to (req.str("video_url") ?: ""), "create_time" to now()))
            Reply(null, "评价成功")
        }
        r.post("v2/goods_evaluate") { req ->
            val all = req.store.list("comments").filter { it.i("goods_id") == req.int("goods_id") && it.i("hidden") == 0 }.reversed()
            mapOf("evaluate_default" to emptyList<Any>(), "show_images" to emptyList<String>(),
                "evaluate_count_arr" to mapOf("evaluate_count" to all.size, "good_rate_num" to all.count { it.i("goods_start") >= 4 },
                    "good_rate_count" to if (all.isEmpty()) 100 else all.count { it.i("goods_start") >= 4 } * 100 / all.size,
                    "bad_rate_count" to all.count { it.i("goods_start") < 3 }, "image_video_count" to all.count { it.s("images").isNotEmpty() || it.s("video_url").isNotEmpty() },
                    "evaluate_review_count" to all.count { it.get("additional") != null }),
                "data" to StartRoutes.page(req, all, "page_size").map { c ->
                    val u = req.store.find("users", c.i("user_id"))!!
                    mapOf("comment_id" to c.i("id"), "user_id" to u.i("id"), "nickname" to u.s("nickname"), "avatar" to u.s("avatar"),
                        "content" to c.s("content"), "goods_start" to c.i("goods_start"), "create_time" to c.s("create_time"),
                        "images" to c.s("images").split(',').filter { it.isNotEmpty() }, "video_url" to c.s("video_url"))
                })
        }
        // The older comment list (ProductCommentActivity): a goods' shown comments, ranked GOOD (4-5 stars), SOSO (3) or BAD (1-2).
        r.get("comments/{type}/{item_id}") { req ->
            fun rank(c: JsonObject) = when { c.i("goods_start") >= 4 -> "GOOD"; c.i("goods_start") == 3 -> "SOSO"; else -> "BAD" }
            val all = req.store.list("comments").filter { req.str("type") == "goods" && it.i("goods_id") == req.int("item_id") && it.i("hidden") == 0 }.reversed()
            StartRoutes.page(req, all.filter { req.str("goods_rank") in listOf(null, "ALL", rank(it)) }, "limit").map { c ->
                val u = req.store.find("users", c.i("user_id"))!!
                val o = req.store.find("orders", c.i("order_goods_id") / 100)
                val g = o?.a("goods")?.elementAtOrNull(c.i("order_goods_id") % 100 - 1)?.asJsonObject
                mapOf("id" to c.i("id"), "content" to c.s("content"), "images" to c.s("images").split(',').filter { it.isNotEmpty() },
                    "goods_rank" to rank(c), "create_time" to c.s("create_time"), "user" to mapOf("nickname" to u.s("nickname"), "avatar" to u.s("avatar")),
                    "order_goods" to mapOf("spec_key_name" to (g?.let { spec(req.store.find("products", c.i("goods_id"))!!, it) } ?: "")))
            }
        }
        r.get("v2/evaluate_center") { req ->
            val lines = mine(req, "orders").filter { it.i("status") == 3 }.flatMap { o -> (1..o.a("goods").size()).map { o to o.i("id") * 100 + it } }
            fun c(id: Int) = req.store.list("comments").firstOrNull { it.i("order_goods_id") == id }
            val to = lines.filter { c(it.second) == null }
            val have = lines.filter { c(it.second) != null }
            val re = have.filter { c(it.second)!!.get("additional") == null }
            val list = when (req.str("eva_type")) { "have_evaluate" -> have; "re_evaluate" -> re; else -> to }
            mapOf("eva_num" to mapOf("to_evaluate_num" to to.size, "have_evaluate_num" to have.size, "review_evaluate_num" to re.size),
                "data" to StartRoutes.page(req, list, "page_size").map { (o, id) ->
                    val shop = req.store.find("shops", o.i("shop_id"))!!
                    val g = orderGoods(req.store, o, o.a("goods")[id % 100 - 1].asJsonObject, id)
                    val cm = c(id)
                    mapOf("order_id" to o.i("id"), "order_goods_id" to id, "goods_id" to g["goods_id"], "goods_name" to g["goods_name"],
                        "goods_image" to g["image"], "spec_key_name" to g["spec_key_name"], "shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"),
                        "shop_img" to shop.s("shop_img"), "is_comment" to if (cm == null) "0" else "1", "additional" to cm?.get("additional"),
                        "evaluate_info" to cm?.let { mapOf("comment_id" to it.i("id"), "content" to it.s("content"), "goods_start" to it.i("goods_start"),
                            "order_goods_id" to id, "order_id" to o.i("id"), "show_switch" to it.i("hidden").xor(1), "get_score" to 0,
                            "images" to it.s("images").split(',').filter { s -> s.isNotEmpty() }) })
                })
        }
        r.get("v2/evaluate_hide") { req ->
            val cm = myComment(req)
            cm.addProperty("hidden", cm.i("hidden").xor(1)); null
        }
        r.get("v2/evaluate_review_page") { req ->
            val (order, g) = line(req, req.int("order_goods_id"))
            mapOf("goods_info" to orderGoods(req.store, order, g, req.int("order_goods_id")))
        }
        r.post("v2/evaluate_review_submit") { req ->
            val cm = myComment(req)
            if (cm.get("additional") != null) throw ApiError(0, "已追评")
            cm.set("additional", mapOf("content" to (req.str("content") ?: ""), "show_switch" to 1)); Reply(null, "追评成功")
        }
        r.get("v2/evaluate_rules") { "<p>确认收货后可评价，评价后可追评。</p>" }

        r.get("user-addresses") { req -> mine(req, "addresses").filter { full(it).contains(req.str("search_word") ?: "") }.map { address(it) } }
        r.get("user-addresses/{id}/edit") { req -> address(myAddress(req)) }
        r.post("user-addresses") { req -> save(req, req.store.add("addresses", obj("user_id" to req.user.i("id")))); Reply(null, "添加成功") }
        r.put("user-addresses/{id}") { req -> save(req, myAddress(req)); Reply(null, "修改成功") }
        r.delete("user-addresses/{id}") { req -> req.store.remove("addresses", myAddress(req)); Reply(null, "删除成功") }
        // An unpaid order (all of its shops' orders, one order_sn) is sent to another of the user's addresses.
        r.get("v2/changeOrderAddress") { req ->
            val a = mine(req, "addresses").firstOrNull { it.i("id") == req.int("user_address_id") } ?: throw ApiError(0, "地址不存在")
            mine(req, "orders").filter { it.s("order_sn") == req.str("order_sn") && it.i("status") == 0 }
                .ifEmpty { throw ApiError(0, "订单不能修改地址") }.forEach { it.addProperty("address_id", a.i("id")) }
            Reply(null, "修改成功")
        }
        r.get("v2/addressOfDelivery") { req -> mapOf("available" to mine(req, "addresses").map { address(it) }, "not_available" to emptyList<Any>()) }
        r.get("v2/addrp") { req ->
            val text = req.str("clip_address") ?: ""
            val mobile = Regex("1\\d{10}").find(text)?.value ?: ""
            val found = req.store.list("regions").filter { text.contains(it.s("name")) }.associateBy { it.i("level") }
            val rest = found.values.fold(text.replace(mobile, "")) { t, r -> t.replace(r.s("name"), "") }.trim().split(Regex("[\\s,，]+"))
            mapOf("consignee" to rest.first(), "mobile" to mobile, "l_address" to rest.drop(1).joinToString(""),
                "province" to found[1]?.s("name"), "province_id" to found[1]?.i("id"), "city" to found[2]?.s("name"), "city_id" to found[2]?.i("id"),
                "district" to found[3]?.s("name"), "district_id" to found[3]?.i("id"))
        }
    }

    private fun parcels(req: Request) = mine(req, "orders").flatMap { o -> express(o).map { o to it.asJsonObject } }

    private fun parcel(req: Request) = parcels(req).firstOrNull { req.str("express_id") in listOf(it.second.s("express_sn"), it.second.s("id")) }

    private fun order(req: Request, id: Int) = mine(req, "orders").firstOrNull { it.i("id") == id } ?: throw ApiError(0, "订单不存在")

    /** An order goods line of the user's, by its order goods id. */
    private fun line(req: Request, id: Int): Pair<JsonObject, JsonObject> {
        val order = order(req, id / 100)
        return order to (order.a("goods").elementAtOrNull(id % 100 - 1)?.asJsonObject ?: throw ApiError(0, "商品不存在"))
    }

    private fun activeReturn(req: Request, id: Int) =
        mine(req, "returns").lastOrNull { it.i("order_goods_id") == id && it.i("status") >= 0 } ?: throw ApiError(0, "售后单不存在")

    private fun move(req: Request, from: Int, to: Int) {
        val order = order(req, req.int("id"))
        if (order.i("status") != from) throw ApiError(0, "订单状态已改变")
        order.addProperty("status", to)
    }

    /** The stored pay type by the name the app's pay choices give it; an unpaid order has none. */
    private fun payName(order: JsonObject) =
        mapOf("money" to "余额支付", "commission" to "佣金支付", "wechat" to "微信支付", "alipay" to "支付宝支付")[order.s("pay_type")] ?: ""

    fun spec(p: JsonObject, g: JsonObject) = p.a("items").map { it.asJsonObject }.firstOrNull { it.i("item_id") == g.i("item_id") }?.s("key_name") ?: ""

    private fun goodsLine(s: Store, order: JsonObject, index: Int): Map<String, Any?> {
        val g = order.a("goods")[index].asJsonObject
        val p = s.find("products", g.i("goods_id"))!!
        return mapOf("goods_id" to p.i("id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"), "goods_num" to g.s("goods_num"), "spec_key_name" to spec(p, g))
    }

    private fun orderGoods(s: Store, order: JsonObject, g: JsonObject, id: Int): Map<String, Any?> {
        val p = s.find("products", g.i("goods_id"))!!
        return mapOf("id" to id, "goods_id" to p.i("id"), "item_id" to g.i("item_id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"),
            "goods_num" to g.i("goods_num"), "price" to g.s("price"), "spec_key_name" to spec(p, g), "deduct_score" to "0",
            "actual_amount" to "%.2f".format(g.s("price").toDouble() * g.i("goods_num")), "order_goods_id" to id.toString())
    }

    /** The order goods of an order as the list (OrderGoodEntity) and the detail (OrderGoodsEntity) read them. */
    private fun lines(s: Store, order: JsonObject) = order.a("goods").mapIndexed { i, e ->
        val id = order.i("id") * 100 + i + 1
        val ret = s.list("returns").lastOrNull { it.i("order_goods_id") == id && it.i("status") >= 0 }
        orderGoods(s, order, e.asJsonObject, id) + mapOf("return_status_code" to ret?.i("status"), "return_type" to ret?.i("type"),
            "refund_status" to ret?.s("status"), "is_comment" to (if (s.list("comments").any { it.i("order_goods_id") == id }) "1" else "0"))
    }

    private fun express(order: JsonObject) = order.getAsJsonArray("express") ?: JsonArray()

    private fun listRow(s: Store, order: JsonObject): Map<String, Any?> {
        val shop = s.find("shops", order.i("shop_id"))!!
        val goods = lines(s, order)
        return mapOf("id" to order.i("id"), "order_sn" to order.s("order_sn"), "status" to states[order.i("status")],
            "pay_amount" to order.s("pay_amount"), "deduct_score" to 0, "pay_less_time" to if (order.i("status") == 0) payLeft(order) else 0,
            "goods_count" to order.a("goods").sumOf { it.asJsonObject.i("goods_num") }, "is_comment" to goods.all { it["is_comment"] == "1" },
            "express_num" to express(order).size(), "express_sn" to express(order).firstOrNull()?.asJsonObject?.s("express_sn"),
            "shop" to mapOf("id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_icon" to shop.s("shop_img"), "order_goods" to goods))
    }

    private fun detail(s: Store, order: JsonObject): Map<String, Any?> {
        val shop = s.find("shops", order.i("shop_id"))!!
        val a = s.find("addresses", order.i("address_id"))
        val first = express(order).firstOrNull()?.asJsonObject
        return listRow(s, order) + mapOf("consignee" to a?.s("consignee"), "mobile" to a?.s("mobile"), "full_user_address" to a?.let { full(it) },
            "address_info" to a?.let { mapOf("consignee" to it.s("consignee"), "mobile" to it.s("mobile"), "address" to it.s("address"), "order_id" to order.i("id"),
                "province_name" to it.s("province"), "city_name" to it.s("city"), "district_name" to it.s("district")) },
            "goods_amount" to order.s("total_amount"), "actual_amount" to order.s("pay_amount"), "shipping_amount" to "0.00",
            "deduct_amount" to "0.00", "discount_amount" to java.math.BigDecimal(order.s("total_amount")).subtract(java.math.BigDecimal(order.s("pay_amount"))).toPlainString(),
            "create_time" to order.s("create_time"), "pay_type" to payName(order), "pay_time" to order.s("pay_time"), "remark" to "", "order_info" to "", "express_name" to first?.s("express_name"),
            "express_code" to first?.s("express_code"), "deduct_score" to "0",
            "shop" to mapOf("id" to order.i("id"), "shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"), "order_goods" to lines(s, order)))
    }

    private fun myComment(req: Request) = mine(req, "comments").firstOrNull { it.i("id") == req.int("comment_id") } ?: throw ApiError(0, "评价不存在")

    private fun myAddress(req: Request) = mine(req, "addresses").firstOrNull { it.i("id") == req.int("id") } ?: throw ApiError(0, "地址不存在")

    fun full(a: JsonObject) = a.s("province") + a.s("city") + a.s("district") + a.s("address")

    private fun address(a: JsonObject) = mapOf("id" to a.i("id"), "consignee" to a.s("consignee"), "mobile" to a.s("mobile"), "gender" to a.s("gender"),
        "province" to a.s("province"), "city" to a.s("city"), "district" to a.s("district"), "dirtrict" to a.s("district"), "province_id" to a.s("province_id"),
        "city_id" to a.s("city_id"), "district_id" to a.s("district_id"), "address" to a.s("address"), "is_default" to (a.i("is_default") == 1),
        "full_user_address" to full(a), "full_contact" to a.s("consignee") + " " + a.s("mobile"))

    private fun save(req: Request, a: JsonObject) {
        if (req.str("consignee").isNullOrBlank() || !Regex("1\\d{10}").matches(req.str("mobile") ?: "")) throw ApiError(0, "请填写正确的收货人和手机号")
        listOf("consignee", "mobile", "gender", "address", "province_id", "city_id", "district_id").forEach { a.addProperty(it, req.str(it)) }
        listOf("province", "city", "district").forEach { k -> a.addProperty(k, req.store.find("regions", req.int(k + "_id"))?.s("name") ?: "") }
        val default = req.str("is_default") == "1" || mine(req, "addresses").none { it.i("is_default") == 1 && it !== a }
        if (default) mine(req, "addresses").forEach { it.addProperty("is_default", 0) }
        a.addProperty("is_default", if (default) 1 else 0)
    }
}
