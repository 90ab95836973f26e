/*
 * Holds the full team list and the chosen subset as plain references, so a caller that changes a
 * list after setting it also changes what the getters return. Both lists are null until set.
 */
package com.briderel.activity.lottery.eurocup;

import com.google.inject.Singleton;
import com.briderel.R;

import java.util.HashMap;
import java.util.List;

/**
 * Shared singleton between the selection and order screens. logoResources maps logo keys ("1" to
 * "25") to flag drawable ids; the adapters show no flag for a missing key.
 */
@Singleton
public class EuroCupDataHolder {
    private List<EuroCupInfoBean> matches;
    private List<EuroCupInfoBean> selectedMatches;

    /**
     * The field is public and non-final, and the adapters read it directly when they bind rows.
     */
    public HashMap<String, Integer> logoResources = new TeamFlagMap(this);

    public List<EuroCupInfoBean> getMatches() {
        return matches;
    }

    public void setMatches(List<EuroCupInfoBean> matches) {
        this.matches = matches;
    }

    public List<EuroCupInfoBean> getSelectedMatches() {
        return selectedMatches;
    }

    public void setSelectedMatches(List<EuroCupInfoBean> selectedMatches) {
        this.selectedMatches = selectedMatches;
    }

    /**
     * The map is filled once, in the constructor. Keys are Strings, so a lookup must use text such
     * as "7"; an Integer key matches no entry and returns null.
     */
    private static class TeamFlagMap extends HashMap<String, Integer> {
        TeamFlagMap(EuroCupDataHolder dataHolder) {
            put("1", R.drawable.national_flag_faguo);
            put("2", R.drawable.national_flag_deguo);
            put("3", R.drawable.national_flag_xibanya);
            put("4", R.drawable.national_flag_bilishi);
            put("5", R.drawable.national_flag_yinggelan);
            put("6", R.drawable.national_flag_putaoya);
            put("7", R.drawable.national_flag_yidali);
            put("8", R.drawable.national_flag_keluodiya);
            put("9", R.drawable.national_flag_eluosi);
            put("10", R.drawable.national_flag_aodili);
            put("11", R.drawable.national_flag_ruishi);
            put("12", R.drawable.national_flag_wukelan);
            put("13", R.drawable.national_flag_bolan);
            put("14", R.drawable.national_flag_ruidian);
            put("15", R.drawable.national_flag_jieke);
            put("16", R.drawable.national_flag_tuerwi);
            put("17", R.drawable.national_flag_luomaniya);
            put("18", R.drawable.national_flag_aierlan);
            put("19", R.drawable.national_flag_siluofake);
            put("20", R.drawable.national_flag_weiershi);
            put("21", R.drawable.national_flag_bingdao);
            put("22", R.drawable.national_flag_xiongyali);
            put("23", R.drawable.national_flag_aerbaniya);
            put("24", R.drawable.national_flag_beiaierlan);
            put("25", R.drawable.national_flag_moren);
        }
    }
}
