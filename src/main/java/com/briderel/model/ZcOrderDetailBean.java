/*
 * Holds one line of an order's detail as strings: the bet content, the two teams, the team id, the
 * per-part bet contents, and the banker and win flags. It implements Parcelable itself and writes
 * its ten fields in a fixed order. ZcOrderDetailBeanCreator rebuilds it by reading them back in
 * that order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZcOrderDetailBean implements Parcelable {

    String betContent;// 投注内容
    
    String homeTeam;// 主队
    
    String guestTeam;// 客队
    
    String teamId;// 场次盘口
    
    String betContentAll;// 全场
    
    String betContentGuest;// 客队
    
    String betContentHalf;// 半场
    
    String betContentHome;// 主队
    
    String isDanMa;// 是否胆码
    
    String isWin;// 1:中，非1:未中
    
    

    public String getIsWin() {
		return isWin;
	}

	public void setIsWin(String isWin) {
		this.isWin = isWin;
	}

	public String getBetContentAll() {
		return betContentAll;
	}

	public void setBetContentAll(String betContentAll) {
		this.betContentAll = betContentAll;
	}

	public String getBetContentGuest() {
		return betContentGuest;
	}

	public void setBetContentGuest(String betContentGuest) {
		this.betContentGuest = betContentGuest;
	}

	public String getBetContentHalf() {
		return betContentHalf;
	}

	public void setBetContentHalf(String betContentHalf) {
		this.betContentHalf = betContentHalf;
	}

	public String getBetContentHome() {
		return betContentHome;
	}

	public void setBetContentHome(String betContentHome) {
		this.betContentHome = betContentHome;
	}

	public String getIsDanMa() {
		return isDanMa;
	}

	public void setIsDanMa(String isDanMa) {
		this.isDanMa = isDanMa;
	}

	public String getBetContent() {
		return betContent;
	}

	public void setBetContent(String betContent) {
		this.betContent = betContent;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	@Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is betContent, homeTeam, guestTeam, teamId, then betContentAll,
        // betContentGuest, betContentHalf, betContentHome, then isDanMa and isWin. This differs
        // from the getter order, so follow this list, not the getters, when writing the matching
        // reader.
        dest.writeString(betContent);
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(teamId);
        dest.writeString(betContentAll);
        dest.writeString(betContentGuest);
        dest.writeString(betContentHalf);
        dest.writeString(betContentHome);
        dest.writeString(isDanMa);
        dest.writeString(isWin);
    }

    /**
     * Must keep the name CREATOR, since Android looks up this public static field to read the bean
     * back.
     */
    public static final Parcelable.Creator<ZcOrderDetailBean> CREATOR = new ZcOrderDetailBeanCreator();

}
