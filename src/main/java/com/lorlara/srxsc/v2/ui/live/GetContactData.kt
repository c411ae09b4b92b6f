package com.lorlara.srxsc.v2.ui.live

import android.content.Context
import android.provider.ContactsContract
import org.json.JSONArray
import org.json.JSONObject

/**
 * 获取用户手机联系人
 */
class GetContactData {
    /**
     * Scratch state for the contact being built; it is replaced each time the raw contact id
     * changes.
     */
    private var name: JSONObject? = null
    private var phoneArray: JSONArray? = null

    companion object {
        val instance: GetContactData
            get() = HeplerInstance.holder
    }


    /**
     * The nested object is created on first access, giving a lazily built single instance.
     */
    private object HeplerInstance { //用这种方式在保证不加锁的情况下，实现单例模式。
        val holder = GetContactData()
    }


    /**
     * Returns one object per raw contact with keys "name" and "phone"; no rows or a null cursor
     * give an empty array.
     */
    fun queryContactData(context: Context): JSONArray {
        val jsonArray = JSONArray()
        var data = ""
        val proj: Array<String> = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA4,
            ContactsContract.Data.DATA5,
            ContactsContract.Data.DATA6,
            ContactsContract.Data.DATA15
        )
        val cursor = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            proj,
            null,
            null,
            ContactsContract.Data.RAW_CONTACT_ID + " ASC"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val id = cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID)
                var id_val: String? = if (cursor.isNull(id)) {
                    ""
                } else {
                    cursor.getString(id)
                }
                // A new id closes the previous contact before starting a fresh name and phone
                // list.
                if (id_val != data) {
                    // An empty data means no contact has been started yet, so nothing is added on
                    // the first row.
                    if (data.isNotEmpty()) {
                        addContactJSONArray(jsonArray)
                    }
                    name = JSONObject()
                    phoneArray = JSONArray()
                    data = id_val
                }
                val mimetype = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
                var mimetype_val: String? =
                    if (cursor.isNull(mimetype)) null else cursor.getString(mimetype)
                //contact name
                if (mimetype_val == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
                    // A failure while reading name columns is swallowed and the contact keeps
                    // whatever was already put.
                    try {
                        name?.apply {
                            val display_name =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)
                            put(
                                "display_name",
                                if (cursor.isNull(display_name)) null else cursor.getString(
                                    display_name
                                )
                            )
                            val given_name =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                            put(
                                "given_name",
                                if (cursor.isNull(given_name)) null else cursor.getString(given_name)
                            )
                            val family_name =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                            put(
                                "family_name",
                                if (cursor.isNull(family_name)) null else cursor.getString(
                                    family_name
                                )
                            )
                            val prefix_name =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX)
                            put(
                                "prefix",
                                if (cursor.isNull(prefix_name)) null else cursor.getString(
                                    prefix_name
                                )
                            )
                            val middle_name =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)
                            put(
                                "middle_name",
                                if (cursor.isNull(middle_name)) null else cursor.getString(
                                    middle_name
                                )
                            )
                            val suffix_name =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)
                            put(
                                "suffix",
                                if (cursor.isNull(suffix_name)) null else cursor.getString(
                                    suffix_name
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else if (mimetype_val == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                    //phone
                    try {
                        // Each phone row adds one entry holding its number and numeric type.
                        val phoneJson = JSONObject()
                        val phone_number =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        phoneJson.put(
                            "number",
                            if (cursor.isNull(phone_number)) null else cursor.getString(phone_number)
                        )
                        val type_code =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                        phoneJson.put("type", if (cursor.isNull(type_code)) null else cursor.getInt(type_code))
                        phoneArray?.put(phoneJson)
                    } catch (e: Exception) {
                    }
                }
                // The last row has no following id change, so the current contact is added here.
                if (cursor.isLast) {
                    addContactJSONArray(jsonArray)
                }
            }
            cursor.close()
        }
        return jsonArray
    }

    /**
     * Stores the current name and phone references; name may have no keys when the contact has no
     * name row.
     */
    private fun addContactJSONArray(jsonArray: JSONArray){
        val mJsonObject = JSONObject()
        mJsonObject.put("name", name)
        mJsonObject.put("phone", phoneArray)
        jsonArray.put(mJsonObject)
    }

}
