// Stand-in for the shop's backend: the Mine tab, member centre, points, balance, distribution, maker hubs, collections, merchant, referrer.
package com.lorlara.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Registers the Mine-tab routes on a Router: points and sign-in, member cards, balance,
 * collections, distribution and maker figures, merchant applications, referrers, and customer
 * labels and memos. State sits in the user row (score, commission, member, agent, level_rewards,
 * collected_goods) and in Store lists such as sign_ins, score_logs, member_orders and fx_orders.
 * Most distribution figures come from incomes, which keeps one user's fx_orders whose create_time
 * starts with a prefix, so the prefix's length picks a day, month or year. Maker upgrades go
 * through needed and canUpgrade, which weigh next's num against the user's paid orders.
 */
object MineRoutes : Routes {
    private const val SIGN_REWARD = 10

    override fun install(r: Router) {
        // points and daily sign-in
        r.get("v2/integral_center") { req ->
            val u = req.user
            val signs = signs(req)
            val level = LEVELS.count { u.i("score") >= it.first }
            mapOf("continuous_sign_day" to signs.size, "is_sign_today" to signedToday(req),
                "is_integral_level_info" to reachable(u)?.let { mapOf("icon_url" to "", "level_num" to it) },
                "integral_seven_reward" to (1..7).map { mapOf("be_day" to it, "integral" to SIGN_REWARD, "score" to SIGN_REWARD,
                    "reward_type" to "integral", "is_sign" to (it <= signs.size % 7), "is_start" to (it == 1)) },
                "level_reward" to LEVELS.mapIndexed { i, (need, _) -> mapOf("level_num" to i + 1, "need_integral" to need, "icon_url" to "", "is_reward" to true,
                    "is_receive" to received(u).contains(JsonPrimitive(i + 1)), "can_receive" to (i < level && !received(u).contains(JsonPrimitive(i + 1)))) },
                "next_level_need_integral" to (LEVELS.getOrNull(level)?.first?.minus(u.i("score")) ?: 0), "user_integral_level" to level, "user_experience" to u.i("score"),
                "score_info" to mapOf("all_score" to u.i("score"), "today_get_score" to logs(req).filter { it.s("createtime").startsWith(today()) }.sumOf { it.i("score") }),
                "special_goods" to emptyList<Any>(), "share_mp_url" to "https://share.example/integral?code=${u.s("mobile")}")
        }
        r.get("v2/integral_receive_rewards") { req ->
            if (signedToday(req)) throw ApiError(0, "今日已签到")
            req.store.add("sign_ins", JsonObject().apply { addProperty("user_id", req.user.i("id")); addProperty("date", today()) })
            addScore(req, SIGN_REWARD, "每日签到")
            mapOf("get_integral" to SIGN_REWARD, "integral_level_info" to null)
        }
        r.get("v2/receive_level_reward") { req ->
            val level = reachable(req.user) ?: throw ApiError(0, "暂无可领取的等级奖励")
            received(req.user).add(level)
            addScore(req, LEVELS[level - 1].second, "${level}级等级奖励"); null
        }
        r.get("v2/integral_share_get") { req -> addScore(req, 5, "分享得积分"); "分享成功" }
        r.get("v2/integral_rules") { "<p>每日签到得${SIGN_REWARD}积分</p>" + LEVELS.mapIndexed { i, (need, reward) -> "<p>积分满${need}为${i + 1}级，可领取${reward}积分</p>" }.joinToString("") }
        r.get("v2/integral_sign_record") { req ->
            StartRoutes.page(req, signs(req).reversed().map { mapOf("create_time" to it.s("date"), "reward_type" to "score", "reward_value" to SIGN_REWARD) }, "page_size")
        }
        r.get("v2/score") { req ->
            StartRoutes.page(req, month(req).filter { (req.str("check_type") ?: "0") == "0" || (it.i("score") > 0) == (req.str("check_type") == "1") }.reversed(), "limit")
        }
        r.get("v2/score_settel") { req ->
            val m = month(req)
            mapOf("income" to m.filter { it.i("score") > 0 }.sumOf { it.i("score") }, "disburse" to -m.filter { it.i("score") < 0 }.sumOf { it.i("score") })
        }

        // member centre: a card (alone or with a special good) bought from the balance, or left unpaid by the pay stand-ins
        r.get("v2/member_center_is_vip") { req ->
            val u = req.user
            val m = u.o("member")
            mapOf("is_member" to m.get("is_member").asBoolean, "user_identity" to listOf(m.s("member_name")), "can_withdraw_money" to u.s("commission"),
                "user_info" to mapOf("user_name" to u.s("nickname"), "user_avatar" to u.s("avatar"), "member_end_time" to m.s("end_time"), "is_overdue" to false, "is_reminder" to false),
                "other_card" to cards(req).filter { it.s("name") != m.s("member_name") })
        }
        r.get("v2/open_card_detail") { req ->
            mapOf("agreement_of_membership" to agreement(req), "icon_info" to emptyList<Any>(), "projectInfo" to (cards(req).firstOrNull { it.i("project_id") == req.int("project_id") } ?: throw ApiError(0, "会员卡不存在")))
        }
        r.get("agent/getSpecGoodsDetail/{id}") { req ->
            (special(req, req.int("id")) ?: throw ApiError(0, "商品不存在")).deepCopy().apply {
                addProperty("special_goods_id", i("id")); addProperty("goods_sn", "SG${i("id")}"); addProperty("detail_image", s("image"))
                addProperty("content", ""); addProperty("agreement_of_membership", agreement(req))
            }
        }
        r.post("v2/member_order_prev") { req ->
            val (card, goods) = buying(req, "special_goods_id")
            val addr = req.store.list("addresses").filter { it.i("user_id") == req.user.i("id") }
                .let { l -> l.firstOrNull { it.i("id") == req.int("user_address_id") } ?: l.firstOrNull { it.i("is_default") == 1 } }
            mapOf("member_id" to card.i("member_id"), "project_id" to card.s("project_id"), "price" to (goods ?: card).s("price"), "is_conform_address" to true,
                "agreement_of_membership" to agreement(req), "card_info" to mapOf("id" to card.i("member_id"), "name" to card.s("name"), "image" to card.s("image"), "num" to 1),
                "goods_info" to goods?.let { mapOf("id" to it.i("id"), "image" to it.s("image"), "num" to 1, "price" to it.s("price"), "specs" to it.s("specs")) },
                "user_address" to addr?.let { mapOf("id" to it.i("id"), "consignee" to it.s("consignee"), "mobile" to it.s("mobile"), "province" to it.s("province"),
                    "city" to it.s("city"), "dirtrict" to it.s("district"), "address" to it.s("address")) })
        }
        r.post("members/pay") { req ->
            val u = req.user
            val (card, goods) = buying(req, "special_id")
            val amount = BigDecimal((goods ?: card).s("price"))
            val left = BigDecimal(u.s("commission")).subtract(amount)
            val type = req.str("pay_type")
            if (type == "commission" && left.signum() < 0) throw ApiError(0, "余额不足")
            val now = LocalDate.now()
            val order = req.store.add("member_orders", JsonObject().apply {
                addProperty("user_id", u.i("id")); addProperty("name", card.s("name")); addProperty("pay_amount", amount.toPlainString())
                addProperty("special_id", goods?.i("id") ?: 0); addProperty("create_time", now.toString()); addProperty("paid", type == "commission")
                addProperty("member_type", if (u.o("member").get("is_member").asBoolean) "renew" else "new")
            })
            order.addProperty("pay_sn", "M${order.i("id")}")
            if (type != "commission") return@post mapOf("type" to type, "config" to if (type == "alipay") "pay_sn=M${order.i("id")}&total_amount=$amount"
                else wxPay("M${order.i("id")}"))
            val end = now.plusDays(365).toString()
            u.addProperty("commission", left.setScale(2).toPlainString())
            order.addProperty("pay_time", now.toString()); order.addProperty("end_time", end)
            u.o("member").apply { addProperty("is_member", true); addProperty("member_name", card.s("name")); addProperty("end_time", end) }
            mapOf("type" to type, "config" to null)
        }
        r.get("v2/user_level_buy_record") { req ->
            mapOf("explain" to req.store.root.o("member_center").s("rules"),
                "memberOrders" to req.store.list("member_orders").filter { it.i("user_id") == req.user.i("id") && it.get("paid").asBoolean }.reversed())
        }

        // balance: recharge (paid only by the pay stand-in's answer), withdraw from the commission
        r.post("recharge") { req ->
            val money = BigDecimal(req.str("money") ?: "0")
            if (money.signum() <= 0) throw ApiError(0, "请输入充值金额")
            val rec = req.store.add("recharges", JsonObject().apply {
                addProperty("user_id", req.user.i("id")); addProperty("money", money.toPlainString()); addProperty("paid", false); addProperty("createtime", now())
            })
            val type = req.str("payType") ?: ""
            mapOf("payType" to type, "isNeedPay" to true, "payInfo" to if (type == "wechat") BackendServer.gson.toJson(wxPay("R${rec.i("id")}")) else "recharge_sn=R${rec.i("id")}")
        }
        r.get("withdrawDistributConfig") { req ->
            val w = wallet(req)
            mapOf("available_commission" to req.user.s("commission"), "is_open" to "1", "service_ratio" to "0", "min_service_money" to "0",
                "max_service_money" to "0", "min_cash" to "0", "max_cash" to "0", "__token__" to "wt-${System.nanoTime()}",
                "bind_alipay" to w.s("alipay_account").isNotEmpty(), "alipay_account" to w.s("alipay_account"),
                "bind_wechat" to w.s("wechat_account").isNotEmpty(), "wechat_account" to w.s("wechat_account"))
        }
        r.post("withdrawDistribut") { req ->
            val u = req.user
            if (!u.has("verify") && !wallet(req).get("verified").asBoolean) throw ApiError(801, "请先完成实名认证")
            val money = BigDecimal(req.str("available_commission") ?: "0")
            val left = BigDecimal(u.s("commission")).subtract(money)
            if (money.signum() <= 0 || left.signum() < 0) throw ApiError(0, "可提现余额不足")
            u.addProperty("commission", left.setScale(2).toPlainString())
            req.store.add("withdrawals", JsonObject().apply {
                addProperty("user_id", u.i("id")); addProperty("money", money.toPlainString()); addProperty("type", req.str("type")); addProperty("createtime", LocalDate.now().toString())
            })
            Reply(null, "提现申请已提交")
        }
        r.post("bindAlipay") { req ->
            wallet(req).apply { addProperty("alipay_name", req.str("name")); addProperty("alipay_account", req.str("account")) }; Reply(null, "绑定成功")
        }
        r.get("getDistributMoneyList") { req ->
            req.store.list("withdrawals").filter { it.i("user_id") == req.user.i("id") && req.str("type") != "1" }.reversed()
                .map { mapOf("id" to it.i("id"), "money" to "-" + it.s("money"), "memo" to "提现", "type" to it.s("type"), "createtime" to it.s("createtime")) }
        }

        // collections and footprints
        r.post("collects/goods/toggle/{id}") { req ->
            val ids = collected(req.user)
            val id = req.int("id")
            val had = ids.any { it.asInt == id }
            if (had) ids.remove(ids.first { it.asInt == id }) else ids.add(id)
            Reply(null, if (had) "已取消收藏" else "收藏成功")
        }
        r.get("v2/collects/goods") { req ->
            StartRoutes.page(req, collected(req.user).map { it.asInt }.reversed().mapNotNull { req.store.find("products", it) }.map { p ->
                mapOf("id" to p.i("id"), "item_id" to p.i("id"), "item_type" to "goods", "goods_name" to p.s("goods_name"), "image" to p.s("image"),
                    "price" to BigDecimal(p.s("price")).toInt(), "is_show" to 1, "is_self" to req.store.find("shops", p.i("shop_id"))?.s("is_self"),
                    "collect_count" to req.store.list("users").count { u -> (u.get("collected_goods") as? JsonArray)?.any { it.asInt == p.i("id") } == true })
            }, "limit")
        }
        r.delete("collects/goods/{ids}") { req ->
            val gone = req.str("ids")!!.split(",").mapNotNull { it.trim().toIntOrNull() }
            collected(req.user).removeAll { it.asInt in gone }; Reply(null, "已取消收藏")
        }
        r.get("collects/shops") { req ->
            val u = req.user
            StartRoutes.page(req, (u.get("followed_shops") as? JsonArray ?: JsonArray()).mapNotNull { req.store.find("shops", it.asInt) }.map { s ->
                mapOf("id" to s.i("id"), "shop_id" to s.i("id"), "shop_name" to s.s("shop_name"), "shop_img" to s.s("shop_img"), "is_self" to s.s("is_self"),
                    "goods_num" to req.store.list("products").count { it.i("shop_id") == s.i("id") }, "shop_fans" to 1, "goods_list" to emptyList<Any>())
            }, "limit")
        }
        r.delete("collects/shops/{ids}") { req ->
            val gone = req.str("ids")!!.split(",").mapNotNull { it.trim().toIntOrNull() }
            (req.user.get("followed_shops") as? JsonArray)?.removeAll { it.asInt in gone }; Reply(null, "已取消关注")
        }
        r.get("goods-visits") { req ->
            StartRoutes.page(req, req.store.list("visits").filter { it.i("user_id") == req.user.i("id") }.reversed().mapNotNull { v ->
                req.store.find("products", v.i("goods_id"))?.let { p ->
                    mapOf("id" to v.i("id"), "user_id" to v.i("user_id"), "goods_id" to p.i("id"), "visit_time" to v.s("visit_time"), "is_show" to 1,
                        "store_count" to p.i("stock"), "goods" to StartRoutes.goodsCard(p))
                }
            }, "limit")
        }
        r.get("delete_visit") { req ->
            req.store.list("visits").firstOrNull { it.i("id") == req.int("id") && it.i("user_id") == req.user.i("id") }?.let { req.store.remove("visits", it) }; null
        }

        // member centre
        r.get("v2/member_center_no_vip") { req ->
            val m = req.store.root.o("member_center")
            mapOf("card_face_img" to "", "explain" to m.s("explain"), "icon_info" to emptyList<Any>(), "is_member" to req.user.o("member").get("is_member").asBoolean,
                "member_price" to m.s("member_price"), "special_goods" to m.a("special_goods"))
        }
        r.get("v2/member_rules") { req -> req.store.root.o("member_center").s("rules") }

        // distribution centre
        r.get("fx/center") { req ->
            val u = req.user
            mapOf("available_commission" to u.s("commission"), "frozen_money" to u.s("frozen_money"),
                "estimate_income" to total(incomes(req, "").filter { !it.get("deal_status").asBoolean }, "amount"),
                "today_income" to total(incomes(req, today()), "amount"), "month_income" to total(incomes(req, today().take(7)), "amount"), "total_income" to u.s("commission"),
                "withdrawal_total_money" to req.store.list("withdrawals").filter { it.i("user_id") == u.i("id") }.sumOf { BigDecimal(it.s("money")) }.setScale(2).toPlainString())
        }

        // maker hubs: the agent record's level and term, its incomes and customers; the spending the next level needs
        r.get("fx/distributionCenter") { req ->
            val u = req.user
            val d = LocalDate.now()
            val end = u.o("agent").s("end_time")
            val all = incomes(req, "")
            val dealt = all.filter { it.get("deal_status").asBoolean }
            val customers = req.store.list("users").filter { it.i("referrer_id") == u.i("id") }
            mapOf("level" to agentLevel(u).toString(), "end_time" to end, "u_type" to u.s("u_type"), "ifUpdate" to canUpgrade(req),
                "tips" to (next(req)?.s("content") ?: ""), "available_commission" to u.s("commission"), "frozen_money" to u.s("frozen_money"),
                "countAgent" to customers.size.toString(), "total_income" to total(all, "amount"), "total_score" to u.s("score"), "total_goods" to all.size.toString(),
                "total_coupons" to req.store.list("user_coupons").count { it.i("user_id") == u.i("id") && !it.get("used").asBoolean }.toString(),
                "globalTodayIncome" to total(dealt.filter { it.s("create_time").startsWith(d.toString()) }, "amount"), "globalTomorrowIncome" to total(all.filter { !it.get("deal_status").asBoolean }, "amount"),
                "globalTotalIncome" to total(dealt, "amount"), "globalTotalDay" to dealt.map { it.s("create_time").take(10) }.distinct().size.toString(),
                "globalLeftDay" to (if (end.isEmpty()) 0 else maxOf(0, ChronoUnit.DAYS.between(d, LocalDate.parse(end)))).toString()) +
                mapOf("today" to d.toString(), "yesterday" to d.minusDays(1).toString(), "month" to d.toString().take(7), "lastMonth" to d.minusMonths(1).toString().take(7))
                    .flatMap { (k, t) -> listOf("${k}Order" to incomes(req, t).size.toString(), "${k}TotalIncome" to total(incomes(req, t), "amount"),
                        "${k}GrowAgent" to customers.count { it.s("bind_time").startsWith(t) }.toString()) }
        }
        r.get("fx/upgradeConditions") { req -> mapOf("distributionConsumeMoney" to needed(req).toPlainString()) }
        // 我要升级: the next level once its spending is met (an accepted maker from then on).
        r.get("fx/updateDistributionLevel") { req ->
            val level = next(req) ?: throw ApiError(0, "已是最高等级")
            if (!canUpgrade(req)) throw ApiError(0, "再消费¥${needed(req).toPlainString()}即可升级")
            req.user.o("agent").apply { addProperty("level", level.i("level")); addProperty("status", 2) }
            Reply(null, "已升级为联创${level.i("level")}星")
        }
        // 分销收入明细's 精推订单: the user's distribution orders by period and settlement (orders); the screen takes 15 a page.
        r.get("fx/getOrderList") { req ->
            orders(req)
                .map { o ->
                    val buyer = req.store.list("users").firstOrNull { it.s("mobile") == o.s("mobile") }
                    mapOf("id" to o.s("id"), "avatar" to o.s("avatar"), "create_time" to o.s("create_time"), "mobile" to o.s("mobile"), "name" to o.s("name"), "nickname" to o.s("name"),
                        "order_sn" to "F${o.i("id")}", "reward" to o.s("amount"), "reward_status" to (if (o.get("deal_status").asBoolean) 2 else 1),
                        "u_type" to (buyer?.s("u_type") ?: ""), "user_id" to (buyer?.s("id") ?: ""))
                }.chunked(15).getOrNull(req.int("page", 1) - 1) ?: emptyList<Any>()
        }
        // Its 发展联创: the users the user brought in (those fx/distributionCenter counts), their maker level and what their orders earned him.
        r.get("fx/slaveAgent") { req ->
            StartRoutes.page(req, customers(req).map { c ->
                val orders = earned(req, c)
                mapOf("user_id" to c.i("id"), "avatar" to c.s("avatar"), "create_time" to c.s("bind_time"), "level" to agentLevel(c).toString(), "mobile" to c.s("mobile"),
                    "name" to c.s("nickname"), "nickname" to c.s("nickname"), "estimate_income" to total(orders.filter { !it.get("deal_status").asBoolean }, "amount"),
                    "totalReward" to total(orders, "amount"))
            }, "rows")
        }
        // 联创中心's 月度销售 and 历史业绩: the figures of the month named (year, month) against the month task of data.json, what is left
        // and how much is done, the year's figures, the months of that year whose sales reached the task, and its rewards.
        r.get("agent/monthSale") { req ->
            val u = req.user
            val year = req.str("year") ?: ""
            val month = named(req)
            val (my, all) = figures(req, month) to figures(req, year)
            mapOf("avatar" to u.s("avatar"), "name" to u.s("nickname"), "level" to agentLevel(u).toString(), "end_time" to u.o("agent").s("end_time"),
                "isReach" to (1..12).map { mapOf("month" to "${it}月", "reach" to reached(req, "$year-%02d".format(it))) },
                "reward" to task(req).a("rewards").map { it.asJsonObject.deepCopy().apply { addProperty("reach", reached(req, month)) } }) +
                listOf("Sale", "Goods", "Customer", "Agent").flatMap { k ->
                    val (need, have) = BigDecimal(task(req).s(k.lowercase())) to my.getValue(k)
                    listOf("agentMonthReward$k" to need, "myMonthReward$k" to have, "leftMonthReward$k" to (need - have).max(BigDecimal.ZERO), "yearReward$k" to all.getValue(k),
                        (if (k == "Customer") "leftMonthRewardCustomerSale" else "leftMonthReward${k}Rate") to (have * BigDecimal(100)).divide(need, 0, RoundingMode.DOWN).min(BigDecimal(100)))
                        .map { (key, v) -> key to v.toPlainString() }
                }
        }
        // 排名任务: the users ranked by their figures of the year named (PV by what their sales earned, 货款 by what they paid for their
        // orders, 拓客 by the customers, 拓代 by the makers they brought in), and where the user stands; whole numbers, as MyBean reads num.
        r.get("agent/getYearRanking") { req ->
            val me = req.user.i("id")
            listOf("Sale", "Paid", "Customer", "Agent").mapIndexed { n, k ->
                val ranked = req.store.list("users").map { it to figures(req, req.str("year") ?: "", it.i("id")).getValue(k).toInt() }.sortedByDescending { it.second }
                val mine = ranked.indexOfFirst { it.first.i("id") == me }
                "reward${n + 1}" to mapOf("my" to mapOf("avatar" to req.user.s("avatar"), "num" to ranked[mine].second, "ranking" to "${mine + 1}", "user_id" to me),
                    "list" to ranked.mapIndexed { i, (u, num) -> mapOf("avatar" to u.s("avatar"), "id" to u.i("id"), "nickname" to u.s("nickname"), "num" to "$num", "ranking" to i + 1) })
            }.toMap()
        }
        r.get("agent/getYearRankingRule") { req -> mapOf("rule" to req.store.root.o("maker").s("ranking_rule")) }
        // 我的奖励 by type, 15 a page: 1 the distribution orders' rewards (filtered as 精推订单, and by buyer mobile), 2 the month task's
        // rewards of each month whose sales reached it, 3 全球分红: the settled incomes of each day (times) with their running total, 4 发展联创佣金:
        // what each customer brought in earned him (times by bind_time, mobile), 5 销售月度奖励: the task's reward of the month named,
        // paid once that month is over; the store holds no other kind.
        r.get("fx/myReward") { req ->
            val key = req.str("mobile") ?: ""
            StartRoutes.page(req, when (req.int("type")) {
                1 -> orders(req).filter { it.s("mobile").contains(key) }.map { mapOf("type" to 1, "reward1" to it.s("amount"), "grant_time" to seconds(it.s("create_time")),
                    "order_sn" to "F${it.i("id")}", "mobile" to it.s("mobile"), "nickname" to it.s("name"), "status" to (if (it.get("deal_status").asBoolean) 2 else 1)) }
                2 -> incomes(req, "").map { it.s("create_time").take(7) }.distinct().sortedDescending().filter { reached(req, it) }.flatMap { m ->
                    task(req).a("rewards").map { it.asJsonObject }.map { mapOf("type" to it.i("type"), "reward${it.i("type")}" to it.get("reward"), "image" to it.s("image"), "grant_time" to paidOn(m)) } }
                3 -> { var sum = BigDecimal.ZERO
                    incomes(req, "").filter { it.get("deal_status").asBoolean }.groupBy { it.s("create_time").take(10) }.toSortedMap().entries.mapIndexed { n, (day, l) ->
                        sum += BigDecimal(total(l, "amount"))
                        day to mapOf("grant_time" to seconds("$day 00:00"), "reward" to total(l, "amount"), "totalIncome" to sum.toPlainString(), "totalDay" to "${n + 1}",
                            "countAgent" to customers(req).size.toString(), "status" to 2)
                    }.filter { within(req, it.first) }.map { it.second }.reversed() }
                4 -> customers(req).filter { within(req, it.s("bind_time")) && it.s("mobile").contains(key) }.map { c ->
                    mapOf("avatar" to c.s("avatar"), "nickname" to c.s("nickname"), "level" to agentLevel(c), "grant_time" to seconds(c.s("bind_time")),
                        "reward" to total(earned(req, c), "amount")) }
                5 -> named(req).let { m -> if (!reached(req, m)) emptyList<Any>() else figures(req, m).let { f ->
                    listOf(mapOf("grant_time" to paidOn(m), "reward" to total(task(req).a("rewards").map { it.asJsonObject }.filter { it.i("type") == 1 }, "reward"),
                        "totalIncome" to f.getValue("Sale").toPlainString(), "countAgent" to f.getValue("Agent").toPlainString(),
                        "totalDay" to incomes(req, m).map { it.s("create_time").take(10) }.distinct().size.toString(), "status" to (if (m < today().take(7)) 2 else 1))) } }
                else -> emptyList<Any>()
            }, "rows")
        }

        // merchant application
        r.post("shop-applications") { req ->
            val u = req.user
            if (req.str("name").isNullOrEmpty() || req.str("mobile").isNullOrEmpty()) throw ApiError(0, "请填写完整信息")
            req.store.add("shop_applications", JsonObject().apply {
                addProperty("user_id", u.i("id"))
                listOf("name", "gender", "age", "mobile", "apply_desc", "businessicence_img", "card_front_img", "card_back_img").forEach { addProperty(it, req.str(it)) }
            })
            Reply(null, "提交成功，请等待审核")
        }

        // referrer
        r.get("user/referrer") { req ->
            val ref = req.store.find("users", req.user.i("referrer_id"))
            mapOf("exist_parent" to (ref != null), "parent_info" to ref?.let {
                mapOf("id" to it.i("id"), "nickname" to it.s("nickname"), "avatar" to it.s("avatar"), "mobile" to it.s("mobile"))
            })
        }
        r.post("user/bindReferrer") { req ->
            val u = req.user
            if (u.i("referrer_id") != 0) throw ApiError(0, "已绑定推荐人")
            val ref = req.store.list("users").firstOrNull { it.s("mobile") == req.str("invite_code") && it.i("id") != u.i("id") }
                ?: throw ApiError(0, "推荐人不存在")
            u.addProperty("referrer_id", ref.i("id")); u.addProperty("bind_time", now()); Reply(null, "绑定成功")
        }

        // balance ledger, distribution orders, my customers with labels and memos
        r.get("balances") { req ->
            val id = req.user.i("id")
            fun of(name: String, keep: (JsonObject) -> Boolean) = req.store.list(name).filter { it.i("user_id") == id && keep(it) }
            val logs = of("recharges") { it.get("paid").asBoolean }.map { listOf("充值", "+" + it.s("money"), it.s("createtime")) } +
                of("orders") { it.i("status") in 1..3 && it.s("pay_type") != "commission" }.map { listOf("订单支付 " + it.s("order_sn"), "-" + it.s("pay_amount"), it.s("create_time")) } +
                of("fulu_orders") { it.s("recharge_status") == "success" && it.s("pay_type") != "commission" }.map { listOf(it.s("goods_name"), "-" + it.s("pay_amount"), it.s("create_time")) }
            mapOf("money" to req.user.s("money"), "money_logs" to logs.filter { req.str("type") != "INCOME" && req.str("type") != "PAY" || it[1].startsWith(if (req.str("type") == "INCOME") "+" else "-") }
                .sortedByDescending { it[2] }.map { (memo, delta, time) -> mapOf("memo" to memo, "delta" to delta, "createtime" to time) })
        }
        r.get("fx/orders") { req ->
            StartRoutes.page(req, req.store.list("fx_orders").filter { it.i("user_id") == req.user.i("id") && it.s("type") == req.str("type") }, "limit")
        }
        // The maker hub's 我的客户 asks fx/myCustomer by u_type (0 all, else the customers of that u_type: 1 创客, 2 联创, 3 会员)
        // and by time_search ("yyyy-MM-01", the month picked): the customers registered in that month.
        listOf("v2/fx/myCustomer", "fx/myCustomer").forEach { path -> r.get(path) { req ->
            val key = req.str("key_word") ?: ""
            StartRoutes.page(req, req.store.list("users").filter { it.i("referrer_id") == req.user.i("id") && (it.s("mobile") + it.s("nickname")).contains(key)
                && req.int("u_type").let { t -> t == 0 || it.i("u_type") == t } && it.s("create_time").startsWith(req.str("time_search")?.take(7) ?: "") }.map { c ->
                val memos = req.store.list("memos").filter { it.i("sub_id") == c.i("id") }
                mapOf("id" to c.i("id"), "avatar" to c.s("avatar"), "mobile" to c.s("mobile"), "name" to (c.get("verify")?.asJsonObject?.s("name") ?: c.s("nickname")), "nickname" to c.s("nickname"),
                    "totalReward" to total(earned(req, c), "amount"),
                    "client_amount" to req.store.list("users").count { it.i("referrer_id") == c.i("id") }.toString(),
                    "order_amount" to total(paid(req, c.i("id")), "pay_amount"), "commission" to c.s("commission"), "create_time" to c.s("create_time"),
                    "labels" to req.store.list("labels").filter { l -> c.get("labels")?.ints()?.contains(l.i("id")) == true },
                    "memo" to mapOf("list" to memos, "total" to memos.size))
            }, "rows")
        } }
        r.get("label/getAllLabel") { req -> req.store.list("labels") }
        r.post("label/editLabel") { req ->
            val c = req.store.find("users", req.int("user_id"))?.takeIf { it.i("referrer_id") == req.user.i("id") } ?: throw ApiError(0, "客户不存在")
            c.set("labels", req.str("label_ids")!!.split(",").mapNotNull { it.toIntOrNull() })
            req.store.list("labels").filter { it.i("id") in c.get("labels").ints() }
        }
        r.post("memo/add") { req ->
            val m = req.store.find("memos", req.int("id")) ?: req.store.add("memos", JsonObject())
            listOf("title", "content", "reminder_time").forEach { m.addProperty(it, req.str(it)) }
            m.addProperty("sub_id", req.int("sub_id")); m.addProperty("status", 0); m.addProperty("status_text", "未提醒"); m
        }
        r.post("memo/del") { req ->
            val ids = req.body!!.asJsonObject.a("ids").map { it.asInt }
            req.store.list("memos").filter { it.i("id") in ids }.forEach { req.store.remove("memos", it) }; null
        }
        // the older distribution screens: incomes by period, income list, members, user code
        r.get("fx/incomes") { req ->
            val d = LocalDate.now()
            mapOf("today" to d.toString(), "yesterday" to d.minusDays(1).toString(), "month" to d.toString().take(7),
                "last_month" to d.minusMonths(1).toString().take(7)).mapValues { (_, t) -> incomes(req, t).let { l ->
                    mapOf("order_count" to l.size, "expect_income" to l.sumOf { it.s("amount").toDouble() },
                        "deal_income" to l.filter { it.get("deal_status").asBoolean }.sumOf { it.s("amount").toDouble() }, "time" to t) } }
        }
        r.get("fx/incomes/{time}") { req ->
            mapOf("time" to req.str("time"), "stat" to StartRoutes.page(req, incomes(req, req.str("time")!!).map {
                mapOf("id" to it.i("id"), "order_sn" to "F${it.i("id")}", "avatar" to it.s("avatar"), "nickname" to it.s("name"),
                    "level_name" to "", "gain" to it.s("amount"), "deal_status" to it.get("deal_status").asBoolean, "create_time" to it.s("create_time"))
            }, "limit"))
        }
        r.get("fx/incomesLists") { req ->
            StartRoutes.page(req, incomes(req, "").map {
                mapOf("amount" to it.s("amount"), "type_text" to it.s("goods_name"), "deal_status" to it.get("deal_status").asBoolean,
                    "create_time" to it.s("create_time"), "nickname" to it.s("name"), "level_name" to "", "days" to "0")
            }, "rows")
        }
        r.get("fx/members") { req ->
            StartRoutes.page(req, req.store.list("users").filter { it.i("referrer_id") == req.user.i("id") }.map {
                mapOf("id" to it.i("id"), "nickname" to it.s("nickname"), "mobile" to it.s("mobile"), "avatar" to it.s("avatar"),
                    "total_commission" to total(incomes(req, "").filter { i -> i.s("mobile") == it.s("mobile") }, "amount"), "member_name" to it.o("member").s("member_name"), "buy_time" to (req.store.list("member_orders").lastOrNull { o -> o.i("user_id") == it.i("id") && o.get("paid").asBoolean }?.s("pay_time") ?: ""), "end_time" to it.o("member").s("end_time"))
            }, "limit")
        }
        r.get("qrcode") { req ->
            val u = req.user
            mapOf("app_name" to "够容易", "avatar" to u.s("avatar"), "nickname" to u.s("nickname"), "slogan" to "邀请好友一起购",
                "qr_code" to "", "share_url" to "https://share.example/invite?code=${u.s("mobile")}")
        }
    }

    /** The points each level needs and the points its reward gives, as v2/integral_rules states them. */
    private val LEVELS = listOf(1000 to 50, 3000 to 100, 6000 to 200)

    private fun received(u: JsonObject): JsonArray {
        if (!u.has("level_rewards")) u.add("level_rewards", JsonArray())
        return u.a("level_rewards")
    }

    /** The lowest level the user's score reached whose reward is not yet received. */
    private fun reachable(u: JsonObject) = (1..LEVELS.count { u.i("score") >= it.first }).firstOrNull { !received(u).contains(JsonPrimitive(it)) }

    /** The maker level of an accepted application (agent status 2), else 0. */
    fun agentLevel(u: JsonObject) = u.o("agent").let { if (it.i("status") == 2) it.i("level") else 0 }

    fun next(req: Request) = req.store.root.o("maker").a("levels").map { it.asJsonObject }.firstOrNull { it.i("level") > agentLevel(req.user) }

    /** What the user still has to spend on paid orders to reach the next maker level. */
    private fun needed(req: Request) = (next(req)?.let { BigDecimal(it.s("num")) } ?: BigDecimal.ZERO)
        .subtract(BigDecimal(total(paid(req, req.user.i("id")), "pay_amount"))).max(BigDecimal.ZERO).setScale(2)

    /** Whether there is a next maker level and what it needs is spent. */
    fun canUpgrade(req: Request) = next(req) != null && needed(req).signum() == 0

    /** A user's paid orders (to ship, shipped, received). */
    private fun paid(req: Request, userId: Int) = req.store.list("orders").filter { it.i("user_id") == userId && it.i("status") in 1..3 }

    private fun total(list: List<JsonObject>, field: String) = list.sumOf { BigDecimal(it.s(field)) }.setScale(2).toPlainString()

    private fun cards(req: Request) = req.store.root.o("member_center").a("cards").map { it.asJsonObject }

    private fun special(req: Request, id: Int) = req.store.root.o("member_center").a("special_goods").map { it.asJsonObject }.firstOrNull { it.i("id") == id }

    private fun agreement(req: Request) = req.store.root.o("member_center").s("agreement")

    /** The card a member order buys, with the special good bought with it (if any). */
    private fun buying(req: Request, specialKey: String): Pair<JsonObject, JsonObject?> {
        val goods = special(req, req.int(specialKey))
        val id = goods?.i("member_id") ?: req.int("member_id")
        return (cards(req).firstOrNull { it.i("member_id") == id } ?: cards(req).firstOrNull { it.i("project_id") == req.int("project_id") } ?: throw ApiError(0, "会员卡不存在")) to goods
    }

    private fun today() = LocalDate.now().toString()

    private fun incomes(req: Request, time: String, id: Int = req.user.i("id")) =
        req.store.list("fx_orders").filter { it.i("user_id") == id && it.s("create_time").startsWith(time) }

    /** Whether a time falls in the period `times` names (today, yesterday, month, last_month, earlier: before last month, else any). */
    private fun within(req: Request, time: String): Boolean {
        val d = LocalDate.now()
        val last = d.withDayOfMonth(1).minusMonths(1).toString()
        return if (req.str("times") == "earlier") time < last else time.startsWith(mapOf("today" to d.toString(), "yesterday" to d.minusDays(1).toString(),
            "month" to d.toString().take(7), "last_month" to last.take(7))[req.str("times")] ?: "")
    }

    /** The user's distribution orders of the period `times` names, by settlement (is_settle 1 unsettled, 2 settled), newest first. */
    private fun orders(req: Request) = incomes(req, "").filter { within(req, it.s("create_time")) && req.int("is_settle").let { s -> s == 0 || it.get("deal_status").asBoolean == (s == 2) } }
        .sortedByDescending { it.s("create_time") }

    /** The user's distribution orders that a customer's purchases brought him. */
    private fun earned(req: Request, c: JsonObject) = incomes(req, "").filter { it.s("mobile") == c.s("mobile") }

    private fun customers(req: Request, id: Int = req.user.i("id")) = req.store.list("users").filter { it.i("referrer_id") == id }

    private fun task(req: Request) = req.store.root.o("maker").o("month_task")

    /** The month ("yyyy-MM") the request names by year and month. */
    private fun named(req: Request) = "${req.str("year")}-${req.str("month")?.padStart(2, '0')}"

    /** A user's figures of a period ("yyyy" or "yyyy-MM"): what his distribution orders earned and their number, the customers he
     *  brought in and those of them who are makers, what he paid for his own orders. */
    private fun figures(req: Request, t: String, id: Int = req.user.i("id")): Map<String, BigDecimal> {
        val sold = incomes(req, t, id)
        val brought = customers(req, id).filter { it.s("bind_time").startsWith(t) }
        return mapOf("Sale" to BigDecimal(total(sold, "amount")), "Goods" to BigDecimal(sold.size), "Customer" to BigDecimal(brought.size),
            "Agent" to BigDecimal(brought.count { agentLevel(it) > 0 }), "Paid" to BigDecimal(total(paid(req, id).filter { it.s("create_time").startsWith(t) }, "pay_amount")))
    }

    /** Whether the sales of a month ("yyyy-MM") reached the month task of data.json. */
    private fun reached(req: Request, month: String) = figures(req, month).getValue("Sale") >= BigDecimal(task(req).s("sale"))

    /** A time of the store ("yyyy-MM-dd HH:mm[:ss]") in epoch seconds, as the reward lists read grant_time. */
    private fun seconds(time: String) = LocalDateTime.parse(time.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond()

    /** When a month's task reward is paid: as that month is over. */
    private fun paidOn(month: String) = seconds("${LocalDate.parse("$month-01").plusMonths(1)} 00:00")

    private fun signs(req: Request) = req.store.list("sign_ins").filter { it.i("user_id") == req.user.i("id") }

    fun signedToday(req: Request) = signs(req).any { it.s("date") == today() }

    private fun logs(req: Request) = req.store.list("score_logs").filter { it.i("user_id") == req.user.i("id") }

    private fun month(req: Request) = logs(req).filter { it.s("createtime").startsWith(req.str("check_month") ?: "") }

    private fun addScore(req: Request, score: Int, memo: String) {
        req.user.addProperty("score", req.user.i("score") + score)
        req.store.add("score_logs", JsonObject().apply {
            addProperty("user_id", req.user.i("id")); addProperty("score", score); addProperty("memo", memo); addProperty("type", 1)
            addProperty("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        })
    }

    private fun wallet(req: Request): JsonObject = req.store.list("wallets").firstOrNull { it.i("user_id") == req.user.i("id") }
        ?: req.store.add("wallets", JsonObject().apply { addProperty("user_id", req.user.i("id")); addProperty("verified", false) })

    fun collected(u: JsonObject): JsonArray {
        if (!u.has("collected_goods")) u.add("collected_goods", JsonArray())
        return u.a("collected_goods")
    }
}
