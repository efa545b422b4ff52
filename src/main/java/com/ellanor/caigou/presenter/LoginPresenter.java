/*
 * Sends the app's account, login and payment-registration HTTP requests and hands their results to
 * LoginModel. Each public method builds a parameter map and passes it to CGHttpUtil with a path
 * and a result type. On success it stores any result in the model, then calls notifyData with a
 * tag equal to the method's own name, so an observer can tell which request finished. Login and
 * user-detail both write the same status keys into PreferencesUtil, so whichever response arrives
 * last sets them. Every empty, error and fail callback is empty, so only a success updates the
 * model or sends a notification.
 */
package com.ellanor.caigou.presenter;

import android.util.Log;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.PayAuthBean;
import com.ellanor.caigou.model.api.ScanCardBean;
import com.ellanor.caigou.model.api.ScanLicenseBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works on the inherited activity and model fields; every request is asynchronous, so results
 * reach callers only through notifyData tags.
 */
public class LoginPresenter extends BaseLangPresenter<LoginModel> {
    /**
     * The view-model class goes straight to the base class, which decides how it is used.
     */
    public LoginPresenter(BaseLangActivity act, Class<? extends BaseLangViewModel> viewModelClass) {
        super(act, viewModelClass);
    }

    @Override
    public void initModel() {
    }

    /**
     * Adds registerSource to the caller's own map, replacing any value already under that key,
     * then posts it and only notifies on success.
     */
    public void reqRegisterUser(HashMap<String, Object> paramsMap) {
        paramsMap.put("registerSource", 2);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/register", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                Log.d("reqRegisterUser", "success: " + data);
                model.notifyData("reqRegisterUser");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    public void reqUserLogin(Map<String, Object> paramsMap) {
        // A null or empty map shows a toast and returns before any request, so no "reqUserLogin"
        // notification follows.
        if (paramsMap == null || paramsMap.isEmpty()) {
            ToastUtil.show(activity, "请输入登录信息");
            return;
        }
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/login", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
//                登录成功
                Gson gson = new Gson();
                // Gson parsing into a plain HashMap turns every JSON number into a Double, which
                // is why the int fields below are read back through toString.
                Map map = gson.fromJson(data, HashMap.class);
                model.setMap(map);

                // Preferences are all written before notifyData, so an observer reacting to
                // "reqUserLogin" already finds the token and flags saved.
                PreferencesUtil.putString(activity, "login_token", (String) map.get("loginToken"));
                PreferencesUtil.putString(activity, "RongYunToken", (String) map.get("token"));
                PreferencesUtil.putString(activity, "realNameNums", (String) map.get("authGiveIntegral"));
                // For example, a userType of 2 arrives as the Double 2.0: toString gives "2.0",
                // Double.valueOf parses it and intValue stores 2.
                PreferencesUtil.putInt(activity, "user_type", Double.valueOf(map.get("userType").toString()).intValue());
                PreferencesUtil.putInt(activity, "companyInfoStatus", Double.valueOf(map.get("companyInfoStatus").toString()).intValue());
                PreferencesUtil.putInt(activity, "realNameFlg", Double.valueOf(map.get("realNameFlg").toString()).intValue());
                PreferencesUtil.putInt(activity, "bindPhoneFlg", Double.valueOf(map.get("bindPhoneFlg").toString()).intValue());
                model.notifyData("reqUserLogin");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Sends an empty parameter map and keeps the returned PayAuthBean in the model for the
     * observer to read.
     */
    public void reqPayAuthInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getUserYunstInfo", paramsMap, PayAuthBean.class, new LangHttpInterface<PayAuthBean>() {
            @Override
            public void success(PayAuthBean data) {
                model.setPayAuthBean(data);
                model.notifyData("reqPayAuthInfo");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /** 支行查询：keyword 为第二个参数，第一个参数为 "1" 时带上 type */
    public void reqBankCardName(String type, String keyword) {
        // The keyword is always sent, even if null or empty.
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyword);
        // Only the exact string "1" adds type: type "2" with keyword "abc" sends just keyword=abc,
        // and a null type is handled because equals is called on the literal.
        if ("1".equals(type)) {
            param.put("type", type);
        }
        // A TypeToken is needed because List<BankCardBean>.class cannot exist, and the element
        // type must reach the parser to produce BankCardBean objects.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/yunst/pay/getBranchBankCode", param,
                new TypeToken<List<BankCardBean>>() {}.getType(), new LangHttpInterface<List<BankCardBean>>() {
            @Override
            public void success(List<BankCardBean> result) {
                model.setBankCard(result);
                model.notifyData("reqBankCardName");
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Sends an image URL, not image data, for identity-card OCR and stores the parsed
     * ScanCardBean.
     */
    public void reqAutoScanCard(String imgUrl) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("imageUrl", imgUrl);
        CGHttpUtil.getHttp(activity, "/prod-api/common/ocr/recognizeIdentityCard", paramsMap, ScanCardBean.class, new LangHttpInterface<ScanCardBean>() {
            @Override
            public void success(ScanCardBean data) {
                model.setScanCardBean(data);
                model.notifyData("reqAutoScanCard");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Same pattern as reqAutoScanCard but against the business-licence OCR path, storing a
     * ScanLicenseBean.
     */
    public void reqAutoScanLicense(String imgUrl) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("imageUrl", imgUrl);
        CGHttpUtil.getHttp(activity, "/prod-api/common/ocr/recognizeBusinessLicense", paramsMap, ScanLicenseBean.class, new LangHttpInterface<ScanLicenseBean>() {
            @Override
            public void success(ScanLicenseBean data) {
                model.setScanLicenseBean(data);
                model.notifyData("reqAutoScanLicense");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Refreshes the saved user state from the server instead of from the login response.
     */
    public void reqUserDetail() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/user/getUserInfo", paramsMap, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean data) {
                // A null body returns before any preference is written, so no "reqUserDetail"
                // notification is sent.
                if (data == null) {
                    return;
                }
                // Overwrites the same four status keys that login writes, read here from typed
                // getters, and also stores userId, which login does not save.
                PreferencesUtil.putInt(activity, "user_type", data.getUserType());
                PreferencesUtil.putLong(activity, "userId", data.getUserId());
                PreferencesUtil.putInt(activity, "bindPhoneFlg", data.getBindPhoneFlg());
                PreferencesUtil.putInt(activity, "companyInfoStatus", data.getCompanyInfoStatus());
                PreferencesUtil.putInt(activity, "realNameFlg", data.getRealNameFlg());
                model.notifyData("reqUserDetail");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Forwards the caller's map unchanged; only the success notification carries information,
     * since the response string is discarded.
     */
    public void userAuth(Map<String, Object> stringObjectMap) {
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/payInfoRegister", stringObjectMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("userAuth");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * The activity parameter hides the inherited field, so the upload runs against the activity
     * passed in.
     */
    public void uploadImage(BaseLangActivity activity, File file, String destFileName, boolean needCompress, String noCompressExt) {
        // Clearing the URL first means a reader cannot mistake an earlier upload's URL for this
        // one while the new upload is pending.
        model.setUpImgUrl(null);
        // The image callback exposes only success, so a failed upload leaves the URL null and
        // sends no notification.
        CGHttpUtil.upImage(activity, file, destFileName, needCompress, noCompressExt, new LangImageUpInterface() {
            @Override
            public void success(String data) {
                model.setUpImgUrl(data);
                model.notifyData("uploadImage");
            }
        });
    }

    /**
     * sellerFlg is sent to the server under the key "type".
     */
    public void reqSendSms(String phoneNumber, int sellerFlg) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNumber);
        paramsMap.put("type", sellerFlg);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sms/send", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqSendSms");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * The response is stored even when null, so an observer must check the model's UserBean
     * itself.
     */
    public void reqFindUserByPhone(String phoneNumber) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phoneNumber", phoneNumber);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/getSimpleUserInfo", paramsMap, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean data) {
                model.setUserBean(data);
                model.notifyData("reqFindUserByPhone");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Differs from reqFindUserByPhone only in sending sellerFlg as userType and using the New
     * path.
     */
    public void reqFindUserByPhoneNew(String phoneNumber, int sellerFlg) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("userType", sellerFlg);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/getSimpleUserInfoNew", paramsMap, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean data) {
                model.setUserBean(data);
                model.notifyData("reqFindUserByPhoneNew");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * First password-reset step: checks the SMS code against the mobile number, with type fixed at
     * 1; success carries no data, only the notification.
     */
    public void reqFindPwdOne(String phoneNumber, String checkCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNumber);
        paramsMap.put("smsCode", checkCode);
        paramsMap.put("type", 1);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sms/check", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqFindPwdOne");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Second password-reset step: sends the phone number with both password fields as given,
     * without comparing them here.
     */
    public void reqFindPwdTwo(String phoneNumber, String confirmPwd, String newPwd) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("confirmPwd", confirmPwd);
        paramsMap.put("newPwd", newPwd);

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/forgetPwd", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqFindPwdTwo");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Posts the caller's map unchanged and reports only success through "reqSaveJpushId".
     */
    public void reqSaveJpushId(Map<String, Object> paramsMap) {
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/jpush/registration", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqSaveJpushId");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
}
