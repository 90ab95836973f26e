/*
 * Carries user choices from a cached copy of the match lists over to freshly refreshed lists, for
 * football beans and for basketball team entries, and trims the cache down to matches still
 * present. Matches are paired by the string day + teamId, so a refreshed object takes over the
 * cached selections, flags, analysis data and odds arrays. Each merge appends a refreshed match
 * with a non-empty selection map to the caller's collector list once per cached entry that pairs
 * with it, so the same match can be added more than once. The matching dedupe method then
 * collapses that list by the same key.
 */
package com.briderel.util.lottery;

import com.briderel.activity.lottery.jc.replay.ReplayOddsLoader;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.LqTeamsInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞彩比赛数据与缓存选择状态的同步工具类
 */
public class JcMatchUtils {

    /**
     * 将缓存中各场比赛的选择状态同步到当前刷新的比赛数据中
     *
     * @param currentList 当前刷新的比赛数据，按玩法分组
     * @param beanList  缓存中的比赛数据，按玩法分组
     * @param matchTypeList 收集含已选选项的比赛
     * @param replayOddsLoader 处理同步后的比赛
     */
	public static void mergeBeanSelections(List<List<JCAgainstDataBean>> currentList, List<List<JCAgainstDataBean>> beanList,
			List<JCAgainstDataBean> matchTypeList, ReplayOddsLoader replayOddsLoader) {

		// Any exception aborts the rest of the merge and is only printed, so matches handled
		// before it stay updated and the remainder keep their refreshed defaults.
		try {
            for (int i = 0; i < beanList.size(); i++) {
                    // The label lets the search stop at the first refreshed entry that pairs with
                    // this cached bean; if the same match sits in several refreshed groups, only
                    // the first one found receives the cached state.
                    nextContent : for (JCAgainstDataBean contentBean : beanList.get(i)) {
                        for (int j = 0; j < currentList.size(); j++) {
                        List<JCAgainstDataBean> netList = currentList.get(j);
                        for(int k = 0; k < netList.size(); k++){
                            JCAgainstDataBean netBean = netList.get(k);
                            // The pairing key is the plain concatenation of day and teamId, e.g.
                            // day "A" with teamId "007" gives "A007", and it is rebuilt for every
                            // comparison.
                            String beanTeamFlag = contentBean.getDay() + contentBean.getTeamId();
                            String netBeanTeamFlag = netBean.getDay() + netBean.getTeamId();
                            if (netBeanTeamFlag.equals(beanTeamFlag)) {
                                // 半全场选中状态同步
                                netBean.setSelectedBqc(contentBean.isSelectedBqc());

                                // 各个玩法间的各自内部选项同步
                                if (contentBean.getSelectedStateMap() != null &&
                                        contentBean.getSelectedStateMap().size() > 0) {
                                    // A null or empty cached map leaves the refreshed bean's own
                                    // map untouched, and the bean is not collected.
                                    netBean.setSelectedStateMap(contentBean.getSelectedStateMap());
                                    matchTypeList.add(netBean);
                                }
                                // 所有玩法的分析数据同步
                                netBean.analysisInfo = contentBean.analysisInfo;
                                netBean.setSupportAwards(contentBean.getSupportAwards());
                                netBean.detailBtnText = contentBean.detailBtnText;

                                // 是否选中胆的数据同步
                                netBean.setDan(contentBean.isDan());

                                // 弹窗显示状态同步
                                netBean.setDialogShowing(contentBean.isDialogShowing());

                                // 每个玩法的各个赔率同步
                                replayOddsLoader.fillOddsArrays(netBean);

                                // 布尔值同步
                                netBean.setShowAnalysisLayout(contentBean.isShowAnalysisLayout);
                                netBean.setSpfSelector(contentBean.isSpfSelector());
                                netBean.setRqSpfSelector(contentBean.isRqSpfSelector());
                                netBean.setBqcSelector(contentBean.isBqcSelector());
                                netBean.setJqsSelector(contentBean.isJqsSelector());
                                netBean.setBfSelector(contentBean.isBfSelector());

                                // Moves on to the next cached bean, skipping the remaining
                                // refreshed entries and groups.
                                continue nextContent;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
			// The failure is swallowed here, so the caller gets no signal that the merge stopped
			// early.
			e.printStackTrace();
		}
	}


	/**
	 * 从本地缓存数据中删除当前刷新数据里已不存在的比赛
	 * 
	 * @param currentList
	 *            当前刷新的比赛数据
	 * @param beanList
	 *            本地缓存数据
	 */
	public static void removeMissingBeans(List<List<JCAgainstDataBean>> currentList,
			List<JCAgainstDataBean> beanList) {

		// Matches to drop are gathered first and removed after the scan, because removing from
		// beanList inside its own for-each loop would throw ConcurrentModificationException.
		List<JCAgainstDataBean> deleteList = new ArrayList<JCAgainstDataBean>();
		boolean isExist = false;

		for (JCAgainstDataBean bean : beanList) {
			for (int i = 0; i < currentList.size(); i++) {
				// Presence is decided by List.contains, that is by the bean's equals method, not
				// by the day + teamId key used in the merge.
				if (currentList.get(i).contains(bean)) {
					isExist = true;
					break;
				}

			}
			if (!isExist) {
				deleteList.add(bean);
			}
			// Reset for the next cached bean; without it, one match found would keep every later
			// bean as well.
			isExist = false;
		}

		if (deleteList.size() > 0) {
			// removeAll deletes every element equal to a collected bean, so duplicates of a
			// missing match all go; with an empty currentList every cached bean is removed.
			beanList.removeAll(deleteList);
		}
	}


	/**
	 * 按比赛日期与场次编号对比赛数据去重
	 */
	public static List<JCAgainstDataBean> dedupeBeans(List<JCAgainstDataBean> matchTypeList) {

		try {
			// LinkedHashMap keeps keys in first-seen order while a later bean with the same key
			// replaces the earlier value, e.g. [A(k1), B(k2), A2(k1)] becomes [A2, B].
			Map<String, JCAgainstDataBean> tmpMatchTypeMap = new LinkedHashMap<String, JCAgainstDataBean>();
			for (JCAgainstDataBean typeBean : matchTypeList) {
				tmpMatchTypeMap.put(typeBean.getDay() + typeBean.getTeamId(), typeBean);
			}
			// The input list itself is emptied and refilled, and that same list object is
			// returned, so callers holding it see the deduplicated contents.
			matchTypeList.clear();
			matchTypeList.addAll(tmpMatchTypeMap.values());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return matchTypeList;
	}


	// ------以下部分用于篮球投注使用

	/**
	 * 将缓存中各场比赛的选择状态同步到当前刷新的比赛数据中
	 * 
	 * @param currentList
	 *            当前刷新的比赛数据，按玩法分组
	 * @param beanList
	 *            缓存中的比赛数据，按玩法分组
	 * @param matchTypeList
	 *            收集含已选选项的比赛
	 */
	public static void mergeTeamSelections(List<List<LqTeamsInfo>> currentList, List<List<LqTeamsInfo>> beanList, List<LqTeamsInfo> matchTypeList) {

		// Same catch-all as the football merge: an exception ends the pass and is only printed.
		try {
			for (int i = 0; i < beanList.size(); i++) {
				for (LqTeamsInfo contentBean : beanList.get(i)) {

					// Label b marks the group loop, so break b ends the search for this cached
					// team at its first pairing, as continue does in the football merge.
					b : for (int j = 0; j < currentList.size(); j++) {
						List<LqTeamsInfo> netList = currentList.get(j);
						for (int k = 0; k < netList.size(); k++) {

							LqTeamsInfo netBean = netList.get(k);

							String beanTeamFlag = contentBean.getDay() + contentBean.getTeamId();
							String netBeanTeamFlag = netBean.getDay() + netBean.getTeamId();

							if (netBeanTeamFlag.equals(beanTeamFlag)) {

								netBean.setSelectedSfc(contentBean.isSelectedSfc());
								if (contentBean.getSelectedStateMap() != null && contentBean.getSelectedStateMap().size() > 0) {
									netBean.setSelectedStateMap(contentBean.getSelectedStateMap());
									matchTypeList.add(netBean);
								}

								netBean.analysisInfo = contentBean.analysisInfo;
								// Both analysis fields kept for basketball are carried over.
								netBean.lqAnalysisInfo = contentBean.lqAnalysisInfo;
								netBean.setSupportAwards(contentBean.getSupportAwards());
								netBean.detailBtnText = contentBean.detailBtnText;

								netBean.setDan(contentBean.isDan());

								netBean.setDialogShowing(contentBean.isDialogShowing());

								netBean.setShowAnalysisLayout(contentBean.isShowAnalysisLayout);

								// 投注选项状态同步
								netBean.setSfSelector(contentBean.isSfSelector());
								netBean.setRfSfSelector(contentBean.isRfSfSelector());
								netBean.setSfcSelector(contentBean.isSfcSelector());
								netBean.setDxfSelector(contentBean.isDxfSelector());

								// Rebuilds the odds arrays with this class's own fillOddsArrays
								// rather than a loader, after all flags have been copied.
								fillOddsArrays(netBean);

								break b;
							}

						}

					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 从本地缓存数据中删除当前刷新数据里已不存在的比赛
	 * 
	 * @param currentList
	 *            当前刷新的比赛数据
	 * @param beanList
	 *            本地缓存数据
	 */
	public static void removeMissingTeams(List<List<LqTeamsInfo>> currentList, List<LqTeamsInfo> beanList) {

		// Same two-pass scheme as removeMissingBeans: collect by List.contains (equals), then
		// remove after the scan.
		List<LqTeamsInfo> deleteList = new ArrayList<LqTeamsInfo>();
		boolean isExist = false;

		for (LqTeamsInfo bean : beanList) {
			for (int i = 0; i < currentList.size(); i++) {
				if (currentList.get(i).contains(bean)) {
					isExist = true;
					break;
				}

			}
			if (!isExist) {
				deleteList.add(bean);
			}
			// Reset so each cached team is judged on its own.
			isExist = false;
		}

		if (deleteList.size() > 0) {
			beanList.removeAll(deleteList);
		}
	}


	/**
	 * 按比赛日期与场次编号对比赛数据去重
	 */
	public static List<LqTeamsInfo> dedupeTeams(List<LqTeamsInfo> matchTypeList) {

		try {
			// Same last-value-wins, first-position ordering as dedupeBeans, keyed by day + teamId.
			Map<String, LqTeamsInfo> tmpMatchTypeMap = new LinkedHashMap<String, LqTeamsInfo>();
			for (LqTeamsInfo typeBean : matchTypeList) {
				tmpMatchTypeMap.put(typeBean.getDay() + typeBean.getTeamId(), typeBean);
			}
			matchTypeList.clear();
			matchTypeList.addAll(tmpMatchTypeMap.values());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return matchTypeList;
	}


	/**
	 * 用各项赔率字段填充胜分差与混合过关的赔率数组
	 */
	public static void fillOddsArrays(LqTeamsInfo netBean) {

		// The arrays are created only when absent and are then overwritten in place, so repeated
		// calls reuse the same arrays.
		if (netBean.sfcOdds == null) {
			netBean.sfcOdds = new String[12];
		}
		// Slots 0 to 5 take V01 through V06 and slots 6 to 11 take V11 through V16.
		netBean.sfcOdds[0] = netBean.getV01();
		netBean.sfcOdds[1] = netBean.getV02();
		netBean.sfcOdds[2] = netBean.getV03();
		netBean.sfcOdds[3] = netBean.getV04();
		netBean.sfcOdds[4] = netBean.getV05();
		netBean.sfcOdds[5] = netBean.getV06();
		netBean.sfcOdds[6] = netBean.getV11();
		netBean.sfcOdds[7] = netBean.getV12();
		netBean.sfcOdds[8] = netBean.getV13();
		netBean.sfcOdds[9] = netBean.getV14();
		netBean.sfcOdds[10] = netBean.getV15();
		netBean.sfcOdds[11] = netBean.getV16();

		if (netBean.heOdds == null) {
			netBean.heOdds = new String[18];
		}
		// The first six slots hold V0, V3, LetVs_v0, LetVs_v3, G and L, in that order.
		netBean.heOdds[0] = netBean.getV0();
		netBean.heOdds[1] = netBean.getV3();
		netBean.heOdds[2] = netBean.getLetVs_v0();
		netBean.heOdds[3] = netBean.getLetVs_v3();
		netBean.heOdds[4] = netBean.getG();
		netBean.heOdds[5] = netBean.getL();

		// Slots 6 to 17 repeat the twelve values of sfcOdds slots 0 to 11, shifted by six.
		netBean.heOdds[6] = netBean.getV01();
		netBean.heOdds[7] = netBean.getV02();
		netBean.heOdds[8] = netBean.getV03();
		netBean.heOdds[9] = netBean.getV04();
		netBean.heOdds[10] = netBean.getV05();
		netBean.heOdds[11] = netBean.getV06();

		netBean.heOdds[12] = netBean.getV11();
		netBean.heOdds[13] = netBean.getV12();
		netBean.heOdds[14] = netBean.getV13();
		netBean.heOdds[15] = netBean.getV14();
		netBean.heOdds[16] = netBean.getV15();
		netBean.heOdds[17] = netBean.getV16();

	}


}
