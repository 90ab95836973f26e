/*
 * Holds the odds strings for one entry, plus three lists of further OddsBean entries, and flattens
 * all of them into a Parcel. writeToParcel writes requestCode, then 52 string fields in a fixed
 * order, then the lists bs, bp and bf, and a creator reading it back has to take them in exactly
 * that sequence. Because the lists hold OddsBean objects, writing one bean can recurse into the
 * same writeToParcel for each nested entry. The getters and setters store and return references as
 * they are, with no copying or checks.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.analyse.mode.BaseBean;

import java.util.List;

public class OddsBean extends BaseBean {

    /**
     * Declared as a Creator of BaseBean rather than of OddsBean, so code that calls it directly
     * gets a BaseBean back and must cast it.
     */
    public static final Parcelable.Creator<BaseBean> CREATOR = new OddsBeanCreator();

    /**
     * Kept as strings rather than numbers; nothing in this class parses or validates them.
     */
    String p;
    String s;
    String xodds;
    String xud;
    String dud;
    String lotNo;
    String dodds;

    /**
     * Most fields ending in Quota are written as one block right after pfud, in an order that
     * differs from this declaration order; yQuota and nQuota are instead written near the end,
     * after nud.
     */
    String homeQuota;
    String awayQuota;
    String dQuota;
    String fQuota;
    String xQuota;
    String sQuota;
    String pQuota;
    String rfQuota;
    String rsQuota;
    String rpQuota;
    String sfQuota;
    String spQuota;
    String pfQuota;
    String yQuota;
    String nQuota;
    /**
     * Each value field here that has a companion ending in ud, such as pf and pfud, is written
     * immediately before that companion.
     */
    String odds;
    String ud;
    String handicap;
    String score;
    String pf;
    String pfud;
    String rf;
    String rfud;
    String rs;
    String rsud;
    String rp;
    String rpud;
    String sf;
    String sfud;
    String sp;
    String spud;
    String f;
    String fud;
    String pud;
    String sud;
    String quota;
    String d;
    String y;
    String yud;
    String n;
    String nud;

    String homeOdds; //赔率
    String awayOdds; //赔率
    /**
     * hud and aud are written right after homeOdds and awayOdds, near the start of the parcel.
     */
    String hud;
    String aud;

    /**
     * Nested entries of this same type; writeToParcel writes them in the order bs, bp, bf, which
     * is not their declaration order, and writeList records a null list as a length of -1.
     */
    List<OddsBean> bp;
    List<OddsBean> bf;
    List<OddsBean> bs;

    /**
     * Returns the stored list itself, so changes made through it appear in this bean and in its
     * next parcel write.
     */
    public List<OddsBean> getBs() {
        return bs;
    }

    public void setBs(List<OddsBean> bs) {
        this.bs = bs;
    }

    public List<OddsBean> getBp() {
        return bp;
    }

    public void setBp(List<OddsBean> bp) {
        this.bp = bp;
    }

    public List<OddsBean> getBf() {
        return bf;
    }

    public void setBf(List<OddsBean> bf) {
        this.bf = bf;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getUd() {
        return ud;
    }

    public void setUd(String ud) {
        this.ud = ud;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getYud() {
        return yud;
    }

    public void setYud(String yud) {
        this.yud = yud;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getNud() {
        return nud;
    }

    public void setNud(String nud) {
        this.nud = nud;
    }

    /**
     * The accessors keep the field's spelling, so getyQuota and setnQuota have a lowercase letter
     * after get and set.
     */
    public String getyQuota() {
        return yQuota;
    }

    public void setyQuota(String yQuota) {
        this.yQuota = yQuota;
    }

    public String getnQuota() {
        return nQuota;
    }

    public void setnQuota(String nQuota) {
        this.nQuota = nQuota;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getDodds() {
        return dodds;
    }

    public void setDodds(String dodds) {
        this.dodds = dodds;
    }

    public String getDud() {
        return dud;
    }

    public void setDud(String dud) {
        this.dud = dud;
    }

    public String getXodds() {
        return xodds;
    }

    public void setXodds(String xodds) {
        this.xodds = xodds;
    }

    public String getXud() {
        return xud;
    }

    public void setXud(String xud) {
        this.xud = xud;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getSud() {
        return sud;
    }

    public void setSud(String sud) {
        this.sud = sud;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getPud() {
        return pud;
    }

    public void setPud(String pud) {
        this.pud = pud;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getFud() {
        return fud;
    }

    public void setFud(String fud) {
        this.fud = fud;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getRsud() {
        return rsud;
    }

    public void setRsud(String rsud) {
        this.rsud = rsud;
    }

    public String getRp() {
        return rp;
    }

    public void setRp(String rp) {
        this.rp = rp;
    }

    public String getRpud() {
        return rpud;
    }

    public void setRpud(String rpud) {
        this.rpud = rpud;
    }

    public String getRf() {
        return rf;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public String getRfud() {
        return rfud;
    }

    public void setRfud(String rfud) {
        this.rfud = rfud;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getSpud() {
        return spud;
    }

    public void setSpud(String spud) {
        this.spud = spud;
    }

    public String getSf() {
        return sf;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }

    public String getSfud() {
        return sfud;
    }

    public void setSfud(String sfud) {
        this.sfud = sfud;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getPfud() {
        return pfud;
    }

    public void setPfud(String pfud) {
        this.pfud = pfud;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getHomeOdds() {
        return homeOdds;
    }

    public void setHomeOdds(String homeOdds) {
        this.homeOdds = homeOdds;
    }

    public String getAwayOdds() {
        return awayOdds;
    }

    public void setAwayOdds(String awayOdds) {
        this.awayOdds = awayOdds;
    }

    public String getHud() {
        return hud;
    }

    public void setHud(String hud) {
        this.hud = hud;
    }

    public String getAud() {
        return aud;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public String getHomeQuota() {
        return homeQuota;
    }

    public void setHomeQuota(String homeQuota) {
        this.homeQuota = homeQuota;
    }

    public String getAwayQuota() {
        return awayQuota;
    }

    public void setAwayQuota(String awayQuota) {
        this.awayQuota = awayQuota;
    }

    public String getdQuota() {
        return dQuota;
    }

    public void setdQuota(String dQuota) {
        this.dQuota = dQuota;
    }

    public String getxQuota() {
        return xQuota;
    }

    public void setxQuota(String xQuota) {
        this.xQuota = xQuota;
    }

    public String getsQuota() {
        return sQuota;
    }

    public void setsQuota(String sQuota) {
        this.sQuota = sQuota;
    }

    public String getpQuota() {
        return pQuota;
    }

    public void setpQuota(String pQuota) {
        this.pQuota = pQuota;
    }

    public String getfQuota() {
        return fQuota;
    }

    public void setfQuota(String fQuota) {
        this.fQuota = fQuota;
    }

    public String getRsQuota() {
        return rsQuota;
    }

    public void setRsQuota(String rsQuota) {
        this.rsQuota = rsQuota;
    }

    public String getRpQuota() {
        return rpQuota;
    }

    public void setRpQuota(String rpQuota) {
        this.rpQuota = rpQuota;
    }

    public String getRfQuota() {
        return rfQuota;
    }

    public void setRfQuota(String rfQuota) {
        this.rfQuota = rfQuota;
    }

    public String getSpQuota() {
        return spQuota;
    }

    public void setSpQuota(String spQuota) {
        this.spQuota = spQuota;
    }

    public String getSfQuota() {
        return sfQuota;
    }

    public void setSfQuota(String sfQuota) {
        this.sfQuota = sfQuota;
    }

    public String getPfQuota() {
        return pfQuota;
    }

    public void setPfQuota(String pfQuota) {
        this.pfQuota = pfQuota;
    }

    /**
     * Returning 0 declares that the parceled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // requestCode, inherited from the base class, goes first, as in the other beans'
        // writeToParcel methods.
        dest.writeString(requestCode);
        // lotNo is written second even though it is declared after p, s, xodds, xud and dud.
        dest.writeString(lotNo);
        dest.writeString(handicap);
        dest.writeString(homeOdds);
        dest.writeString(awayOdds);
        dest.writeString(hud);
        dest.writeString(aud);
        dest.writeString(dodds);
        dest.writeString(dud);
        dest.writeString(xodds);
        dest.writeString(xud);
        dest.writeString(s);
        dest.writeString(sud);
        // This shows the pairing rule: p comes before pud, so a reader that expected pud first
        // would swap the two values.
        dest.writeString(p);
        dest.writeString(pud);
        dest.writeString(f);
        dest.writeString(fud);
        dest.writeString(rs);
        dest.writeString(rsud);
        dest.writeString(rp);
        dest.writeString(rpud);
        dest.writeString(rf);
        dest.writeString(rfud);
        dest.writeString(sp);
        dest.writeString(spud);
        dest.writeString(sf);
        dest.writeString(sfud);
        dest.writeString(pf);
        dest.writeString(pfud);
        // homeQuota and awayQuota lead the Quota block, directly after the pfud value.
        dest.writeString(homeQuota);
        dest.writeString(awayQuota);
        dest.writeString(dQuota);
        dest.writeString(xQuota);
        dest.writeString(sQuota);
        dest.writeString(pQuota);
        dest.writeString(fQuota);
        dest.writeString(rsQuota);
        dest.writeString(rpQuota);
        dest.writeString(rfQuota);
        dest.writeString(spQuota);
        dest.writeString(sfQuota);
        dest.writeString(pfQuota);
        // odds and ud come after the Quota block, followed by score, quota, d, and the y and n
        // pairs.
        dest.writeString(odds);
        dest.writeString(ud);
        dest.writeString(score);
        dest.writeString(quota);
        dest.writeString(d);
        dest.writeString(y);
        dest.writeString(yud);
        dest.writeString(n);
        dest.writeString(nud);
        // yQuota and nQuota close the string section; the reader must have consumed exactly 52
        // strings after requestCode before it reaches the lists.
        dest.writeString(yQuota);
        dest.writeString(nQuota);
        // Each list is written as its size followed by each element through writeValue, so a
        // nested OddsBean is written by this same method, and a deeply nested tree of entries is
        // written recursively.
        dest.writeList(bs);
        dest.writeList(bp);
        // bf is the last value written, so anything added to the bean must go after it here and
        // after its read in the creator.
        dest.writeList(bf);
    }
}
