// Stand-in for the shop's backend: log in, register, account safety, certification, profile and settings.
package com.lorlara.server

import com.google.gson.JsonObject

object AccountRoutes : Routes {
    override fun install(r: Router) {
        r.post("captcha/mobile") { req ->
            val mobile = req.str("mobile") ?: throw ApiError(0, "手机号不能为空")
            // The code is only stored under captchas and answered as sent. No SMS leaves this
            // stub, where a real backend texts the code to the mobile.
            codes(req.store).addProperty(mobile, (100000..999999).random().toString())
            Reply(emptyList<Any>(), "验证码已发送")
        }
        r.post("captcha/mobile/check") { req -> check(req, req.str("mobile")); null }
        r.post("login") { req ->
            val u = byMobile(req.store, req.str("account")) ?: req.store.list("users").firstOrNull { it.s("username") == req.str("account") }
            if (u == null || u.s("password") != req.str("password")) throw ApiError(0, "账号或密码错误")
            userInfo(u)
        }
        r.post("login/mobile") { req ->
            val mobile = check(req, req.str("mobile"))
            userInfo(byMobile(req.store, mobile) ?: newUser(req.store, mobile, ""))
        }
        r.post("register") { req ->
            val name = req.str("username") ?: ""
            if (byMobile(req.store, name) != null) throw ApiError(0, "该手机号已注册")
            if (req.str("password").isNullOrEmpty() || req.str("password") != req.str("repassword")) throw ApiError(0, "两次密码不一致")
            userInfo(newUser(req.store, name, req.str("password")!!))
        }
        r.post("mobile/bind") { req -> req.user.addProperty("mobile", check(req, req.str("mobile"))); userInfo(req.user) }
        r.post("mobile/verify") { req -> check(req, req.user.s("mobile")); null }
        r.put("mobile/change") { req ->
            val mobile = check(req, req.str("mobile"))
            if (byMobile(req.store, mobile) != null) throw ApiError(0, "该手机号已绑定其他账号")
            req.user.addProperty("mobile", mobile); null
        }
        r.put("password") { req -> req.user.addProperty("password", req.str("password")); Reply(null, "密码修改成功") }
        r.post("logout") { req -> req.user; Reply(null, "退出成功") }
        r.post("unsubscribe") { req -> req.store.remove("users", req.user); Reply(null, "注销成功") }

        r.get("v2/isUserPayPwd") { req -> if (req.user.s("pay_password").isEmpty()) throw ApiError(0, "未设置支付密码"); null }
        r.post("v2/userPayPwdCheck") { req -> if (req.user.s("pay_password") != req.str("pay_pwd")) throw ApiError(0, "支付密码错误"); null }
        r.post("v2/userPayPwd") { req ->
            val pwd = req.str("pay_pwd") ?: ""
            if (!pwd.matches(Regex("\\d{6}"))) throw ApiError(0, "支付密码须为6位数字")
            if (req.str("step") == "2") {
                if (pwd != req.str("pay_pwd_repeat")) throw ApiError(0, "两次输入的密码不一致")
                req.user.addProperty("pay_password", pwd)
            }
            Reply(null, "支付密码设置成功")
        }
        r.get("pay-types") { req -> req.store.root.o("stuff").get("pay_types") }

        // Each file[] part is kept; the answer is their addresses, comma-separated, as the app splits it.
        r.post("common/uploads") { req ->
            req.str("file").toString().split(",").joinToString(",") { file ->
                val url = "uploads/${obj(req.store, "uploads").size() + 1}_$file"
                obj(req.store, "uploads").addProperty(url, file); url
            }
        }
        r.get("v2/orc_identify") { req ->
            val file = obj(req.store, "uploads").get(req.str("orc_url"))?.asString ?: throw ApiError(0, "识别失败，请重新上传")
            val card = req.store.list("id_cards").firstOrNull { file.contains(it.s("file")) } ?: throw ApiError(0, "未识别到身份证")
            card.o("ocr")
        }
        r.get("v2/get_user_verify_info") { req -> req.user.get("verify") }
        r.post("v2/user_verify") { req ->
            if (req.user.has("verify")) throw ApiError(0, "已实名认证")
            val v = JsonObject()
            listOf("name", "id_card", "effective_start_date", "effective_end_date", "is_long").forEach { v.addProperty(it, req.str(it)) }
            req.user.add("verify", v); "提交成功"
        }

        r.get("profile") { req ->
            val u = req.user
            mapOf("avatar" to u.s("avatar"), "nickname" to u.s("nickname"), "mobile" to u.s("mobile"), "gender" to u.i("gender"),
                "birthday" to u.s("birthday"), "member_remain" to 0, "mobile_bind" to true, "verified" to u.has("verify"))
        }
        r.put("profile") { req ->
            listOf("nickname", "birthday", "gender", "avatar").forEach { f -> req.str(f)?.let { req.user.addProperty(f, it) } }
            null
        }
        r.get("stuff/protocol") { it.store.root.o("stuff").s("protocol") }
        r.get("stuff/privacy") { it.store.root.o("stuff").s("privacy") }
        r.get("stuff/about") { it.store.root.o("stuff").s("about") }
        r.get("v2/announcement_text") { it.store.root.o("stuff").s("announcement") }
        r.get("api/extension/getRow") { req ->
            val row = req.store.root.o("stuff").a("rows").map { it.asJsonObject }.firstOrNull { it.i("id") == req.int("id") } ?: throw ApiError(0, "内容不存在")
            row.deepCopy().apply { set("images", row.a("images").map { req.store.url + it.asString }) }
        }
    }

    /** The codes sent, by mobile, kept so a test can read them (store.root "captchas"). */
    fun codes(s: Store) = obj(s, "captchas")

    private fun obj(s: Store, name: String): JsonObject = s.root.getAsJsonObject(name) ?: JsonObject().also { s.root.add(name, it) }

    /** The mobile whose last code is the request's captcha, or the stand-in's refusal. */
    private fun check(req: Request, mobile: String?): String {
        if (mobile.isNullOrEmpty() || codes(req.store).get(mobile)?.asString != req.str("captcha")) throw ApiError(0, "验证码错误")
        return mobile
    }

    private fun byMobile(s: Store, mobile: String?) = s.list("users").firstOrNull { it.s("mobile") == mobile }

    private fun newUser(s: Store, mobile: String, password: String): JsonObject {
        val u = JsonObject()
        mapOf("username" to mobile, "mobile" to mobile, "nickname" to mobile, "password" to password, "pay_password" to "",
            "token" to "token-$mobile", "avatar" to "", "money" to "0.00", "commission" to "0.00", "frozen_money" to "0.00", "score" to "0", "level" to "0", "u_type" to "0", "referrer_id" to "0",
            "create_time" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')).forEach { (k, v) -> u.addProperty(k, v) }
        u.add("member", JsonObject().apply { addProperty("is_member", false) })
        u.add("agent", JsonObject().apply { addProperty("status", 0); addProperty("level", 0); addProperty("is_notice", 1) })
        return s.add("users", u)
    }

    /** A user as the app's UserInfo reads it after a login. */
    private fun userInfo(u: JsonObject) = mapOf("id" to u.i("id"), "user_id" to u.i("id"), "nickname" to u.s("nickname"),
        "mobile" to u.s("mobile"), "avatar" to u.s("avatar"), "token" to u.s("token"), "mobile_bind" to u.s("mobile").isNotEmpty())
}
