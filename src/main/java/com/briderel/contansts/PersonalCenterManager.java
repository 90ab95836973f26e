package com.briderel.contansts;

public class PersonalCenterManager {
}
