package com.ralvebex.aifangjin.bean;

/**
 * Carries one flag telling whether a rental action succeeded; the constructor sets it and the
 * setter can change it.
 */
public class RentalEven {
	public boolean rentalSuccess;

	public RentalEven(boolean rentalSuccess) {
		this.rentalSuccess = rentalSuccess;
	}

	public boolean isRentalSuccess() {
		return rentalSuccess;
	}

	public void setRentalSuccess(boolean rentalSuccess) {
		this.rentalSuccess = rentalSuccess;
	}
}
