package com.briderel.component.notice;
// SKELETON (part 3a, being written)
public class NoticeBallFragment extends roboguice.fragment.RoboFragment {
}
