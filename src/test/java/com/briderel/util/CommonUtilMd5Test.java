package com.briderel.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The login password goes to the server as its MD5: 32 lowercase hex digits, leading zeros kept. */
public class CommonUtilMd5Test {

    @Test
    public void thePasswordDigestIs32LowercaseHexDigits() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonUtil.md5("abc"));
    }

    @Test
    public void aDigestWithLeadingZerosKeepsThem() {
        assertEquals("0000000018e6137ac2caab16074784a6", CommonUtil.md5("jk8ssl"));
    }
}
