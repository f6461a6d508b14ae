// Stand-in for the SMS-code SDK's (cn.jpush.sms) code-check callback.
package cn.jpush.sms.listener;

public interface SmscheckListener {
    void checkCodeSuccess(String code);

    void checkCodeFail(int errCode, String errMsg);
}
