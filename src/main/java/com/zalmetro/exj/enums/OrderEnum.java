/*
 * Assigns each order type an integer code from 1 to 4, read back through getCode.
 */
package com.zalmetro.exj.enums;

public enum OrderEnum {
    buy(1), exchange(2), lease(3), vip(4);

    OrderEnum(Integer code) {
        this._code = code;
    }

    public Integer getCode() {
        return _code;
    }

    private final Integer _code;

}
