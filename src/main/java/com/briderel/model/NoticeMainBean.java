/*
 * Aggregates the latest notice for many lotteries into one object, with one NoticeLotteryBean
 * field per lottery key and a getter and setter for each. writeToParcel writes every field as a
 * nested Parcelable. A lottery whose setter was never called stays null, and its getter returns
 * null. The parcel layout follows the order of the calls in writeToParcel, not the order in which
 * the fields are declared.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeMainBean implements Parcelable {

    /**
     * Each key has its own field. Setting one key never affects another. Getters hand back the
     * stored reference itself, so changes made to a returned bean show up through this object.
     */
    private NoticeLotteryBean jc11x5;
    private NoticeLotteryBean xy11x5;

    private NoticeLotteryBean gd11x5;
    private NoticeLotteryBean pls;
    private NoticeLotteryBean plw;
    private NoticeLotteryBean f3d;
    private NoticeLotteryBean sh11x5;
    private NoticeLotteryBean xj11x5;
    private NoticeLotteryBean cqkl10;
    private NoticeLotteryBean sfc;
    private NoticeLotteryBean rjc;
    private NoticeLotteryBean jqc;
    private NoticeLotteryBean bqc;
    private NoticeLotteryBean cqssc;
    private NoticeLotteryBean jczq;
    private NoticeLotteryBean klpk;
    private NoticeLotteryBean ssq;
    private NoticeLotteryBean sd11x5;
    private NoticeLotteryBean jx11x5;
    /**
     * These accessors only pass the reference through. Passing null to a setter stores null, and
     * writeToParcel later records that as a null entry.
     */
    public NoticeLotteryBean getJc11x5() {
		return jc11x5;
	}

	public NoticeLotteryBean getXy11x5() {
		return xy11x5;
	}

	public void setJc11x5(NoticeLotteryBean jc11x5) {
		this.jc11x5 = jc11x5;
	}

	public void setXy11x5(NoticeLotteryBean xy11x5) {
		this.xy11x5 = xy11x5;
	}

	public NoticeLotteryBean getGd11x5() {
        return gd11x5;
    }

    public void setGd11x5(NoticeLotteryBean gd11x5) {
        this.gd11x5 = gd11x5;
    }

    /**
     * A second block of lottery fields is declared partway through the class. It follows the same
     * rules as the first block, and every field in it is also written by writeToParcel.
     */
    private NoticeLotteryBean jsk3;
    private NoticeLotteryBean ahk3;

    private NoticeLotteryBean dlt;
    private NoticeLotteryBean qlc;
    private NoticeLotteryBean qxc;
    private NoticeLotteryBean hyk3;
    private NoticeLotteryBean hlk3;
    private NoticeLotteryBean kl10;
    private NoticeLotteryBean xyk3;
    private NoticeLotteryBean xssc;
    private NoticeLotteryBean kxssc;
    private NoticeLotteryBean hlkl10;


    private NoticeLotteryBean jckl10;


    /**
     * hlkl10 and jckl10 are the last two entries written by writeToParcel, so their accessors sit
     * apart from the tab-indented pairs but act identically.
     */
    public void setHlkl10(NoticeLotteryBean hlkl10) {
        this.hlkl10 = hlkl10;
    }

    public void setJckl10(NoticeLotteryBean jckl10) {
        this.jckl10 = jckl10;
    }

    public NoticeLotteryBean getHlkl10(){
        return hlkl10;
    }
    public NoticeLotteryBean getJckl10(){
        return jckl10;
    }

    public NoticeLotteryBean getPls() {
        return pls;
    }

    public void setPls(NoticeLotteryBean pls) {
        this.pls = pls;
    }

    public NoticeLotteryBean getPlw() {
        return plw;
    }

    public void setPlw(NoticeLotteryBean plw) {
        this.plw = plw;
    }

    public NoticeLotteryBean getF3d() {
        return f3d;
    }

    public void setF3d(NoticeLotteryBean f3d) {
        this.f3d = f3d;
    }

    public NoticeLotteryBean getSh11x5() {
        return sh11x5;
    }

    public void setSh11x5(NoticeLotteryBean sh11x5) {
        this.sh11x5 = sh11x5;
    }

    public NoticeLotteryBean getXj11x5() {
        return xj11x5;
    }

    public void setXj11x5(NoticeLotteryBean xj11x5) {
        this.xj11x5 = xj11x5;
    }

    public NoticeLotteryBean getCqkl10() {
        return cqkl10;
    }

    public void setCqkl10(NoticeLotteryBean cqkl10) {
        this.cqkl10 = cqkl10;
    }

    public NoticeLotteryBean getSfc() {
        return sfc;
    }

    public void setSfc(NoticeLotteryBean sfc) {
        this.sfc = sfc;
    }

    public NoticeLotteryBean getRjc() {
        return rjc;
    }

    public void setRjc(NoticeLotteryBean rjc) {
        this.rjc = rjc;
    }

    public NoticeLotteryBean getJqc() {
        return jqc;
    }

    public void setJqc(NoticeLotteryBean jqc) {
        this.jqc = jqc;
    }

    public NoticeLotteryBean getBqc() {
        return bqc;
    }

    public void setBqc(NoticeLotteryBean bqc) {
        this.bqc = bqc;
    }

	public NoticeLotteryBean getCqssc() {
		return cqssc;
	}

	public void setCqssc(NoticeLotteryBean cqssc) {
		this.cqssc = cqssc;
	}

	public NoticeLotteryBean getJczq() {
		return jczq;
	}

	public void setJczq(NoticeLotteryBean jczq) {
		this.jczq = jczq;
	}

	public NoticeLotteryBean getKlpk() {
		return klpk;
	}

	public void setKlpk(NoticeLotteryBean klpk) {
		this.klpk = klpk;
	}

	public NoticeLotteryBean getSsq() {
		return ssq;
	}

	public void setSsq(NoticeLotteryBean ssq) {
		this.ssq = ssq;
	}

	public NoticeLotteryBean getSd11x5() {
		return sd11x5;
	}

	public void setSd11x5(NoticeLotteryBean sd11x5) {
		this.sd11x5 = sd11x5;
	}

	public NoticeLotteryBean getJx11x5() {
		return jx11x5;
	}

	public void setJx11x5(NoticeLotteryBean jx11x5) {
		this.jx11x5 = jx11x5;
	}

	public NoticeLotteryBean getJsk3() {
		return jsk3;
	}

	public void setJsk3(NoticeLotteryBean jsk3) {
		this.jsk3 = jsk3;
	}

	public NoticeLotteryBean getAhk3() {
		return ahk3;
	}

	public void setAhk3(NoticeLotteryBean ahk3) {
		this.ahk3 = ahk3;
	}

	public NoticeLotteryBean getDlt() {
		return dlt;
	}

	public void setDlt(NoticeLotteryBean dlt) {
		this.dlt = dlt;
	}

	public NoticeLotteryBean getQlc() {
		return qlc;
	}

	public void setQlc(NoticeLotteryBean qlc) {
		this.qlc = qlc;
	}

	public NoticeLotteryBean getQxc() {
		return qxc;
	}

	public void setQxc(NoticeLotteryBean qxc) {
		this.qxc = qxc;
	}


    /**
     * hyk3, hlk3, kl10, xyk3, xssc and kxssc are grouped with getters before setters. Each method
     * still reads or writes exactly one field.
     */
    public NoticeLotteryBean getHyk3() {
        return hyk3;
    }

    public NoticeLotteryBean getHlk3() {
        return hlk3;
    }

    public void setHyk3(NoticeLotteryBean hyk3) {
        this.hyk3 = hyk3;
    }

    public void setHlk3(NoticeLotteryBean hlk3) {
        this.hlk3 = hlk3;
    }

    public void setKl10(NoticeLotteryBean kl10) {
        this.kl10 = kl10;
    }

    public NoticeLotteryBean getKl10() {
        return kl10;
    }

    public NoticeLotteryBean getXyk3() {
        return xyk3;
    }

    public NoticeLotteryBean getXssc() {
        return xssc;
    }

    public NoticeLotteryBean getKxssc() {
        return kxssc;
    }

    public void setXyk3(NoticeLotteryBean xyk3) {
        this.xyk3 = xyk3;
    }

    public void setXssc(NoticeLotteryBean xssc) {
        this.xssc = xssc;
    }

    public void setKxssc(NoticeLotteryBean kxssc) {
        this.kxssc = kxssc;
    }

    @Override
	public int describeContents() {
		// Returns 0 from the direct fields alone. The nested beans' own describeContents results
		// are not combined into this value.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes all 32 lottery fields in this fixed sequence, starting with ssq. writeParcelable
		// records each bean's class name and then its contents, or a null marker when the field is
		// unset. So a reader must call readParcelable in the same sequence, with a class loader
		// that can find NoticeLotteryBean. The incoming flags are not forwarded; each nested bean
		// gets 0. Example: with only ssq and dlt set, the parcel still holds 32 entries, with ssq
		// data at position 1, dlt data at position 12 and null markers in the other 30.
		dest.writeParcelable(ssq, 0);
		dest.writeParcelable(sd11x5, 0);
		dest.writeParcelable(jx11x5, 0);
		dest.writeParcelable(sh11x5, 0);
		dest.writeParcelable(xj11x5, 0);
		dest.writeParcelable(gd11x5, 0);
		dest.writeParcelable(xy11x5, 0);
		dest.writeParcelable(jc11x5, 0);
		dest.writeParcelable(jsk3, 0);
		dest.writeParcelable(ahk3, 0);
		dest.writeParcelable(f3d, 0);
		dest.writeParcelable(dlt, 0);
		dest.writeParcelable(pls, 0);
		dest.writeParcelable(plw, 0);
		dest.writeParcelable(qlc, 0);
		dest.writeParcelable(qxc, 0);
		dest.writeParcelable(klpk, 0);
		dest.writeParcelable(jczq, 0);
		dest.writeParcelable(cqssc, 0);
		dest.writeParcelable(cqkl10, 0);
		dest.writeParcelable(sfc, 0);
		dest.writeParcelable(rjc, 0);
		dest.writeParcelable(jqc, 0);
		dest.writeParcelable(bqc, 0);
		// Entries from hyk3 onward come after bqc. Moving or removing any line here shifts the
		// position of every later entry that a reader expects.
		dest.writeParcelable(hyk3, 0);
		dest.writeParcelable(hlk3, 0);
        dest.writeParcelable(kl10, 0);
        dest.writeParcelable(xyk3, 0);
        dest.writeParcelable(xssc, 0);
        dest.writeParcelable(kxssc, 0);
        dest.writeParcelable(hlkl10, 0);
        dest.writeParcelable(jckl10, 0);
	}
	
}
