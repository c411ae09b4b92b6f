// Stand-in for the shop's backend: the maker's reward redemption, prizes bought with reward points.
package com.lorlara.server

import com.google.gson.JsonObject
import java.math.BigDecimal

object RewardRoutes : Routes {
    override fun install(r: Router) {
        // 物品奖励's header: the points left, spent (the exchanged prizes') and in all, and the makers the user developed.
        r.get("reward/getUserPoint") { req ->
            val u = req.user
            val used = exchanged(req).sumOf { it.i("point") }
            val level = MineRoutes.agentLevel(u)
            mapOf("avatar" to u.s("avatar"), "nickname" to u.s("nickname"), "level_info" to mapOf("id" to level, "level" to level, "name" to "联创${level}星"),
                "remain_point" to u.i("reward_point").toString(), "use_point" to used.toString(), "total_point" to (u.i("reward_point") + used).toString(),
                "total_agent" to req.store.list("users").count { it.i("referrer_id") == u.i("id") && MineRoutes.agentLevel(it) > 0 }.toString())
        }
        // type 0 我的奖品列表: the prizes of the user's maker levels; type 1 公共奖品列表: the prizes of no level.
        r.get("reward/getGoodsList") { req ->
            val level = MineRoutes.agentLevel(req.user)
            StartRoutes.page(req, req.store.list("prizes").filter { if (req.int("type") == 0) it.i("level") in 1..level else it.i("level") == 0 }
                .sortedBy { it.i("sort") }, "rows")
        }
        // A prize costs its points and one of its stock; goods go to the address, cash to the commission; 兑换奖励 lists it.
        r.post("reward/exchangePrize") { req ->
            val u = req.user
            val p = req.store.find("prizes", req.int("goods_id")) ?: throw ApiError(0, "奖品不存在")
            if (p.i("stock") <= 0) throw ApiError(0, "奖品已兑完")
            if (u.i("reward_point") < p.i("point")) throw ApiError(0, "积分不足")
            if (p.i("type") == 2 && req.store.find("addresses", req.int("address_id"))?.i("user_id") != u.i("id")) throw ApiError(0, "请选择收货地址")
            u.addProperty("reward_point", u.i("reward_point") - p.i("point"))
            p.addProperty("stock", p.i("stock") - 1); p.addProperty("sales", p.i("sales") + 1)
            if (p.i("type") == 1) u.addProperty("commission", BigDecimal(u.s("commission")).add(BigDecimal(p.s("reward1"))).setScale(2).toPlainString())
            Reply(req.store.add("prize_rewards", p.deepCopy().apply {
                addProperty("prize_id", p.i("id")); addProperty("user_id", u.i("id")); addProperty("address_id", req.int("address_id"))
                addProperty("express_sn", ""); addProperty("create_time", now())
            }), "兑换成功")
        }
        r.get("reward/getRewardList") { req -> StartRoutes.page(req, exchanged(req).reversed(), "rows") }
        r.get("reward/getDrawRule") { req -> req.user; mapOf("rule" to req.store.root.s("draw_rule")) }
    }

    private fun exchanged(req: Request) = mine(req, "prize_rewards")
}
