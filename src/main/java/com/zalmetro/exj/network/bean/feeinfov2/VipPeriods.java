package com.zalmetro.exj.network.bean.feeinfov2;

public class VipPeriods {
}
