/*
 * A callback that passes an index together with a CredentialsAdapter instance.
 */
package com.lorlara.srxsc.v2.listener

import com.lorlara.srxsc.v2.adapter.CredentialsAdapter

interface CredentialsClickListener {

    fun ok(index: Int, credentialsAdapter: CredentialsAdapter)

}
