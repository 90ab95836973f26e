package com.briderel.constants;

public class UrlConstants {
}
