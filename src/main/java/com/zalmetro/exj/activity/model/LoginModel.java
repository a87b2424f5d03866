/*
 * Has no members; it only implements LoginContract.Model, so the login presenter can create it.
 */
package com.zalmetro.exj.activity.model;

import com.zalmetro.exj.activity.contract.LoginContract;

public class LoginModel implements LoginContract.Model {
}
