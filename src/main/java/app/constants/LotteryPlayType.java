package app.constants;

public class LotteryPlayType {
}
