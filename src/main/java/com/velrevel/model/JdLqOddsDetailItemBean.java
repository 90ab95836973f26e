/*
 * Holds one row of odds values, all kept as strings exactly as received, so a caller must parse
 * them before any numeric comparison. Compared as text, "10.5" sorts before "9.5". Most values sit
 * beside a flag field holding a short string code, while rfhs, ts, rfts, zf and zfts have no flag.
 * The accessors only store and return the fields.
 */
package com.velrevel.model;

/**
 * 欧洲赔率明细
 * 
 * JdLqOddsDetailItemBean
 */
public class JdLqOddsDetailItemBean extends JdBaseBean {
	private String ao;// "2.37",
	private String aoFlag;// "0",
	private String name;// "皇马",
	/**
	 * The flag fields use two spellings, hoflag, ooflag and uoflag against aoFlag, rfaoFlag and
	 * rfhoFlag, and the accessor names follow each one (getHoflag but getAoFlag). Anything that
	 * matches fields or accessors by name must use the exact casing.
	 */
	private String hoflag;// "2",
	private String ho;// "1.24",
	private String ts;// "185.5",
	private String rfao;// "1.93",
	private String rfaoFlag;// "0",
	/**
	 * The sample values show rfhs as a colon-separated pair such as "0.50:1", and rfts and zfts as
	 * a word followed by a number. These fields cannot be parsed as a single number without
	 * splitting them first.
	 */
	private String rfhs;// "0.50:1",
	private String rfho;// "1.76",
	private String rfhoFlag;// "1",
	private String rfts;// "下盘 196.5",
	private String oo;// "2.00",
	private String uo;// "1.82",
	private String ooflag;// "2",
	private String uoflag;// "0",
	private String zf;// "皇马+28",
	private String zfts;// "下盘 52.5"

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
