/*
 * Holds one row of odds values as 18 String fields with plain getters and setters and no other
 * logic.
 */
package com.briderel.model;

public class LqOddsDetailItemBean extends BaseBean{
	/**
	 * Values are kept as the Strings they were set with; anything numeric has to be parsed by the
	 * caller.
	 */
	private String ao;
	/**
	 * Six fields end in Flag or flag and share the rest of their name with another field, such as
	 * aoFlag with ao or hoflag with ho. Nothing in the class links a pair, so each is set on its
	 * own.
	 */
	private String aoFlag;
	private String ho;
	/**
	 * The suffix is lowercase here and for ooflag and uoflag but capitalised for aoFlag, rfaoFlag
	 * and rfhoFlag. Each accessor copies its field's casing, as with getHoflag beside getAoFlag.
	 */
	private String hoflag;
	private String name;
	private String oo;
	private String ooflag;
	private String rfao;
	private String rfaoFlag;
	private String rfho;
	private String rfhoFlag;
	/**
	 * rfhs, rfts, ts, zf and zfts have no matching flag field.
	 */
	private String rfhs;
	private String rfts;
	private String ts;
	private String uo;
	private String uoflag;
	private String zf;
	private String zfts;

	public String getAo() {
		return ao;
	}

	public void setAo(String ao) {
		this.ao = ao;
	}

	public String getAoFlag() {
		return aoFlag;
	}

	public void setAoFlag(String aoFlag) {
		this.aoFlag = aoFlag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHoflag() {
		return hoflag;
	}

	public void setHoflag(String hoflag) {
		this.hoflag = hoflag;
	}

	public String getHo() {
		return ho;
	}

	public void setHo(String ho) {
		this.ho = ho;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getRfao() {
		return rfao;
	}

	public void setRfao(String rfao) {
		this.rfao = rfao;
	}

	public String getRfaoFlag() {
		return rfaoFlag;
	}

	public void setRfaoFlag(String rfaoFlag) {
		this.rfaoFlag = rfaoFlag;
	}

	public String getRfhs() {
		return rfhs;
	}

	public void setRfhs(String rfhs) {
		this.rfhs = rfhs;
	}

	public String getRfho() {
		return rfho;
	}

	public void setRfho(String rfho) {
		this.rfho = rfho;
	}

	public String getRfhoFlag() {
		return rfhoFlag;
	}

	public void setRfhoFlag(String rfhoFlag) {
		this.rfhoFlag = rfhoFlag;
	}

	public String getRfts() {
		return rfts;
	}

	public void setRfts(String rfts) {
		this.rfts = rfts;
	}

	public String getOo() {
		return oo;
	}

	public void setOo(String oo) {
		this.oo = oo;
	}

	public String getUo() {
		return uo;
	}

	public void setUo(String uo) {
		this.uo = uo;
	}

	public String getOoflag() {
		return ooflag;
	}

	public void setOoflag(String ooflag) {
		this.ooflag = ooflag;
	}

	public String getUoflag() {
		return uoflag;
	}

	public void setUoflag(String uoflag) {
		this.uoflag = uoflag;
	}

	public String getZf() {
		return zf;
	}

	public void setZf(String zf) {
		this.zf = zf;
	}

	public String getZfts() {
		return zfts;
	}

	public void setZfts(String zfts) {
		this.zfts = zfts;
	}
}
