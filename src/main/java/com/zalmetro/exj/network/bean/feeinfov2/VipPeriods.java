/*
 * One installment option of a VIP item: the number of periods and the total points returned over
 * them.
 */
package com.zalmetro.exj.network.bean.feeinfov2;

/**
 * VIP商品的返还期数及该期数下的总返还积分
 */
public class VipPeriods {
    private int periods;
    private String vipValue;

    public int getPeriods() {
        return periods;
    }

    @Override
    public String toString() {
        // For periods 3 and vipValue "120" this returns "3期  返还积分120".
        return periods + "期  返还积分" + vipValue;
    }
}
