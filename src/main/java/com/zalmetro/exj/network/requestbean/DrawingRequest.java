package com.zalmetro.exj.network.requestbean;

public class DrawingRequest {
}
