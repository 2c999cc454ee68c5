package com.ralvebex.aifangjin.bean;

/**
 * Carries one flag telling whether a bonus action succeeded; the constructor sets it and the
 * accessors read or change it.
 */
public class BonusEven {
	public boolean bonusSuccess;

	public BonusEven(boolean bonusSuccess) {
		this.bonusSuccess = bonusSuccess;
	}

	public boolean isBonusSuccess() {
		return bonusSuccess;
	}

	public void setBonusSuccess(boolean bonusSuccess) {
		this.bonusSuccess = bonusSuccess;
	}
}
