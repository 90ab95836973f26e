package callback;

/** 玩法说明接口 **/
public interface GameDescriptionListener {

	/**
	 * 更新玩法说明
	 */
	void updateLotteryGameDescription(String selectedBetOptionCN, String lotteryType);
}
