/*
 * Builds WeChat share requests and hands them to the shared API object in
 * CustomApplication.msgApi. Most methods wrap content (an image, a web page, text or a mini
 * program page) in a media object and put it in a WXMediaMessage. They may add a thumbnail encoded
 * by bmpToByteArray or bmpToByteArrayJpg, then wrap the message in a SendMessageToWX.Req with a
 * transaction id and a scene. shareSingleImage instead saves the bitmap to the media store and
 * sends it through an Android share intent aimed at the WeChat package. msgApi must be set before
 * these calls; sharePicture throws on null, while the others use a safe call and send nothing.
 */
package com.lorlara.srxsc.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.lorlara.srxsc.R
import com.lorlara.srxsc.base.CustomApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream

object WXShareUtil {

    /**
     * 分享图片
     */
    public fun sharePicture(context: Context, bitmap: Bitmap, shareType: Int = 0) {
        // The full caller bitmap becomes the shared image, and a 200x200 copy of it becomes the
        // thumbnail.
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        //缩略图
        val thumBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true)
        // Recycles the caller's bitmap after the scaled copy exists, so the caller must not draw
        // or reuse it after this call.
        bitmap.recycle()
        msg.thumbData =
            bmpToByteArray(thumBmp)
        val req = SendMessageToWX.Req()
        // Gives an id of "img" followed by the current milliseconds, so shares sent in different
        // milliseconds get distinct ids.
        req.transaction = buildTransaction("img")
        req.message = msg
        // shareType goes straight through as the scene without any check, so callers must pass one
        // of the SendMessageToWX.Req scene constants.
        req.scene =
            shareType //SendMessageToWX.Req.WXSceneSession：会话；WXSceneTimeline：朋友圈；WXSceneFavorite：收藏
        // The !! throws if msgApi was never set, unlike the safe calls in the other share methods.
        CustomApplication.msgApi!!.sendReq(req)
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality argument of 100 has no effect;
     * the bitmap itself is left unrecycled.
     */
    public fun bmpToByteArray(bm: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.PNG, 100, output)
        return output.toByteArray()

    }

    /**
     * Encodes the bitmap as JPEG at top quality, which drops any transparency;
     * shareAppletsPagesStr uses it for its thumbnail.
     */
    public fun bmpToByteArrayJpg(bm: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, output)
        return output.toByteArray()

    }

    /**
     * Appends the current epoch milliseconds to type, or returns the milliseconds alone when type
     * is null; "miniProgram", for example, becomes "miniProgram" followed by the digits.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * 分享网页
     */
    fun shareWeb(
        context: Context?,
        webUrl: String?,
        title: String?,
        content: String?,
        bitmap: Bitmap?,
        isSession: Boolean = true
    ) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        // Passes the caller's bitmap through setThumbImage as is, without the fixed-size scaling
        // the other methods apply.
        msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        // Sends the fixed id "webpage" rather than a time-based one from buildTransaction, so
        // every web share carries the same id.
        req.transaction = "webpage"
        req.message = msg
        // Sends to a chat when isSession is true and to the Moments timeline when it is false.
        if (isSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        CustomApplication.msgApi?.sendReq(req)
    }


    /**
     * 分享单图片
     */
    fun shareSingleImage(context: Activity, bitmap: Bitmap) {
        // Writes the bitmap into the shared image store under "IMG_" plus the current
        // milliseconds; the returned content URI string is parsed next.
        val imgUrl = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap, "IMG_" + System.currentTimeMillis(), null
        )
        val uri = Uri.parse(imgUrl)
        val it = Intent()
        //设置分享到本地app的类型
        it.action = Intent.ACTION_SEND
        it.putExtra(Intent.EXTRA_STREAM, uri)
        // Limits the send intent to the WeChat package, so the chooser offers only that app's
        // share targets.
        it.setPackage("com.tencent.mm")
        it.type = "image/*"
        val intent = Intent.createChooser(it, "分享")
        // NEW_TASK is required because the chooser is started from the application context rather
        // than from the Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(intent)
    }

    /* 分享文字 */
    public fun shareApplets(type: Int) {
        // Sends plain text, using the same literal as both the text body and the message
        // description.
        val textObj = WXTextObject()
        textObj.text = "#小程序://乐享购/ExampleLink0001"

        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = "#小程序://乐享购/ExampleLink0001"

        val req = SendMessageToWX.Req()
        req.transaction = "text"
        req.message = msg
        // Only type 1 selects a chat; every other value, 0 included, selects the timeline, and the
        // mini program methods below use the same rule.
        if (type==1){
            req.scene = SendMessageToWX.Req.WXSceneSession
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        CustomApplication.msgApi?.sendReq(req)
    }
    /**
     * Shares a card for a fixed mini program page, with a fixed title and a bundled icon stretched
     * to a 200x200 PNG thumbnail.
     */
    public fun shareAppletsPage(context: Context, type:Int=1) {
        //初始化WXMiniProgramObject
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType =
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        miniProgramObj.path = "/subpackages/joint_group/index"            //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "乐享购小程序"                    // 小程序消息title
        msg.description = "乐享购团购"               // 小程序消息desc
        val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_qr_group)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true)
        msg.thumbData = bmpToByteArray(thumbBmp)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        if (type==1){
            req.scene = SendMessageToWX.Req.WXSceneSession
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        CustomApplication.msgApi?.sendReq(req)
    }
    /**
     * Works like shareAppletsPage, but with a caller-chosen page path, a fixed sign-in title and a
     * 397x312 thumbnail; because type has a default and path does not, a caller who leaves out
     * type must pass path by name.
     */
    public fun shareAppletsPages(context: Context, type:Int=1,path:String) {
        //初始化WXMiniProgramObject
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType =
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        miniProgramObj.path = path          //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "签到有礼，积分、会员免费拿"                    // 小程序消息title
        msg.description = "签到有礼，积分、会员免费拿"               // 小程序消息desc
        val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_signin_share_xcx)
        // createScaledBitmap stretches the icon to exactly 397x312, so any other aspect ratio in
        // the source is distorted.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 397, 312, true)
        msg.thumbData = bmpToByteArray(thumbBmp)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        if (type==1){
            req.scene = SendMessageToWX.Req.WXSceneSession
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        CustomApplication.msgApi?.sendReq(req)
    }
    /**
     * This overload takes a title and a drawable resource id; the title fills both title and
     * description, and the icon is stretched to 260x327.
     */
    public fun shareAppletsPages(context: Context,type:Int=1,path:String,title:String,icon:Int) {
        //初始化WXMiniProgramObject
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType =
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        miniProgramObj.path = path           //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title                    // 小程序消息title
        msg.description = title              // 小程序消息desc
        val bmp = BitmapFactory.decodeResource(context.resources, icon)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 260, 327, true)
        msg.thumbData = bmpToByteArray(thumbBmp)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        if (type==1){
            req.scene = SendMessageToWX.Req.WXSceneSession
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        CustomApplication.msgApi?.sendReq(req)
    }

    /**
     * Takes a ready-made bitmap instead of a resource id, stretches it to 400x312 and encodes the
     * thumbnail as JPEG rather than PNG; unlike sharePicture, it leaves the input bitmap
     * unrecycled.
     */
    public fun shareAppletsPagesStr(context: Context, type:Int=1,path:String,title:String,bitmap:Bitmap) {
        //初始化WXMiniProgramObject
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType =
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        miniProgramObj.path = path          //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title                    // 小程序消息title
        msg.description = title               // 小程序消息desc
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 400, 312, true)
        msg.thumbData = bmpToByteArrayJpg(thumbBmp)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        if (type==1){
            req.scene = SendMessageToWX.Req.WXSceneSession
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        CustomApplication.msgApi?.sendReq(req)
    }
}
