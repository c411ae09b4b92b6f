// Stand-in for the shop's backend: the launch path and the first screens of the five tabs (home, 精选, messages, cart, mine).
package com.lorlara.server

import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDateTime

object StartRoutes : Routes {
    override fun install(r: Router) {
        r.get("home/bootAd") { it.store.root.get("boot_ad") }
        r.get("common/sysConfig") { it.store.root.o("sys_config") }
        r.get("common/getVersion") { it.store.root.o("version") }
        r.get("agent/applyStatus") { req ->
            val agent = req.user.o("agent")
            mapOf("status" to agent.i("status"), "reason" to agent.s("reason"), "level" to agent.i("level"),
                "now_level" to MineRoutes.agentLevel(req.user), "images" to emptyList<String>())
        }
        r.get("agent/changeIsNotice") { req ->
            val agent = req.user.o("agent")
            mapOf("is_notice" to agent.i("is_notice")).also { agent.addProperty("is_notice", 1) }
        }
        r.post("v2/change_register_id") { req -> req.user.addProperty("register_id", req.str("registration_id")); null }
        r.post("bindByUid") { req -> req.user.addProperty("client_id", req.str("client_id")); null }

        r.get("v2/home_new_v2") { req ->
            val s = req.store
            val new = s.root.o("home").o("activity_new")
            mapOf("banners" to s.root.o("home").a("banners"), "navigations" to s.root.o("home").a("navigations"),
                "category_one" to s.list("categories").filter { it.i("parent_id") == 0 }
                    .map { mapOf("category_id" to it.s("id"), "name" to it.s("name"), "icon" to it.s("icon")) },
                "shops" to s.list("shops").map { shop ->
                    mapOf("id" to shop.i("id"), "shop_img" to shop.s("shop_img"), "shop_name" to shop.s("shop_name"),
                        "goods_list" to s.list("products").filter { it.i("shop_id") == shop.i("id") }.map { goodsCard(it) })
                },
                "isNewUser" to (req.userOrNull?.let { u -> !u.has("closed_pop") && s.list("orders").none { it.i("user_id") == u.i("id") } } ?: false),
                "nov_activity" to s.root.o("home").a("nov_activity"), "activity_new" to new.deepCopy().apply {
                    addProperty("less_time", Duration.between(LocalDateTime.now(), LocalDateTime.parse(new.s("end_time").replace(' ', 'T'))).toMillis().coerceAtLeast(0))
                })
        }
        r.get("v2/homeRecommendGoods") { req ->
            val cat = req.int("category_id", -1)
            val word = req.str("search_work") ?: ""
            page(req, req.store.list("products").filter {
                (cat == -1 || inCategory(req.store, it, cat)) && it.s("goods_name").contains(word)
            }.map { goodsCard(it) }, "page_size")
        }
        r.get("home/recommend-goods") { req -> page(req, req.store.list("products").map { goodsCard(it) }, "limit") }
        r.get("v2/getCategoryById") { req ->
            req.store.list("categories").filter { it.i("parent_id") == req.int("category_id") }.map {
                mapOf("id" to it.i("id"), "name" to it.s("name"), "image" to it.s("icon"), "category_id" to it.i("id"), "jump_type" to 3, "params" to it.s("id"))
            }
        }
        r.get("v2/getNoReadMsg") { req -> unread(req.store, req.user).toString() }
        r.get("home/ad_new") { req -> req.store.root.o("home").o("ad").takeIf { it.get("is_open").asBoolean } }
        // Sent when the new-user welfare popup closes: the user is no longer shown it.
        r.get("new_user_close_pop") { req -> req.user.addProperty("closed_pop", true); "ok" }

        r.get("v2/page_activity_index") { req ->
            val mall = req.store.root.o("activity_mall")
            mapOf("banner" to mall.a("banner"), "page_group" to mall.a("page_group"),
                "goods_category" to mall.a("goods_category").map { val c = it.asJsonObject; mapOf("cate_id" to c.i("cate_id"), "name" to c.s("name")) },
                "h_goods" to mall.a("hot").ints().mapNotNull { req.store.find("products", it) }.map {
                    mapOf("id" to it.i("id"), "goods_id" to it.i("id"), "classify_id" to it.i("category_id"), "image" to it.s("image"),
                        "label" to it.s("goods_name"), "price" to it.s("price"))
                })
        }
        r.get("v2/page_activity_category_goods") { req ->
            // cate_id 0 (精选's 查看更多) asks for every category's goods; pages of 20, as the list takes fewer as its last.
            val cates = req.store.root.o("activity_mall").a("goods_category").map { it.asJsonObject }.filter { req.int("cate_id") in listOf(0, it.i("cate_id")) }
            val all = cates.flatMap { it.a("goods").ints() }.distinct()
            mapOf("is_more" to (all.size > req.int("page", 1) * 20), "goods" to all.drop((req.int("page", 1) - 1) * 20).take(20).mapNotNull { req.store.find("products", it) }.map {
                mapOf("goods_id" to it.i("id"), "classify_id" to it.i("category_id"), "goods_name" to it.s("goods_name"),
                    "image" to it.s("image"), "price" to it.s("price"), "sale_num" to it.i("sales_sum"))
            })
        }
        r.get("v2/page_activity_vip_config") { req -> req.store.root.o("activity_mall").o("vip_config").get(req.str("level") ?: "1") }
        r.get("v2/vip_goods_list") { req ->
            val mc = req.store.root.o("member_center")
            val cards = mc.a("cards").map { it.asJsonObject }.filter { it.i("grade") == req.int("level", 1) }.map { it.i("member_id") }
            mapOf("special_goods" to mc.a("special_goods").filter { it.asJsonObject.i("member_id") in cards })
        }
        r.get("v2/page_activity_brand_story") { req -> mapOf("brand_story" to req.store.root.o("activity_mall").s("brand_story")) }

        r.get("v2/userGetChatList") { req ->
            val user = req.user
            val mine = messages(req.store, user)
            fun last(type: String) = mine.lastOrNull { it.s("type") == type }?.let { m ->
                mapOf("id" to m.i("id"), "type" to if (type == "express") "express_msg" else type, "msg_type" to type, "shop_name" to m.s("title"), "content" to m.s("content"),
                    "send_time" to m.s("send_time"), "unread" to mine.count { it.s("type") == type && !it.get("read").asBoolean }, "is_disturb" to 0)
            }
            mapOf("all_no_read_num" to unread(req.store, user),
                "system_message_list" to mapOf("express_message" to last("express"), "system_message" to last("system")),
                "user_message_list" to chats(req.store, user).sortedByDescending { it.i("top_sort") }.map { c ->
                    val shop = req.store.find("shops", c.i("shop_id")) ?: req.store.root.o("service")
                    mapOf("shop_id" to c.i("shop_id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"),
                        "content" to c.s("content"), "send_time" to c.s("send_time"), "unread" to c.i("unread"),
                        "top_sort" to c.i("top_sort"), "is_disturb" to c.i("is_disturb"))
                })
        }
        r.get("v2/userChatListTop") { req ->
            val top = req.int("is_top")
            chats(req.store, req.user).filter { it.i("shop_id") == req.int("shop_id") }.forEach { it.addProperty("top_sort", if (top == 1) 1 else 0) }
            if (top == 1) "置顶成功" else "取消置顶成功"
        }
        r.get("v2/tagReadAll") { req ->
            val user = req.user
            chats(req.store, user).forEach { it.addProperty("unread", 0) }
            messages(req.store, user).forEach { it.addProperty("read", true) }
            null
        }
        r.get("v2/find_customer_service") { req ->
            val shop = req.store.find("shops", req.int("shop_id")) ?: throw ApiError(0, "店铺不存在")
            mapOf("shop_id" to shop.i("id"), "shop_name" to shop.s("shop_name"), "shop_img" to shop.s("shop_img"), "shop_user_id" to shop.i("shop_user_id"))
        }

        r.get("v2/carts") { req ->
            val word = req.str("search_word") ?: ""
            val lines = req.store.list("carts").filter { it.i("user_id") == req.user.i("id") }
                .map { it to req.store.find("products", it.i("goods_id"))!! }.filter { it.second.s("goods_name").contains(word) }
            lines.groupBy { it.second.i("shop_id") }.map { (shopId, rows) ->
                val shop = req.store.find("shops", shopId)!!
                mapOf("shop_id" to shopId, "shop_name" to shop.s("shop_name"), "shop_icon" to shop.s("shop_img"), "is_self" to shop.s("is_self"),
                    "goods_list" to rows.map { (line, p) -> cartLine(line, p) })
            }
        }

        r.get("my") { req ->
            val u = req.user
            val orders = req.store.list("orders").filter { it.i("user_id") == u.i("id") }
            mapOf("id" to u.i("id"), "nickname" to u.s("nickname"), "avatar" to u.s("avatar"), "money" to u.s("money"),
                "score" to u.s("score"), "level" to u.i("level"), "u_type" to u.s("u_type"), "user_level_condition" to 0,
                "available_commission" to u.s("commission"), "frozen_money" to u.s("frozen_money"), "withdrawal_total_money" to "0.00",
                "estimate_income" to "0.00", "income_stat" to mapOf("day" to "0.00", "month" to "0.00", "total" to "0.00"),
                "member_info" to u.o("member"), "is_use_member" to u.o("member").get("is_member").asBoolean, "is_agent_deposit" to (u.get("is_agent_deposit")?.asBoolean ?: false),
                "cart" to req.store.list("carts").count { it.i("user_id") == u.i("id") }.toString(),
                "coupon" to req.store.list("user_coupons").count { it.i("user_id") == u.i("id") && !it.get("used").asBoolean }.toString(),
                "allCollectGoods" to MineRoutes.collected(u).size().toString(), "allVisitGoods" to req.store.list("visits").count { it.i("user_id") == u.i("id") }.toString(), "allSlave" to "0", "todaySlave" to "0", "unCommentGoods" to "0",
                "order_count" to mapOf("all" to orders.size, "pending_pay" to orders.count { it.i("status") == 0 }.toString(),
                    "pending_send" to orders.count { it.i("status") == 1 }.toString(), "pending_receive" to orders.count { it.i("status") == 2 }.toString()),
                "is_need_reminder" to false, "is_sign_today" to MineRoutes.signedToday(req), "accumulate_save" to "0")
        }
        r.get("user/getOldBindInvite") { req ->
            val ref = req.store.find("users", req.user.i("invite_id"))?.takeIf { req.user.i("referrer_id") == 0 } ?: throw ApiError(0, "暂无邀请人")
            mapOf("id" to ref.i("id"), "mobile" to ref.s("mobile"), "name" to ref.s("nickname"), "nickname" to ref.s("nickname"), "username" to ref.s("username"))
        }
    }

    /** A product as the home and list cards read it (HomeGoodsEntity / ShopGoodsEntity). */
    fun goodsCard(p: JsonObject) = mapOf("id" to p.i("id"), "goods_id" to p.s("id"), "goods_name" to p.s("goods_name"),
        "image" to p.s("image"), "price" to p.s("price"), "market_price" to p.s("market_price"), "member_price" to p.s("member_price"),
        "coupon_money" to p.s("coupon_money"), "sales_sum" to p.s("sales_sum"), "virtual_sales_sum" to p.s("sales_sum"),
        "is_enable_grade" to false, "intro" to p.s("intro"), "stock_num" to p.i("stock"), "label" to emptyList<String>())

    /** A cart row as CartProductEntity reads it. */
    fun cartLine(line: JsonObject, p: JsonObject): Map<String, Any?> {
        val item = p.a("items").map { it.asJsonObject }.first { it.i("item_id") == line.i("item_id") }
        return mapOf("id" to line.i("id"), "goods_id" to p.i("id"), "item_id" to item.i("item_id"), "goods_num" to line.i("goods_num"),
            "store_count" to item.i("stock"), "goods_name" to p.s("goods_name"), "image" to p.s("image"), "price" to item.s("price"),
            "member_price" to p.s("member_price"), "market_price" to p.s("market_price"), "key_name" to item.s("key_name"),
            "status" to true, "isShown" to true, "expire" to false, "is_collect" to false, "is_show" to 1, "coupon_list" to line.get("coupon_list"),
            "deal_price" to java.math.BigDecimal(item.s("price")).multiply(java.math.BigDecimal(line.i("goods_num"))).setScale(2).toPlainString())
    }

    fun inCategory(s: Store, p: JsonObject, cat: Int): Boolean =
        generateSequence(p.i("category_id")) { s.find("categories", it)?.i("parent_id")?.takeIf { id -> id > 0 } }.any { it == cat }

    fun chats(s: Store, user: JsonObject) = s.list("chats").filter { it.i("user_id") == user.i("id") }

    /** The messages [user] sees: his own and those to everyone, less those he cleared. */
    fun messages(s: Store, user: JsonObject) = s.list("messages").filter {
        (it.i("user_id") == 0 || it.i("user_id") == user.i("id")) && it.i("id") !in (user.get("cleared_msgs")?.ints() ?: emptyList())
    }

    fun unread(s: Store, user: JsonObject) = chats(s, user).sumOf { it.i("unread") } + messages(s, user).count { !it.get("read").asBoolean }

    /** One page (page from 1) of a list, its size taken from the named parameter. */
    fun <T> page(req: Request, all: List<T>, sizeParam: String, default: Int = 10): List<T> {
        val size = req.int(sizeParam, default).coerceAtLeast(1)
        return all.drop((req.int("page", 1) - 1).coerceAtLeast(0) * size).take(size)
    }
}
