package com.briderel.constants;

public class CodeConstants {
}
