/*
 * Main-page presenter, view and model roles, all still without methods.
 */
package com.zalmetro.exj.activity.contract;

public interface MainPageContract {
    interface Presenter {

    }

    interface View {

    }

    interface Model {

    }
}
