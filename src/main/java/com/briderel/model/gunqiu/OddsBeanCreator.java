/*
 * Rebuilds an OddsBean from a Parcel. The untyped createFromParcel and newArray that
 * Parcelable.Creator requires delegate to readBean and newBeanArray, which return the concrete
 * types. readBean reads a long run of strings and then three lists, all in one fixed sequence.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;

final class OddsBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    /**
     * Every field is read by position, so adding, removing or reordering a line here shifts every
     * later value unless the writing side changes the same way. A mismatch can place strings in
     * the wrong fields or break the list reads at the end.
     */
    public OddsBean readBean(Parcel source) {
        OddsBean data = new OddsBean();
        data.requestCode = source.readString();
        data.lotNo = source.readString();
        data.handicap = source.readString();
        data.homeOdds = source.readString();
        data.awayOdds = source.readString();
        data.hud = source.readString();
        data.aud = source.readString();
        data.dodds = source.readString();
        data.dud = source.readString();
        data.xodds = source.readString();
        data.xud = source.readString();
        data.s = source.readString();
        data.sud = source.readString();
        data.p = source.readString();
        data.pud = source.readString();
        data.f = source.readString();
        data.fud = source.readString();
        data.rs = source.readString();
        data.rsud = source.readString();
        data.rp = source.readString();
        data.rpud = source.readString();
        data.rf = source.readString();
        data.rfud = source.readString();
        data.sp = source.readString();
        data.spud = source.readString();
        data.sf = source.readString();
        data.sfud = source.readString();
        data.pf = source.readString();
        data.pfud = source.readString();

        data.homeQuota = source.readString();
        data.awayQuota = source.readString();
        data.dQuota = source.readString();
        data.xQuota = source.readString();
        data.sQuota = source.readString();

        data.pQuota = source.readString();
        data.fQuota = source.readString();
        data.rsQuota = source.readString();
        data.rpQuota = source.readString();
        data.rfQuota = source.readString();

        data.spQuota = source.readString();
        data.sfQuota = source.readString();
        data.pfQuota = source.readString();
        data.odds = source.readString();
        data.ud = source.readString();

        data.score = source.readString();
        data.quota = source.readString();
        data.d = source.readString();
        data.y = source.readString();
        data.yud = source.readString();

        data.n = source.readString();
        data.nud = source.readString();
        data.yQuota = source.readString();
        data.nQuota = source.readString();

        // The three lists come after all string fields. Their elements are resolved with
        // OddsBean's class loader, so any element type stored in them must be loadable from it.
        // readArrayList returns null when a null list was written.
        data.bs = source.readArrayList(OddsBean.class.getClassLoader());
        data.bp = source.readArrayList(OddsBean.class.getClassLoader());
        data.bf = source.readArrayList(OddsBean.class.getClassLoader());
        return data;
    }

    public OddsBean[] newBeanArray(int size) {
        return new OddsBean[size];
    }
}
