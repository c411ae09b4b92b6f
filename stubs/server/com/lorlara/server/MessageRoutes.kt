// Stand-in for the shop's backend: messages, chat, customer service, life services, report.
package com.lorlara.server

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object MessageRoutes : Routes {
    override fun install(r: Router) {
        // A sent order card carries the order its params names, as the card reads it (order_info; a recharge's fulu_order_info).
        r.get("v2/userChatContent") { req ->
            page(req, contents(req).filter { it.i("shop_id") == req.int("shop_id") }.reversed(), "page_size").map { row ->
                if (row.s("msg_type") == "fulu_order") orders(req).firstOrNull { it.i("id") == row.i("params") }?.let { f ->
                    return@map row.deepCopy().apply { set("fulu_order_info", mapOf("order_id" to f.s("id"), "pay_sn" to f.s("pay_sn"), "pay_amount" to f.s("pay_amount"),
                        "score" to "0", "status" to status(f), "goods_name" to f.s("goods_name"), "goods_image" to f.s("icon"), "mobile" to f.s("mobile"),
                        "create_time" to f.s("create_time"), "recharge_status" to f.s("recharge_status"), "recharge_type" to f.s("recharge_type"))) }
                }
                val o = (if (row.s("msg_type") == "user_order") req.store.find("orders", row.i("params")) else null) ?: return@map row
                row.deepCopy().apply { set("order_info", mapOf("order_id" to o.i("id"), "pay_amount" to o.s("pay_amount"), "goods_count" to o.a("goods").size(),
                    "goods_info" to cardGoods(req, o))) }
            }
        }
        r.post("userSendMsg") { req ->
            val user = req.userOrNull ?: req.store.find("users", req.int("uid")) ?: throw ApiError(401, "请先登录")
            val text = req.str("content").orEmpty().ifEmpty { req.str("params").orEmpty() }
            if (text.isBlank()) throw ApiError(0, "消息内容不能为空")
            say(req.store, user.i("id"), req.int("shop_id"), "user", req.str("msg_type") ?: "text", text).i("id").toString()
        }
        r.get("v2/user_chat_del") { req -> req.store.remove("chat_contents", content(req)); "删除成功" }
        r.post("v2/user_chat_report") { req -> content(req).addProperty("is_report", "1"); "举报成功" }
        // The rating and the feedback stay on the shop's invitation to rate; its evaluate_info then shows the thanks.
        r.post("v2/chat_evaluate_sub") { req ->
            val row = content(req).apply { addProperty("star_num", req.int("star_num")) }
            row.set("evaluate_info", mapOf("is_show_evaluate_text" to true, "is_show_feedback_text" to (req.int("star_num") <= 2)))
            "评价成功"
        }
        r.post("v2/chat_feedback_sub") { req ->
            val row = content(req).apply { addProperty("feedback_content", req.str("feedback_content")) }
            row.set("evaluate_info", mapOf("is_show_evaluate_text" to true, "is_show_feedback_text" to false))
            "反馈成功"
        }
        r.get("v2/custom_chat_settings") { req ->
            val c = chat(req)
            mapOf("is_disturb" to (c?.i("is_disturb") ?: 0), "is_top" to (c?.i("top_sort") ?: 0))
        }
        r.get("v2/custom_chat_disturb") { req -> chat(req)?.addProperty("is_disturb", if (req.int("switch_key") == 1) 1 else 0); "设置成功" }
        r.get("v2/flushUserChatMsg") { req ->
            contents(req).filter { it.i("shop_id") == req.int("shop_id") }.forEach { req.store.remove("chat_contents", it) }
            chat(req)?.let { it.addProperty("content", ""); it.addProperty("unread", 0) }
            "清空成功"
        }
        r.get("v2/associatedGoodsOrOrder") { req ->
            val order = if (req.str("associated_type") == "order") req.store.find("orders", req.int("associated_id")) else null
            val p = req.store.find("products", order?.a("goods")?.first()?.asJsonObject?.i("goods_id") ?: req.int("associated_id")) ?: throw ApiError(0, "商品不存在")
            mapOf("goods_info" to mapOf("id" to p.i("id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"), "pay_amount" to (order?.s("pay_amount") ?: p.s("price"))))
        }
        r.get("v2/consultingOrders") { req ->
            page(req, req.store.list("orders").filter { it.i("user_id") == req.user.i("id") && it.i("shop_id") == req.int("shop_id") }, "page_size").map { o ->
                mapOf("order_id" to o.i("id"), "order_sn" to o.s("order_sn"), "pay_amount" to o.s("pay_amount"), "status" to listOf("待付款", "待发货", "待收货", "已完成", "已取消")[o.i("status")],
                    "order_goods_info" to cardGoods(req, o))
            }
        }

        r.get("v2/systemMsgList") { req ->
            page(req, system(req).reversed().map {
                mapOf("id" to it.i("id"), "title" to it.s("title"), "content" to it.s("content"), "create_time" to it.s("send_time"),
                    "message_type" to it.i("message_type"))
            }, "page_size")
        }
        r.get("v2/getSystemMsgSet") { req -> req.user.i("msg_disturb").toString() }
        r.get("v2/systemMsgDisturb") { req -> req.user.addProperty("msg_disturb", req.int("switch_key")); "设置成功" }
        r.get("v2/flushSystemMsg") { req ->
            req.user.set("cleared_msgs", (req.user.get("cleared_msgs")?.ints() ?: emptyList()) + system(req).map { it.i("id") }); "清除成功"
        }
        r.get("system_message/getInfo") { req ->
            val last = system(req).lastOrNull()
            val service = mapOf("title" to (last?.s("title") ?: ""), "content" to (last?.s("content") ?: ""), "count" to system(req).count { !it.get("read").asBoolean })
            mapOf("service" to service, "system" to service)
        }
        r.get("system_message/getList") { req ->
            system(req).reversed().map {
                mapOf("id" to it.i("id"), "title" to it.s("title"), "content" to it.s("content"), "create_time" to 0,
                    "message_type_text" to it.s("title"), "status_text" to (if (it.get("read").asBoolean) "已读" else "未读"), "type_text" to "系统消息")
            }
        }

        r.get("v2/recharge_center") { req ->
            val life = req.store.root.o("life")
            mapOf("phone_charge_desc" to life.s("phone_charge_desc"), "phone_charge_server" to life.a("phone"),
                "present_mobile_info" to area(req.userOrNull?.s("mobile").orEmpty()), "shop_id" to req.store.root.o("service").i("id"), "video_server" to life.a("video_server"),
                "user_mobile" to req.userOrNull?.let { mobiles(req.store, it) }, "banner" to life.a("banner"),
                "share_mp_url" to "https://share.example/life?code=${req.userOrNull?.s("mobile").orEmpty()}", "share_img" to req.store.url + "img/share_life.png",
                "share_text" to "生活缴费：" + (listOf("话费") + life.a("video_server").map { it.asJsonObject.s("name") }).joinToString("、") + "充值")
        }
        r.get("v2/mobile_getway") { req ->
            val mobile = req.str("mobile").orEmpty()
            if (!Regex("1\\d{10}").matches(mobile) || operator(mobile) == null) throw ApiError(0, "请输入正确的手机号")
            mapOf("phone_charge_server" to req.store.root.o("life").a("phone"), "present_mobile_info" to area(mobile))
        }
        r.get("v2/fulu_del_mobile") { req -> req.user.set("hidden_mobiles", mobiles(req.store, req.user) - req.str("mobile")); "删除成功" }
        r.get("v2/entertainment_recharge") { req ->
            val life = req.store.root.o("life")
            val video = life.a("video_server").map { it.asJsonObject }.firstOrNull { it.i("video_id") == req.int("video_id") } ?: throw ApiError(0, "商品不存在")
            mapOf("charge_desc" to life.s("phone_charge_desc"), "warm_reminder" to "充值后不支持退款", "video_goods" to video,
                "video_goods_list" to life.a("video").map { it.asJsonObject }.filter { it.i("video_id") == video.i("video_id") })
        }
        r.get("v2/fulu_order_prev") { req -> product(req).let { (type, p) ->
            mapOf("account" to req.str("mobile"), "goods_name" to p.s("goods_name").ifEmpty { "话费充值${p.s("face_price")}元" },
                "sub_title" to p.s("sub_title"), "goods_img" to p.s("icon"), "product_id" to p.s("product_id"), "recharge_type" to type,
                "sale_price" to p.s("sale_price"), "preferential_price" to "%.2f".format(p.s("face_price").ifEmpty { p.s("line_price") }.toDouble() - p.s("sale_price").toDouble()),
                "deduct_score" to 0, "deduct_money" to "0", "deduct_detail" to "")
        } }
        r.post("v2/phone_charge_order") { req ->
            val user = req.user
            val (type, p) = product(req)
            val pay = req.str("pay_type").orEmpty()
            val price = p.s("sale_price").toDouble()
            if (pay == "commission" || pay == "money") {
                val field = if (pay == "commission") "commission" else "money"
                val left = user.s(field).toDouble() - price
                if (left < 0) throw ApiError(0, "余额不足")
                user.addProperty(field, "%.2f".format(left))
            }
            val paid = pay == "commission" || pay == "money"
            val order = JsonObject().apply {
                addProperty("user_id", user.i("id")); addProperty("mobile", req.str("mobile")); addProperty("recharge_type", type)
                addProperty("goods_name", p.s("goods_name").ifEmpty { "话费充值${p.s("face_price")}元" }); addProperty("face_price", p.s("face_price"))
                addProperty("pay_amount", p.s("sale_price")); addProperty("icon", p.s("icon")); addProperty("pay_type", pay); addProperty("create_time", now()); addProperty("recharge_status", if (paid) "success" else "untreated")
            }
            val id = req.store.add("fulu_orders", order).i("id")
            order.addProperty("pay_sn", "FL%08d".format(id))
            mapOf("type" to pay, "config" to if (pay == "wechat") wxPay(order.s("pay_sn")) else order.s("pay_sn"))
        }
        r.get("v2/fulu_order_list") { req ->
            val word = req.str("search_word").orEmpty()
            mapOf("shop_id" to req.store.root.o("service").i("id"), "data" to page(req, orders(req).filter { it.s("mobile").contains(word) || it.s("goods_name").contains(word) }.reversed().map {
                mapOf("order_id" to it.s("id"), "goods_name" to it.s("goods_name"), "mobile" to it.s("mobile"), "pay_amount" to it.s("pay_amount"),
                    "pay_sn" to it.s("pay_sn"), "recharge_status" to it.s("recharge_status"), "recharge_type" to it.s("recharge_type"),
                    "create_time" to it.s("create_time"), "score" to "0")
            }, "page_size"))
        }
        // The service chat's 订单 popup (KeFuChatActivity type 1): the user's recharge orders, newest first.
        r.get("v2/consultingMobileOrders") { req ->
            orders(req).reversed().map {
                mapOf("order_id" to it.s("id"), "order_sn" to it.s("pay_sn"), "order_status" to it.s("recharge_status"), "pay_amount" to it.s("pay_amount"),
                    "score" to "0", "status" to status(it),
                    "order_goods_info" to listOf(mapOf("order_id" to it.s("id"), "goods_name" to it.s("goods_name"), "image" to it.s("icon"),
                        "mobile" to it.s("mobile"), "create_time_text" to it.s("create_time"))))
            }
        }
        // 生活缴费's 充值记录: the user's phone recharges, newest first, in lists (the screen shows the first).
        r.get("v2/recharge_record") { req ->
            mapOf("lists" to orders(req).filter { it.s("recharge_type") == "mobile" }.reversed().map {
                mapOf("order_id" to it.i("id"), "mobile" to it.s("mobile"), "face_price" to it.s("face_price"),
                    "create_time" to it.s("create_time"), "recharge_status" to it.s("recharge_status"))
            }.ifEmpty { throw ApiError(0, "暂无充值记录") })
        }

        r.get("v2/complaint_category") { req -> req.store.root.a("complaint_categories") }
        r.post("v2/complaint_sub") { req ->
            val title = req.str("complaint_title").orEmpty()
            if (title.isEmpty()) throw ApiError(0, "请选择举报类型")
            req.store.add("complaints", JsonObject().apply {
                addProperty("user_id", req.user.i("id")); addProperty("complaint_title", title); addProperty("content", req.str("content"))
                addProperty("complaint_target", req.str("complaint_target")); addProperty("param_id", req.str("param_id"))
                addProperty("image_url", req.str("image_url"))
            })
            "举报成功"
        }
    }

    /** The shop [shopId] says [text] to user [uid]: stored, counted unread and pushed over the chat websocket. */
    fun shopSays(server: BackendServer, uid: Int, shopId: Int, text: String) {
        val row = synchronized(server.store) { say(server.store, uid, shopId, "shop", "text", text) }
        val shop = server.store.find("shops", shopId)!!
        server.chat.push(uid, BackendServer.gson.toJson(mapOf("id" to row.s("id"), "shop_id" to "$shopId", "shop_user_id" to shop.s("shop_user_id"),
            "user_id" to "$uid", "msg_type" to "text", "nickname" to shop.s("shop_name"), "avatar" to shop.s("shop_img"), "content" to text)))
    }

    private fun say(s: Store, uid: Int, shopId: Int, who: String, type: String, text: String): JsonObject {
        val row = s.add("chat_contents", JsonObject().apply {
            addProperty("user_id", uid); addProperty("shop_id", shopId); addProperty("who_send", who); addProperty("msg_type", type)
            addProperty(if (type == "text") "content" else "params", text); addProperty("send_time", now())
            addProperty("nickname", if (who == "shop") s.find("shops", shopId)?.s("shop_name") else s.find("users", uid)?.s("nickname"))
        })
        val chat = s.list("chats").firstOrNull { it.i("user_id") == uid && it.i("shop_id") == shopId }
            ?: s.add("chats", JsonObject().apply { addProperty("user_id", uid); addProperty("shop_id", shopId); addProperty("unread", 0); addProperty("top_sort", 0); addProperty("is_disturb", 0) })
        chat.addProperty("content", if (type == "text") text else "[$type]")
        chat.addProperty("send_time", row.s("send_time"))
        if (who == "shop") chat.addProperty("unread", chat.i("unread") + 1)
        return row
    }

    private fun contents(req: Request) = req.store.list("chat_contents").filter { it.i("user_id") == req.user.i("id") }

    /** The user's chat message that chat_id names. */
    private fun content(req: Request) = contents(req).firstOrNull { it.i("id") == req.int("chat_id") } ?: throw ApiError(0, "消息不存在")

    private fun chat(req: Request) = StartRoutes.chats(req.store, req.user).firstOrNull { it.i("shop_id") == req.int("shop_id") }

    private fun system(req: Request) = StartRoutes.messages(req.store, req.user).filter { it.s("type") == "system" }

    private fun orders(req: Request) = req.store.list("fulu_orders").filter { it.i("user_id") == req.user.i("id") }

    /** A recharge's status as the chat's order rows and cards show it. */
    private fun status(f: JsonObject) = if (f.s("recharge_status") == "success") "已成功" else "充值中"

    private fun mobiles(s: Store, user: JsonObject) = (listOf(user.s("mobile")) + s.list("fulu_orders").filter { it.i("user_id") == user.i("id") }.map { it.s("mobile") })
        .distinct() - (user.get("hidden_mobiles")?.asJsonArray?.map { it.asString } ?: emptyList()).toSet()

    /** An order's goods in the fields the chat's order cards read, each at what its order line cost. */
    private fun cardGoods(req: Request, o: JsonObject) = o.a("goods").map { it.asJsonObject }.map { g ->
        val p = req.store.find("products", g.i("goods_id"))!!
        mapOf("id" to p.i("id"), "goods_name" to p.s("goods_name"), "image" to p.s("image"), "pay_amount" to g.s("price"), "spec_key_name" to OrderRoutes.spec(p, g))
    }

    private fun area(mobile: String) = mapOf("city" to (if (mobile.isEmpty()) "" else "杭州市"), "mobile_operator" to (operator(mobile) ?: ""))

    /** The operator that assigns [mobile]'s segment (3 digits; the virtual 170 block by its 4th), null for none. */
    private fun operator(mobile: String) = mapOf(
        "中国移动" to "134 135 136 137 138 139 147 150 151 152 157 158 159 165 172 178 182 183 184 187 188 195 197 198 1703 1705 1706",
        "中国联通" to "130 131 132 145 155 156 166 167 171 175 176 185 186 196 1704 1707 1708 1709",
        "中国电信" to "133 149 153 162 173 177 180 181 189 190 191 193 199 1700 1701 1702",
    ).entries.firstOrNull { (_, segments) -> segments.split(" ").any(mobile::startsWith) }?.key

    /** The recharge type and product a fulu order names: phone products by product_id, else video goods. */
    private fun product(req: Request): Pair<String, JsonObject> {
        val life = req.store.root.o("life")
        val id = req.str("product_id").orEmpty()
        life.a("phone").map { it.asJsonObject }.firstOrNull { it.s("product_id") == id }?.let { return "mobile" to it }
        return "video" to (life.a("video").map { it.asJsonObject }.firstOrNull { it.s("product_id") == id } ?: throw ApiError(0, "商品不存在"))
    }

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun <T> page(req: Request, all: List<T>, sizeParam: String) = StartRoutes.page(req, all, sizeParam)
}
