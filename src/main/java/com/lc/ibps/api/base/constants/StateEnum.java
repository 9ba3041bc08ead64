/*
 * Names response states by numeric code; SUCCESS holds 200.
 */
package com.lc.ibps.api.base.constants;

public enum StateEnum {
	SUCCESS(200);

	private final int code;

	StateEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
