package com.zalmetro.exj;

import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.AbSharedUtil;
import com.zalmetro.exj.utils.PublicMethodUtil;

/** Logs a user in through the app's own login call, for the tests of screens behind a login. */
final class Session {

    private Session() {
    }

    static UserInfoBean logIn(String phone, String password) {
        // blockingFirst waits on this thread for the login answer, so the caller can use the user
        // at once.
        UserInfoBean user = RetroFactory.getInstance().loginPwd(phone, password).blockingFirst().getData();
        // Stored under "token", the key SignInTest.assertLoggedIn compares with the user's own
        // token.
        AbSharedUtil.putString("token", user.getToken());
        PublicMethodUtil.saveUserInfo(user);
        return user;
    }

    /** The logged-in user as the server now has them. */
    static UserInfoBean serverUser() {
        return RetroFactory.getInstance().getUserInfo(true).blockingFirst().getData();
    }
}
