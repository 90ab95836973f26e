package com.briderel.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;

/** Inflating the compressed parameters a page hands over for a direct pay (plain JUnit, so the timeout holds). */
public class CommonUtilTest {

    /** Cut short in transit, the stream gives back what it holds instead of hanging the caller. */
    @Test(timeout = 20000)
    public void aTruncatedStreamEndsWithWhatItHolds() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(out);
        deflater.write("{\"amount\":\"200\"}".getBytes("utf-8"));
        deflater.close();
        byte[] whole = out.toByteArray();
        assertEquals("{\"amount\":\"200\"}", new String(CommonUtil.inflate2(whole), "utf-8"));
        assertEquals("{\"amount\":\"200\"}", new String(CommonUtil.inflate2(Arrays.copyOf(whole, whole.length - 4)), "utf-8"));
    }
}
