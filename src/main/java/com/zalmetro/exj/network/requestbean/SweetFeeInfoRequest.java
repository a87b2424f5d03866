package com.zalmetro.exj.network.requestbean;

public class SweetFeeInfoRequest {
}
