package com.briderel.contansts;

public class PersonalCenterTitleMap {
}
