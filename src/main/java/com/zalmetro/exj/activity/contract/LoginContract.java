/*
 * Login roles: the presenter checks login state, the view opens the main page or login.
 */
package com.zalmetro.exj.activity.contract;

public interface LoginContract {
    interface Presenter {
        void checkUserLogined();
    }

    interface View {
        void startMainPageActivity();
        void startLoginNewActivity();
    }

    interface Model {

    }


}
