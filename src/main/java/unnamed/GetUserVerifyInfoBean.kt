package unnamed

/*
 * 获取用户实名信息
 */
data class GetUserVerifyInfoBean(
    val effective_end_date: String? = null,//有效时间结束
    val effective_start_date: String? = null,//有效时间起始
    val id_card: String? = null,//身份证号
    val is_long: Int? = null,
    val name: String? = null//姓名
)
