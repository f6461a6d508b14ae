// Stand-in for the SMS-code SDK's (cn.jpush.sms) code-request callback.
package cn.jpush.sms.listener;

public interface SmscodeListener {
    void getCodeSuccess(String uuid);

    void getCodeFail(int errCode, String errMsg);
}
