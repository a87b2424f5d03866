/*
 * Maps three notification states to integer codes 0, 1 and 2, where 0 marks an undefined default,
 * and getCode returns the stored code.
 */
package com.zalmetro.exj.enums;

public enum CanNotificationEnum {
    /**
     * 默认值-未定义
     */
    DEFAULT(0),
    /**
     * 可通知
     */
    CAN_NOTIFICATION(1),
    /**
     * 不可通知
     */
    CANT_NOTIFICATION(2);

    CanNotificationEnum(Integer code) {
        this._code = code;
    }

    public Integer getCode() {
        return _code;
    }

    private final Integer _code;

}
