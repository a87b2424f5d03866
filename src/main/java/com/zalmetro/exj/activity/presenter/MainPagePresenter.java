/*
 * Has no members; it only implements the MainPageContract.Presenter interface.
 */
package com.zalmetro.exj.activity.presenter;

import com.zalmetro.exj.activity.contract.MainPageContract;

public class MainPagePresenter implements MainPageContract.Presenter {
}
