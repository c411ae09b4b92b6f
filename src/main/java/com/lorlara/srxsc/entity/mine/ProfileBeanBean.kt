package com.lorlara.srxsc.entity.mine

/**
 * Non-nullable Boolean, unlike sibling entities, so it has no default value.
 */
data class ProfileBeanBean(
    var is_verified: Boolean//是否认证 true已认证 false未认证
)
