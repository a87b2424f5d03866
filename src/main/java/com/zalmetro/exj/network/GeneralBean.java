/*
 * Empty base class for response beans; StoreAddressBean extends it.
 */
package com.zalmetro.exj.network;

public class GeneralBean {
}
