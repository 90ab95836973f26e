package com.briderel.component;
// SKELETON (part 3a, being written)
public class MsgAlertDialog {
}
