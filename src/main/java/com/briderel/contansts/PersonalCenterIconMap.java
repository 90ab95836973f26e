package com.briderel.contansts;

public class PersonalCenterIconMap {
}
