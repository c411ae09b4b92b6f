// Stand-in for the shop's backend: red packets, group buy, combo, maker, activity mall, shops.
package com.lorlara.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

object PromotionRoutes : Routes {
    override fun install(r: Router) {
        // red packets: paid from the balance (commission) after the pay password, listed as sent; "receives" holds who
        // took a part (received in the shared mini program), and a packet is open for a day from its create_time.
        r.get("v2/invite_user") { req ->
            val u = req.user
            mapOf("invite_bg" to listOf(""), "invite_mobile" to u.s("mobile"), "is_open" to 1, "qr_code" to "",
                "red_pack_num" to req.store.list("redpacks").count { it.i("user_id") == u.i("id") }.toString(),
                "share_title" to "邀请好友", "share_image" to req.store.url + "img/share.png", "share_url" to "https://share.example/invite?code=${u.s("mobile")}")
        }
        r.get("v2/create_pack_page") { req -> req.user; req.store.root.o("redpack_page") }
        r.post("v2/checkTitle") { req -> if (req.store.root.o("sys_config").a("sensitive_words").any { (req.str("checkTitle") ?: "").contains(it.asString) }) throw ApiError(0, "标题含有敏感词") else null }
        r.post("v2/create_pack") { req ->
            val u = req.user
            val price = BigDecimal(req.str("red_pack_price") ?: "0")
            val type = req.str("pay_type") ?: ""
            if (type == "commission") {
                val left = BigDecimal(u.s("commission")).subtract(price)
                if (left.signum() < 0) throw ApiError(0, "余额不足")
                u.addProperty("commission", left.setScale(2).toPlainString())
            }
            val pack = req.store.add("redpacks", JsonObject().apply {
                addProperty("user_id", u.i("id")); addProperty("red_pack_title", req.str("red_pack_title"))
                addProperty("red_pack_price", price.setScale(2).toPlainString()); addProperty("red_pack_num", req.int("red_pack_num"))
                addProperty("red_pack_cover", req.str("red_pack_cover")); addProperty("paid", type == "commission")
                addProperty("create_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())); add("receives", com.google.gson.JsonArray())
            })
            mapOf("type" to type, "config" to if (type == "wechat") wxPay("RP" + pack.s("id")) else "")
        }
        r.get("v2/readyRedpack") { req ->
            val mine = sent(req)
            mapOf("no_receive_num" to mine.count { receives(it).size < it.i("red_pack_num") }.toString(), "data" to mine.map {
                mapOf("redpack_id" to it.s("id"), "red_pack_num" to it.s("red_pack_num"), "create_time" to it.s("create_time"),
                    "less_time" to lessTime(it), "receive_num" to receives(it).size.toString(), "red_pack_title" to it.s("red_pack_title"),
                    "red_pack_cover" to req.store.url + "img/" + it.s("red_pack_cover"), "share_mp_url" to "https://share.example/redpack?id=${it.s("id")}")
            })
        }
        r.get("v2/redpackSendRecord") { req ->
            StartRoutes.page(req, sent(req).filter { it.s("create_time").startsWith(req.str("search_time") ?: "") }.map {
                mapOf("redpack_id" to it.s("id"), "red_pack_title" to it.s("red_pack_title"),
                    "red_pack_price" to it.s("red_pack_price"), "create_time" to it.s("create_time"))
            }, "page_size")
        }
        r.get("v2/redpackReceiveRecord") { req ->
            StartRoutes.page(req, received(req).flatMap { p -> receives(p).filter { it.i("user_id") == req.user.i("id") }.map { receipt(req.store, p, it, p.i("user_id")) } }
                .filter { (it["create_time"] as String).startsWith(req.str("search_time") ?: "") }.sortedByDescending { it["create_time"] as String }, "page_size")
        }
        r.get("v2/redpackInfo") { req ->
            val p = (sent(req) + received(req)).firstOrNull { it.i("id") == req.int("redpack_id") } ?: throw ApiError(0, "红包不存在")
            val from = req.store.find("users", p.i("user_id"))!!
            val taken = receives(p).fold(BigDecimal.ZERO) { s, r -> s.add(BigDecimal(r.s("money"))) }
            mapOf("red_pack_title" to p.s("red_pack_title"), "red_pack_price" to p.s("red_pack_price"), "create_time" to p.s("create_time"),
                "red_pack_cover" to p.s("red_pack_cover"), "red_pack_num" to p.i("red_pack_num"),
                "return_money" to (if (lessTime(p) > 0) BigDecimal.ZERO else BigDecimal(p.s("red_pack_price")).subtract(taken)).setScale(2).toPlainString(),
                "nickname" to from.s("nickname"), "avatar" to from.s("avatar"), "redpack_list" to receives(p).map { receipt(req.store, p, it, it.i("user_id")) },
                "receive_count" to receives(p).size,
                "bind_new_num" to receives(p).count { req.store.find("users", it.i("user_id"))?.i("referrer_id") == from.i("id") })
        }

        // joint creation: the levels, the application with its deposit, the transfer proof, the upgrade state.
        r.get("agent/applyPage") { req ->
            val agent = req.user.o("agent")
            val maker = req.store.root.o("maker")
            mapOf("agentLastTime" to 0, "status" to agent.i("status"), "level" to agent.i("level"), "nowLevel" to req.user.i("level"),
                "bankList" to maker.a("banks"), "content" to "", "kefu_mobile" to maker.s("kefu_mobile"), "reason" to agent.s("reason"),
                "list" to maker.a("levels"), "paymentAccount" to maker.s("account"), "paymentBank" to maker.s("bank"),
                "apply_sn" to agent.s("apply_sn"), "paymentCompany" to maker.s("company"))
        }
        r.get("agent/apply") { req ->
            val u = req.user
            val level = req.int("level")
            val fee = req.store.root.o("maker").a("levels").map { it.asJsonObject }.firstOrNull { it.i("level") == level }
                ?: throw ApiError(0, "联创等级不存在")
            val type = req.str("pay_type") ?: ""
            if (type == "commission" || type == "money") {
                val left = BigDecimal(u.s(if (type == "money") "money" else "commission")).subtract(BigDecimal(fee.s("num")))
                if (left.signum() < 0) throw ApiError(0, "余额不足")
                u.addProperty(if (type == "money") "money" else "commission", left.setScale(2).toPlainString())
            }
            val agent = u.o("agent")
            // Paid from the balance or by transfer: under review (1); by WeChat or Alipay it waits for that payment (4).
            val unpaid = type == "wechat" || type == "alipay"
            agent.addProperty("status", if (unpaid) 4 else 1); agent.addProperty("reason", if (unpaid) "待支付" else "")
            agent.addProperty("level", level); agent.addProperty("apply_sn", "AG${u.i("id")}$level")
            mapOf("type" to type, "config" to if (type == "wechat") wxPay(agent.s("apply_sn")) else "")
        }
        r.post("agent/applyImage") { req -> req.user.o("agent").addProperty("images", req.str("images")); null }
        r.get("agent/updateAgent") { req ->
            val level = MineRoutes.agentLevel(req.user)
            // As fx/distributionCenter answers them; this screen shows the next level's tips as plain text.
            mapOf("end_time" to req.user.o("agent").s("end_time"), "ifUpdate" to MineRoutes.canUpgrade(req), "isHighestLevel" to (MineRoutes.next(req) == null), "level" to level.toString(),
                "status" to req.user.o("agent").s("status"), "tips" to (MineRoutes.next(req)?.s("content") ?: "").replace(Regex("<[^>]+>"), ""))
        }

        // group buy: activities, their goods, a goods' group page, the group order preview and the order.
        r.get("groups") { req -> req.store.list("group_activities").map { a ->
            mapOf("id" to a.s("id"), "title" to a.s("title"), "type" to a.s("type"), "start_time" to a.s("start_time"), "end_time" to a.s("end_time")) } }
        r.get("groups/getGoodsList/{id}") { req ->
            val word = req.str("keyword") ?: ""
            groupList(req, groupGoods(req.store).filter { it.first.i("id") == req.int("id") && it.third.s("goods_name").contains(word)
                && when (req.str("state")) { "1" -> started(it.first, it.second); "2" -> !started(it.first, it.second); else -> true } })
        }
        r.post("v2/groups/getGoodsListSearch") { req ->
            groupList(req, groupGoods(req.store).filter { it.third.s("goods_name").contains(req.str("keyword") ?: "") })
        }
        r.get("groups/goods") { req ->
            val (a, g, p) = groupGood(req)
            val items = p.a("items").map { it.asJsonObject }
            mapOf("comment" to null, "panic_buying_info" to emptyList<Any>(), "end_time" to secs(a.s("end_time")), "start_time" to start(a, g), "exchange_integral" to "0",
                "qr_code" to "", "former_stock_num" to g.s("stock"), "people_num" to g.i("people_num"), "goods_content" to p.s("content"),
                "goods_id" to p.i("id"), "join_status" to (if (a.i("type") == 0) 0 else 4), "goods_info" to p.s("intro"), "goods_name" to p.s("goods_name"),
                "group_price" to g.s("group_price"), "head_exchange_integral" to "0", "head_price" to g.s("group_price"), "hint" to "",
                "image" to p.s("image"), "images" to p.a("images"), "is_multiple" to (if (items.size > 1) 1 else 0), "is_vip" to 0,
                "join_number" to "0", "record_info" to null, "keywords" to "", "price" to p.s("price"), "shop_id" to p.i("shop_id"),
                "limit_number" to 5, "stock_num" to g.s("stock"), "parameter_explain" to "", "shipments_explain" to "包邮", "title" to a.s("title"),
                "is_start" to started(a, g), "shop" to req.store.find("shops", p.i("shop_id"))?.let { mapOf("id" to it.i("id"), "shop_name" to it.s("shop_name"), "shop_img" to it.s("shop_img")) },
                "spec" to p.a("specs").map { it.asJsonObject }.map { sp -> mapOf("name" to sp.s("name"), "selected" to false,
                    "spec_value" to items.map { mapOf("id" to it.i("item_id"), "selected" to false, "value" to it.s("key_name").substringAfter(':')) }) },
                "spec_goods_price" to items.map { mapOf("is_multiple" to 0, "exchange_integral" to "0", "group_price" to g.s("group_price"), "id" to it.i("item_id"),
                    "key_name" to it.s("key_name"), "single_price" to it.s("price"), "spec_img" to "", "spec_key" to it.s("item_id"),
                    "store_count" to it.s("stock"), "limit_number" to 5) })
        }
        r.post("groups/orders/preview") { req -> groupPreview(req) }
        r.post("groups/orders") { req ->
            val pre = groupPreview(req)
            val (a, g, p) = groupGood(req)
            val order = req.store.add("orders", JsonObject().apply {
                addProperty("order_sn", "GO${System.currentTimeMillis()}"); addProperty("user_id", req.user.i("id")); addProperty("shop_id", p.i("shop_id"))
                addProperty("status", 0); addProperty("address_id", req.int("user_address_id")); addProperty("total_amount", pre.getValue("total") as String)
                addProperty("pay_amount", pre.getValue("total") as String); addProperty("group_activity_id", a.i("id"))
                addProperty("create_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
                add("goods", BackendServer.gson.toJsonTree(listOf(mapOf("goods_id" to p.i("id"), "item_id" to (pre.getValue("goods_info") as Map<*, *>)["item_id"], "goods_num" to req.int("goods_num", 1), "price" to g.s("group_price")))))
            })
            mapOf("is_score" to false, "order_sn" to order.s("order_sn"), "total_amount" to order.s("total_amount"), "group_info" to groupInfo(req.store, a, g, p))
        }
        r.get("orders/getGroupInfo") { req ->
            val o = req.store.list("orders").firstOrNull { it.s("order_sn") == req.str("order_sn") && it.i("user_id") == req.user.i("id") } ?: throw ApiError(0, "订单不存在")
            val a = req.store.find("group_activities", o.i("group_activity_id")) ?: throw ApiError(0, "不是拼团订单")
            val g = a.a("goods").map { it.asJsonObject }.first { it.i("goods_id") == o.a("goods")[0].asJsonObject.i("goods_id") }
            groupInfo(req.store, a, g, req.store.find("products", g.i("goods_id"))!!)
        }

        // activity mall: goods of a classify, and the goods' detail (checked out through the order preview).
        r.get("v2/page_activity_classify_goods") { req ->
            StartRoutes.page(req, req.store.list("products").filter { StartRoutes.inCategory(req.store, it, req.int("classify_id")) }.map {
                mapOf("goods_id" to it.i("id"), "classify_id" to it.i("category_id"), "goods_name" to it.s("goods_name"),
                    "image" to it.s("image"), "price" to it.s("price"), "sale_num" to it.i("sales_sum"))
            }, "page_size")
        }
        r.get("v2/page_activity_goods_detail") { req ->
            val p = req.store.find("products", req.int("goods_id")) ?: throw ApiError(0, "商品不存在")
            val shop = req.store.find("shops", p.i("shop_id"))!!
            val items = p.a("items").map { it.asJsonObject }
            mapOf("id" to p.i("id"), "cat_id" to p.i("category_id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"),
                "images" to p.a("images"), "goods_info" to p.s("intro"), "goods_content" to p.s("content"), "market_price" to p.s("market_price"),
                "price" to p.s("price"), "member_price" to p.s("member_price"), "store_count" to p.i("stock"), "sales_sum" to p.i("sales_sum"),
                "coupon_money" to p.s("coupon_money"), "is_enable_grade" to false, "is_collect" to false, "is_member" to false, "video" to "",
                "is_multiple" to (items.size > 1), "type" to "1", "label" to emptyList<String>(),
                "shop" to mapOf("shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"), "is_self" to shop.s("is_self")),
                "spec" to p.a("specs").map { it.asJsonObject }.map { sp -> mapOf("name" to sp.s("name"),
                    "spec_value" to items.map { mapOf("id" to it.i("item_id"), "value" to it.s("key_name").substringAfter(':')) }) },
                "spec_goods_price" to items.map { mapOf("id" to it.i("item_id"), "spec_key" to it.s("item_id"), "key_name" to it.s("key_name"),
                    "price" to it.s("price"), "market_price" to p.s("market_price"), "member_price" to p.s("member_price"), "store_count" to it.i("stock")) })
        }

        // shops: header, hot goods, categories, goods per category, follow / unfollow.
        r.get("shops/{id}") { req ->
            val shop = shop(req)
            val goods = shopGoods(req.store, shop)
            mapOf("id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"), "bg_img" to "",
                "goods_count" to goods.size, "collect_count" to req.store.list("users").count { followed(it, shop) },
                "is_collect" to (req.userOrNull?.let { followed(it, shop) } ?: false),
                "goods_categories" to shopCategories(req.store, goods).map { mapOf("id" to it.i("id"), "name" to it.s("name"), "icon" to it.s("icon")) })
        }
        r.get("shops/{id}/hot-goods") { req ->
            StartRoutes.page(req, shopGoods(req.store, shop(req)).sortedByDescending { it.i("sales_sum") }.map { StartRoutes.goodsCard(it) }, "limit")
        }
        r.get("shops/{id}/goods-categories") { req ->
            val cats = shopCategories(req.store, shopGoods(req.store, shop(req)))
            cats.map { it.i("parent_id") }.distinct().mapNotNull { req.store.find("categories", it) }.map { top ->
                mapOf("id" to top.i("id"), "name" to top.s("name"),
                    "subcategories" to cats.filter { it.i("parent_id") == top.i("id") }.map { mapOf("id" to it.i("id"), "name" to it.s("name"), "icon" to it.s("icon")) })
            }
        }
        r.get("shops/{id}/goods/categories/{category_id}") { req ->
            val cat = req.int("category_id")
            val word = req.str("search") ?: ""
            StartRoutes.page(req, CatalogRoutes.sorted(req, shopGoods(req.store, shop(req)).filter {
                (cat == 0 || StartRoutes.inCategory(req.store, it, cat)) && it.s("goods_name").contains(word)
            }).map { StartRoutes.goodsCard(it) }, "limit")
        }
        r.post("collects/shops/toggle/{id}") { req ->
            val shop = shop(req)
            val u = req.user
            if (!u.has("followed_shops")) u.add("followed_shops", com.google.gson.JsonArray())
            val list = u.a("followed_shops")
            if (followed(u, shop)) list.remove(list.first { it.asInt == shop.i("id") }) else list.add(shop.i("id"))
            Reply(null, if (followed(u, shop)) "关注成功" else "已取消关注")
        }
    }

    private fun groupGoods(s: Store) = s.list("group_activities").flatMap { a ->
        a.a("goods").map { it.asJsonObject }.map { Triple(a, it, s.find("products", it.i("goods_id"))!!) } }

    private fun groupGood(req: Request) = groupGoods(req.store).firstOrNull {
        it.first.i("id") == req.int("activity_id") && it.third.i("id") == req.int("goods_id") } ?: throw ApiError(0, "拼团商品不存在")

    private fun groupList(req: Request, all: List<Triple<JsonObject, JsonObject, JsonObject>>) = mapOf("total" to all.size,
        "list" to StartRoutes.page(req, all, "page_size").map { (a, g, p) ->
            mapOf("end_time" to secs(a.s("end_time")), "start_time" to start(a, g), "former_stock_num" to g.i("stock"), "join_status" to 0, "type" to a.i("type"),
                "goods_id" to p.s("id"), "activity_id" to a.s("id"), "goods_name" to p.s("goods_name"), "intro" to p.s("intro"),
                "group_price" to g.s("group_price"), "id" to g.s("goods_id"), "image" to p.s("image"), "is_vip" to 0, "join_number" to "0",
                "stock_num" to g.i("stock"), "people_num" to g.i("people_num"), "is_start" to started(a, g))
        })

    /** A date of the data file ("yyyy-MM-dd") in seconds; a group goods starts on its own start_time or else its activity's. */
    private fun secs(date: String) = LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    private fun start(a: JsonObject, g: JsonObject) = secs(g.s("start_time").ifEmpty { a.s("start_time") })

    private fun started(a: JsonObject, g: JsonObject) = start(a, g) <= System.currentTimeMillis() / 1000

    /** A group of the activity's goods: its paid orders are who joined; formed (1) when they are enough, ended (2) after the activity's end. */
    fun groupInfo(s: Store, a: JsonObject, g: JsonObject, p: JsonObject): Map<String, Any?> {
        val joined = s.list("orders").filter { it.i("group_activity_id") == a.i("id") && it.i("status") in 1..3 && it.a("goods")[0].asJsonObject.i("goods_id") == g.i("goods_id") }
        val end = secs(a.s("end_time"))
        return mapOf("id" to a.i("id"), "type" to a.i("type"), "current_people" to joined.size,
        "people_num" to g.i("people_num"), "status" to when { joined.size >= g.i("people_num") -> 1; end < System.currentTimeMillis() / 1000 -> 2; else -> 0 },
        "expiration_time" to end, "goods_name" to p.s("goods_name"), "image" to p.s("image"),
        "price" to p.s("price"), "group_price" to g.s("group_price"), "qr_code" to "", "title" to a.s("title"), "grouped_time" to "",
        "avatar" to joined.map { s.find("users", it.i("user_id"))?.s("avatar") ?: "" })
    }

    private fun groupPreview(req: Request): Map<String, Any?> {
        val (_, g, p) = groupGood(req)
        val item = p.a("items").map { it.asJsonObject }.firstOrNull { it.i("item_id") == req.int("item_id") } ?: p.a("items")[0].asJsonObject
        val num = req.int("goods_num", 1)
        val total = BigDecimal(g.s("group_price")).multiply(BigDecimal(num)).setScale(2).toPlainString()
        val address = req.store.list("addresses").filter { it.i("user_id") == req.user.i("id") }
            .let { list -> list.firstOrNull { it.i("id") == req.int("user_address_id") } ?: list.firstOrNull { it.i("is_default") == 1 } }
        return mapOf("deductMoney" to "0.00", "deduct_detail" to "", "deductScore" to "0", "total" to total,
            "goods_info" to mapOf("delivery_id" to 0, "exchange_integral" to 0, "freight" to "0.00", "goods_id" to p.i("id"), "goods_name" to p.s("goods_name"),
                "goods_num" to num, "image" to p.s("image"), "is_free_shipping" to "1", "is_multiple" to 0, "is_vip" to 0, "item_id" to item.i("item_id"),
                "key_name" to item.s("key_name"), "limit_number" to 5, "people_num" to g.i("people_num"), "price" to g.s("group_price"),
                "shop_id" to p.i("shop_id"), "total_price" to total, "shipments_explain" to "包邮", "refund_explain" to "", "weight" to ""),
            "user_address" to address?.let { mapOf("address" to it.s("address"), "consignee" to it.s("consignee"), "gender" to "", "id" to it.i("id"),
                "mobile" to it.s("mobile"), "full_user_address" to OrderRoutes.full(it)) })
    }

    private fun sent(req: Request) = req.store.list("redpacks").filter { it.i("user_id") == req.user.i("id") && it.get("paid").asBoolean }.reversed()

    private fun received(req: Request) = req.store.list("redpacks").filter { p -> receives(p).any { it.i("user_id") == req.user.i("id") } }

    private fun receives(p: JsonObject) = p.a("receives").map { it.asJsonObject }

    /** A part [r] taken of packet [p], with the nickname and avatar of user [who]. */
    private fun receipt(s: Store, p: JsonObject, r: JsonObject, who: Int) = s.find("users", who)!!.let { u ->
        mapOf("redpack_id" to p.s("id"), "money" to r.s("money"), "create_time" to r.s("create_time"), "nickname" to u.s("nickname"), "avatar" to u.s("avatar")) }

    /** The seconds left of the day that a packet is open. */
    private fun lessTime(p: JsonObject) = maxOf(0L, 86400 - Duration.between(LocalDateTime.parse(p.s("create_time").replace(' ', 'T')), LocalDateTime.now()).seconds)

    private fun shop(req: Request) = req.store.find("shops", req.int("id")) ?: throw ApiError(0, "店铺不存在")

    private fun shopGoods(s: Store, shop: JsonObject) = s.list("products").filter { it.i("shop_id") == shop.i("id") }

    private fun shopCategories(s: Store, goods: List<JsonObject>) = goods.map { it.i("category_id") }.distinct().mapNotNull { s.find("categories", it) }

    private fun followed(u: JsonObject, shop: JsonObject) = u.get("followed_shops")?.ints()?.contains(shop.i("id")) == true
}
