package com.zalmetro.exj.network.requestbean.feeinfov2;

public class FeeInfoV2Request {
}
