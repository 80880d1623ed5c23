/*
 * Drives the guest sign-in flow: it stores guest credentials in a local database table, logs in as
 * a guest, binds a phone number and fills in a default profile. Each network method builds its
 * request, runs inside launchOn and passes the call to mCommonRepository.executeRequest. That
 * call's success and failure callbacks post to the matching LiveData fields declared at the top.
 * Thrown exceptions reach the same failure field through getShowCustomMsg. Database work runs
 * inside launchOnIO.
 */
package com.velrilia.ll.target.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.target.bean.ItemVisitor
import com.velrilia.ll.target.bean.SetDefaultUserInfoRequest
import com.velrilia.ll.target.repository.DatabaseProvider
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.base.utils.RandomKeyUtils
import com.pridedex.interfaces.entities.LoginEntity
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Gives each outcome its own LiveData, with success and failure kept apart, and uses mService,
 * mCommonRepository and the launch helpers without declaring them here.
 */
class VisitorViewModel : CommonViewModel() {

    //游客登录成功
    val onVisitorLoginSuccessEvent: MutableLiveData<LoginEntity> = MutableLiveData()

    //游客登录失败
    val onVisitorLoginFailedEvent: MutableLiveData<String> = MutableLiveData()

    //获取游客
    val onGetVisitorEvent: MutableLiveData<ItemVisitor> = MutableLiveData()

    //绑定手机成功
    val onBindPhoneSuccessEvent: MutableLiveData<String> = MutableLiveData()

    //绑定手机失败
    val onBindPhoneFailedEvent: MutableLiveData<String> = MutableLiveData()

    //生成默认昵称和信息失败
    val onGetNicknameAndSetupFailedEvent: MutableLiveData<String> = MutableLiveData()

    //生成默认昵称和信息成功
    val onGetNicknameAndSetupSuccessEvent: MutableLiveData<SetDefaultUserInfoRequest> = MutableLiveData()

    /**
     * Saves one guest's id and key as an ItemVisitor row; nothing is posted, so callers get no
     * success or failure signal.
     */
    fun addVisitor(id: String, password: String){
        // replace() is used so that saving again goes through the DAO's replace.
        launchOnIO { DatabaseProvider.getDatabase().visitorDao().replace(
            ItemVisitor(
                userId = id,
                userKey = password
            )
        ) }
    }

    fun bindPhone(content: String, code:String){
        // Sends type 2 with the SMS code and phone; an absent or empty stored invite channel id is
        // sent as an empty string rather than null.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(
                mapOf(
                    "type" to 2,
                    "smsCode" to code,
                    "phone" to content,
                    "channelId" to if (SPStaticUtils.getString("sharetrace_invite_channel_id")
                            .isNullOrEmpty()
                    ) "" else SPStaticUtils.getString("sharetrace_invite_channel_id"),
                    "channelType" to AppConfigUtils.getChannel()
                )
            )
        )
        launchOn {
            try {
                mCommonRepository.executeRequest(mService.bindUserInfo(body), {
                    // Echoes the submitted number, not server data, so observers learn which phone
                    // was bound.
                    onBindPhoneSuccessEvent.postValue(content)
                }) { msg ->
                    onBindPhoneFailedEvent.postValue(msg)
                }
            } catch (e: Exception) {
                // Exceptions end up on the same failure stream as errors the server reports.
                onBindPhoneFailedEvent.postValue(getShowCustomMsg(e))
            }
        }
    }

    /**
     * Chains three requests in order: fetch a random nickname, save it with fixed defaults for
     * userId, then reload that user. Each step starts only inside the previous step's success
     * callback, and a failure at any step posts to onGetNicknameAndSetupFailedEvent and stops the
     * chain.
     */
    fun getNicknameAndSet(userId: String){
        launchOn {
            try {
                // A null nickname result becomes an empty string in the request built below.
                mCommonRepository.executeRequest(mService.randomNickname(), {
                    // Sex, birthday and marital status are fixed defaults; only the nickname comes
                    // from the server.
                    val setDefaultUserInfoRequest = SetDefaultUserInfoRequest(
                        sex = 1,
                        nickname = it ?: "",
                        birthday = "1985-01-01",
                        marital_status = -1
                    )
                    mCommonRepository.executeRequest(mService.setDefaultUserInfo(userId, setDefaultUserInfoRequest), { userInfo ->
                        GsonUtils.toJson(userInfo)
                        mCommonRepository.executeRequest(mService.getUserInfo(userId), {
                            onGetUserInfoSuccessEvent.postValue(it)
                            // Carries the request that was saved rather than the server's reply,
                            // so observers see the values that were sent.
                            onGetNicknameAndSetupSuccessEvent.postValue(setDefaultUserInfoRequest)
                        }) { msg ->
                            onGetNicknameAndSetupFailedEvent.postValue(msg)
                        }
                    }) { msg ->
                        onGetNicknameAndSetupFailedEvent.postValue(msg)
                    }
                }) { msg ->
                    onGetNicknameAndSetupFailedEvent.postValue(msg)
                }
            } catch (e: Exception) {
                onGetNicknameAndSetupFailedEvent.postValue(getShowCustomMsg(e))
            }
        }
    }

    /**
     * Logs in as a guest with type 11, together with device, app version and channel details.
     */
    fun loginVisitorMode(id: String?, password: String?){
        val params = mutableMapOf<String, Any?>(
            "clearWaterBag" to 1,
            "invitationCode" to SPStaticUtils.getString("sharetrace_invite_code"),
            "type" to 11,
            "invitationCode" to SPStaticUtils.getString("sharetrace_invite_code"),
            "channelId" to if (SPStaticUtils.getString("sharetrace_invite_channel_id")
                    .isNullOrEmpty()
            ) "" else SPStaticUtils.getString("sharetrace_invite_channel_id"),
            "deviceId" to SPStaticUtils.getString("deviceChannelRelativeId"),
            "androidId" to DeviceUtils.getAndroidID(),
            "os" to 0,
            "model" to DeviceUtils.getModel(),
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "system_version" to DeviceUtils.getSDKVersionName(),
            "channelType" to AppConfigUtils.getChannel(),
            "randomKey" to RandomKeyUtils.getRandomKey(),
            "brand" to if (AppUtils.getDeviceBrand() != null) AppUtils.getDeviceBrand() else ""
        )
        // Credentials are added only when both are non-empty; for example, id "42" with an empty
        // password sends neither field.
        if (!id.isNullOrEmpty() && !password.isNullOrEmpty()) {
            params["id"] = id
            params["password"] = password
        }
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params)
        )
        launchOn {
            try {
                mCommonRepository.executeRequest(mService.login(body), {
                    // On failure, a null message is posted as an empty string, so this callback
                    // never delivers null.
                    onVisitorLoginSuccessEvent.postValue(it)
                }) { msg ->
                    onVisitorLoginFailedEvent.postValue(msg ?: "")
                }

            } catch (e: Exception) {
                onVisitorLoginFailedEvent.postValue(getShowCustomMsg(e))
            }
        }
    }

    /**
     * Posts only the first stored guest. With no rows nothing is posted, and a database error is
     * only printed, so observers are not notified.
     */
    fun getVisitor(){
        launchOnIO {
            try {
                val visitor = DatabaseProvider.getDatabase().visitorDao().getAll()
                if(!visitor.isNullOrEmpty()){
                    onGetVisitorEvent.postValue(visitor[0])
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Empties the guest table through clearAll; like addVisitor, it posts no result.
     */
    fun removeVisitor(){
        launchOnIO {
            DatabaseProvider.getDatabase().visitorDao().clearAll()
        }
    }

    override fun start() {

    }


}
