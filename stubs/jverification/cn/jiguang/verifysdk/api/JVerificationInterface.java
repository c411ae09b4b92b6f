// Stand-in for JVerification: one-tap sign-in is not offered, so there is no login page to dismiss.
package cn.jiguang.verifysdk.api;

public final class JVerificationInterface {

    private JVerificationInterface() {
    }

    public static void dismissLoginAuthActivity() {
    }
}
