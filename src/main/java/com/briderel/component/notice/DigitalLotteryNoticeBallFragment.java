package com.briderel.component.notice;
// SKELETON (part 3a, being written)
public class DigitalLotteryNoticeBallFragment extends roboguice.fragment.RoboFragment {
}
