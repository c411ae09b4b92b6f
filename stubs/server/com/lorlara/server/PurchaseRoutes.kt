// Stand-in for the shop's backend: the maker's purchase and stock, its shipments and its goods money.
package com.lorlara.server

import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * data.json "purchase_goods" (the goods a maker buys in: price the 让利价, stock the platform's), "purchase_carts"
 * (the 采购单: {user_id, goods_id, goods_num}), "purchase_orders" ({order_sn, user_id, send_status 2 deposit / 1 ship out,
 * signed, goods: [{goods_id, goods_num, price}]}), "purchase_stock" (the maker's stock: {user_id, goods_id, surplus}),
 * "purchase_deliveries" (shipments out of the stock: {user_id, is_self 1 出库 / 2 to a customer, the address, the waybill,
 * goods: [{goods_id, goods_num}]}), "goods_payments" (the goods money: {user_id, order_sn, from_type 1 recharge / 2 purchase /
 * 3 refund, money, pay_type, status 0 unpaid / 1 done}). The goods money is what the done records add up to; a purchase
 * takes it, a recharge paid from the balance (or by the pay stand-ins) adds to it.
 */
object PurchaseRoutes : Routes {
    // The screens read the data of their ApiResponse<Any> routes as non-null, so those answer with a word.

    override fun install(r: Router) {
        r.get("purchase/myStock") { req ->
            val u = req.user
            val addr = mine(req, "addresses").maxByOrNull { it.i("is_default") }
            val shipped = mine(req, "purchase_deliveries")
            val deposit = mine(req, "purchase_orders").lastOrNull { it.i("send_status") == 2 }
            mapOf("defaultAddress" to (addr?.let { OrderRoutes.full(it) } ?: ""), "user_address_id" to (addr?.i("id") ?: 0),
                "money" to goodsMoney(req).toInt(), "end_time" to (deposit?.s("create_time")?.take(10)?.let { java.time.LocalDate.parse(it).plusYears(1).toString() } ?: ""),
                "surplusGoodsNum" to mine(req, "purchase_stock").sumOf { it.i("surplus") }.toString(),
                "selfGoodsNum" to shipped.filter { it.i("is_self") != 2 }.sumOf { count(it) }.toString(),
                "othersGoodsNum" to shipped.filter { it.i("is_self") == 2 }.sumOf { count(it) }.toString())
        }
        r.get("purchase/deliveryList") { req ->
            page(req, mine(req, "purchase_deliveries").reversed(), "rows").map { d ->
                mapOf("id" to d.s("id"), "consignee" to d.s("consignee"), "create_time" to d.s("create_time"), "express_code" to d.s("express_code"),
                    "express_name" to d.s("express_name"), "express_sn" to d.s("express_sn"), "goods_num" to count(d).toString(), "is_self" to d.i("is_self"),
                    "goods_image" to goods(req, d.a("goods")[0].asJsonObject.i("goods_id")).s("image"))
            }
        }
        r.get("purchase/deliveryDetail") { req ->
            val d = mine(req, "purchase_deliveries").firstOrNull { it.i("id") == req.int("delivery_id") } ?: throw ApiError(0, "出货单不存在")
            mapOf("is_self" to d.i("is_self"), "express" to listOf("address", "consignee", "express_code", "express_name", "express_sn", "mobile").associateWith { d.s(it) },
                "goods" to d.a("goods").map { it.asJsonObject }.map { l -> val g = goods(req, l.i("goods_id"))
                    mapOf("goods_id" to g.s("id"), "goods_image" to g.s("image"), "goods_name" to g.s("goods_name"), "goods_num" to l.s("goods_num"),
                        "key_name" to "", "price" to g.s("price"), "scribing_price" to g.s("scribing_price"))
                })
        }

        r.get("purchase/goodsList") { req -> sorted(req, req.store.list("purchase_goods").map { row(it) + ("goods_id" to it.s("id")) }) }
        r.get("purchase/goodsDetail/{id}") { req ->
            val g = goods(req, req.int("id"))
            mapOf("id" to g.s("id"), "goods_name" to g.s("goods_name"), "images" to listOf(g.s("image")), "goods_info" to g.s("intro"), "goods_content" to g.s("content"),
                "price" to g.s("price"), "market_price" to g.s("scribing_price"), "member_price" to g.s("price"), "scribing_price" to g.s("scribing_price"),
                "stock" to g.s("stock"), "store_count" to g.s("stock"), "sales_sum" to g.s("sales_sum"), "basic_info" to "", "cat_id" to "0", "comment" to null,
                "is_collect" to false, "is_enable_grade" to "0", "is_member" to false, "is_multiple" to 0, "share_url" to "https://share.example/purchase?goods_id=${g.s("id")}", "shop_id" to "0", "source_type" to "1",
                "spec" to emptyList<Any>(), "spec_goods_price" to emptyList<Any>(), "status_text" to "", "type" to "1", "video" to "", "videos" to emptyList<Any>())
        }
        r.post("purchase/store") { req ->
            val g = goods(req, req.int("goods_id"))
            val line = mine(req, "purchase_carts").firstOrNull { it.i("goods_id") == g.i("id") }
                ?: req.store.add("purchase_carts", obj("user_id" to req.user.i("id"), "goods_id" to g.i("id"), "goods_num" to 0))
            line.addProperty("goods_num", line.i("goods_num") + req.int("goods_num", 1).coerceAtLeast(1))
            "加入成功"
        }
        r.get("purchase/myCart") { req ->
            page(req, sorted(req, mine(req, "purchase_carts").reversed().map { c -> val g = goods(req, c.i("goods_id"))
                row(g) + mapOf("id" to c.s("id"), "goods_id" to g.s("id"), "goods_num" to c.s("goods_num"), "status" to if (g.i("stock") > 0) "1" else "0")
            }), "rows")
        }
        r.put("purchase/carts/{id}") { req ->
            val n = req.int("quantity")
            if (n < 1) throw ApiError(0, "数量不能为0")
            cart(req, req.int("id")).addProperty("goods_num", n); "修改成功"
        }
        r.delete("purchase/carts/{id}") { req -> java.net.URLDecoder.decode(req.str("id")!!, "UTF-8").split(',').forEach { req.store.remove("purchase_carts", cart(req, it.toInt())) }; "删除成功" }

        r.get("purchase/getContent") { req ->
            mapOf("content" to req.store.root.o("purchase_content").s(req.str("content") ?: ""), "image" to "", "reach" to false, "reward" to "", "type" to 0)
        }
        r.post("purchase/buy") { req ->
            val lines = (req.str("cart_goods_ids") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }.map { cart(req, it) }
            if (lines.isEmpty()) throw ApiError(0, "请选择商品")
            val rows = lines.map { it to goods(req, it.i("goods_id")) }
            rows.forEach { (l, g) -> if (l.i("goods_num") > g.i("stock")) throw ApiError(0, "${g.s("goods_name")}库存不足") }
            val total = rows.fold(BigDecimal.ZERO) { s, (l, g) -> s.add(BigDecimal(g.s("price")).multiply(BigDecimal(l.i("goods_num")))) }
            if (goodsMoney(req) < total) throw ApiError(0, "货款不足，请先补缴货款")
            val order = req.store.add("purchase_orders", obj("user_id" to req.user.i("id"), "send_status" to req.int("send_status", 2), "signed" to false,
                "create_time" to now(), "goods" to rows.map { (l, g) -> mapOf("goods_id" to g.i("id"), "goods_num" to l.i("goods_num"), "price" to g.s("price")) }))
            order.addProperty("order_sn", "P${order.i("id")}")
            rows.forEach { (l, g) ->
                g.addProperty("stock", g.i("stock") - l.i("goods_num")); g.addProperty("sales_sum", g.i("sales_sum") + l.i("goods_num"))
                val s = mine(req, "purchase_stock").firstOrNull { it.i("goods_id") == g.i("id") }
                    ?: req.store.add("purchase_stock", obj("user_id" to req.user.i("id"), "goods_id" to g.i("id"), "surplus" to 0))
                s.addProperty("surplus", s.i("surplus") + l.i("goods_num"))
                req.store.remove("purchase_carts", l)
            }
            payment(req, order.s("order_sn"), 2, total, "goods_money", 1, "采购商品")
            mapOf("order_id" to order.s("id"))
        }
        r.get("purchase/sign") { req ->
            if (req.str("sign_type") == "1") req.user.addProperty("is_agent_deposit", true)
            mine(req, "purchase_orders").firstOrNull { it.i("id") == req.int("order_id") }?.addProperty("signed", true)
            "签署成功"
        }
        r.post("purchase/assignAddress") { req ->
            val order = mine(req, "purchase_orders").firstOrNull { it.i("id") == req.int("order_id") } ?: throw ApiError(0, "订单不存在")
            ship(req, req.int("is_self", 2), req.int("user_address_id"), order.a("goods").map { it.asJsonObject }.map { l ->
                (mine(req, "purchase_stock").first { it.i("goods_id") == l.i("goods_id") }) to l.i("goods_num") })
            "出库成功"
        }

        r.get("purchase/noDeliveryList") { req ->
            page(req, sorted(req, mine(req, "purchase_stock").filter { it.i("surplus") > 0 }.map { s -> val g = goods(req, s.i("goods_id"))
                row(g) + mapOf("id" to s.s("id"), "goods_id" to g.s("id"), "goods_num" to s.s("surplus"), "surplus" to s.s("surplus"))
            }), "rows")
        }
        r.post("purchase/depositGoods") { req ->
            val body = req.body!!.asJsonObject
            ship(req, body.i("is_self"), body.i("user_address_id"), body.a("goods").map { it.asJsonObject }.map { l ->
                stockRow(req, l.i("id")) to l.i("goods_num") })
            "出库成功"
        }
        r.post("purchase/refundGoods") { req ->
            val lines = req.body!!.asJsonObject.a("goods").map { it.asJsonObject }.distinctBy { it.i("id") }
            if (lines.isEmpty()) throw ApiError(0, "请选择商品")
            val back = lines.fold(BigDecimal.ZERO) { sum, l ->
                val s = stockRow(req, l.i("id"))
                val n = l.i("goods_num")
                if (n < 1 || n > s.i("surplus")) throw ApiError(0, "库存不足")
                s.addProperty("surplus", s.i("surplus") - n)
                val g = goods(req, s.i("goods_id"))
                g.addProperty("stock", g.i("stock") + n)
                sum.add(BigDecimal(g.s("price")).multiply(BigDecimal(n)))
            }
            payment(req, "", 3, back, "goods_money", 1, "退货退款")
            "退款成功"
        }

        r.get("purchase/paymentgoods/getPaymentDetailsList") { req ->
            val type = req.int("from_type")
            page(req, mine(req, "goods_payments").filter { type == 0 || it.i("from_type") == type }.reversed(), "limit").map { p ->
                val created = java.time.LocalDateTime.parse(p.s("create_time").replace(' ', 'T'))
                mapOf("id" to p.i("id"), "user_id" to p.i("user_id"), "from_type" to p.i("from_type"), "from_type_text" to p.s("remark"),
                    "money" to (if (p.i("from_type") == 2) "-" else "+") + p.s("money"), "create_date" to p.s("create_time"),
                    "create_time" to created.atZone(java.time.ZoneId.systemDefault()).toEpochSecond().toInt(),
                    "pay_type" to listOf("goods_money", "money", "wechat", "alipay").indexOf(p.s("pay_type")), "pay_type_text" to p.s("pay_type"),
                    "remark" to p.s("remark"), "status" to p.i("status"), "status_text" to if (p.i("status") == 1) "已完成" else "待支付")
            }
        }
        r.post("purchase/paymentgoods/createPaymentGoodsOrder") { req ->
            val amount = req.str("amount")?.toBigDecimalOrNull()
            // The goods money is read in whole yuan (PaymentOfTheLoanBean.money is an Int).
            if (amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) throw ApiError(0, "请输入整数充值金额")
            val p = payment(req, "", 1, amount, req.str("pay_type") ?: "money", 0, "充值")
            p.addProperty("order_sn", "G${p.i("id")}")
            val u = req.user
            mapOf("id" to p.s("id"), "order_sn" to p.s("order_sn"), "user_id" to u.s("id"), "create_time" to p.s("create_time"), "name" to u.s("nickname"),
                "nickname" to u.s("nickname"), "mobile" to u.s("mobile"), "avatar" to u.s("avatar"), "reward" to p.s("money"), "reward_status" to 0, "u_type" to u.s("u_type"))
        }
        r.post("purchase/order/pay") { req ->
            val p = mine(req, "goods_payments").firstOrNull { it.s("order_sn") == req.str("order_sn") && it.i("from_type") == 1 } ?: throw ApiError(0, "订单不存在")
            if (p.i("status") == 1) throw ApiError(0, "订单已支付")
            when (p.s("pay_type")) {
                "money" -> {
                    val u = req.user
                    val left = BigDecimal(u.s("money")).subtract(BigDecimal(p.s("money")))
                    if (left.signum() < 0) throw ApiError(0, "余额不足")
                    u.addProperty("money", "%.2f".format(left)); p.addProperty("status", 1)
                    mapOf("is_pay" to 1, "pay" to "")
                }
                "alipay" -> mapOf("is_pay" to 0, "pay" to "order_sn=${p.s("order_sn")}&total_amount=${p.s("money")}")
                "wechat" -> mapOf("is_pay" to 0, "pay" to wxPay(p.s("order_sn")))
                else -> throw ApiError(0, "不支持的支付方式")
            }
        }
    }

    /** A page of [all]: page from 1, [sizeParam] rows (15 when not asked, as the screens count a page). */
    private fun <T> page(req: Request, all: List<T>, sizeParam: String) = StartRoutes.page(req, all, sizeParam, 15)

    private fun goods(req: Request, id: Int) = req.store.find("purchase_goods", id) ?: throw ApiError(0, "商品不存在")

    private fun cart(req: Request, id: Int) = mine(req, "purchase_carts").firstOrNull { it.i("id") == id } ?: throw ApiError(0, "采购单商品不存在")

    private fun stockRow(req: Request, id: Int) = mine(req, "purchase_stock").firstOrNull { it.i("id") == id } ?: throw ApiError(0, "库存商品不存在")

    private fun count(d: JsonObject) = d.a("goods").sumOf { it.asJsonObject.i("goods_num") }

    /** A goods row as NoDeliveryListBeanNew reads it. */
    private fun row(g: JsonObject) = mapOf("goods_name" to g.s("goods_name"), "image" to g.s("image"), "price" to g.s("price"), "scribing_price" to g.s("scribing_price"),
        "stock" to g.s("stock"), "surplus" to g.s("stock"), "status" to "1", "item_id" to "0", "key_name" to "", "is_multiple" to "0")

    /** The list's sort flags (by price, by number) and its search word. */
    private fun sorted(req: Request, rows: List<Map<String, String>>) = rows.filter { it["goods_name"]!!.contains(req.str("search") ?: "") }
        .let { l -> if (req.str("order_num") == "true") l.sortedBy { (it["goods_num"] ?: it["stock"])!!.toInt() } else l }
        .let { l -> if (req.str("order_price") == "true") l.sortedBy { BigDecimal(it["price"]) } else l }

    /** The goods money: done recharges and refunds less the purchases. */
    private fun goodsMoney(req: Request) = mine(req, "goods_payments").filter { it.i("status") == 1 }
        .fold(BigDecimal.ZERO) { s, p -> BigDecimal(p.s("money")).let { if (p.i("from_type") == 2) s.subtract(it) else s.add(it) } }

    private fun payment(req: Request, sn: String, fromType: Int, money: BigDecimal, payType: String, status: Int, remark: String) =
        req.store.add("goods_payments", obj("user_id" to req.user.i("id"), "order_sn" to sn, "from_type" to fromType, "money" to "%.2f".format(money),
            "pay_type" to payType, "status" to status, "remark" to remark, "create_time" to now()))

    /** Ships [lines] (stock row, number) to the address as one shipment with its waybill. */
    private fun ship(req: Request, isSelf: Int, addressId: Int, lines: List<Pair<JsonObject, Int>>) {
        if (lines.isEmpty()) throw ApiError(0, "请选择商品")
        val a = req.store.list("addresses").firstOrNull { it.i("id") == addressId && it.i("user_id") == req.user.i("id") } ?: throw ApiError(0, "请选择地址")
        lines.forEach { (s, n) -> if (n < 1 || n > s.i("surplus")) throw ApiError(0, "${goods(req, s.i("goods_id")).s("goods_name")}库存不足") }
        lines.forEach { (s, n) -> s.addProperty("surplus", s.i("surplus") - n) }
        val d = req.store.add("purchase_deliveries", obj("user_id" to req.user.i("id"), "is_self" to isSelf, "consignee" to a.s("consignee"), "mobile" to a.s("mobile"),
            "address" to OrderRoutes.full(a), "express_name" to "顺丰速运", "create_time" to now(),
            "goods" to lines.map { (s, n) -> mapOf("goods_id" to s.i("goods_id"), "goods_num" to n) }))
        // The shipment's detail shows express_code as its 物流单号 (and copies it), the lists express_sn: both are the waybill.
        listOf("express_sn", "express_code").forEach { d.addProperty(it, "SF${1000000 + d.i("id")}") }
    }
}
