/*
 * Has no members; it only implements the MainPageContract.Model interface.
 */
package com.zalmetro.exj.activity.model;

import com.zalmetro.exj.activity.contract.MainPageContract;

public class MainPageModel implements MainPageContract.Model {
}
